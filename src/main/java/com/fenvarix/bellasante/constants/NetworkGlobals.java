/*
 * Runs a form POST off the main thread and hands the reply over as a local broadcast rather than a
 * callback. The constructor registers the given receiver for the action, and onPreExecute may show
 * a progress dialog. doInBackground posts the pairs through Utils.post. onPostExecute then closes
 * the dialog and broadcasts the body.
 */
package com.fenvarix.bellasante.constants;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import com.fenvarix.bellasante.customviews.CustomProgressDialog;
import com.fenvarix.utilslib.Utils;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests whose replies are delivered as local broadcasts.
 */
public class NetworkGlobals {

    /**
     * POSTs the pairs to the URL and broadcasts the reply body in the extra "message" ("" on
     * failure) for the action, to which the receiver is registered first. Every caller sends type
     * 2, a form POST, and no JSON body.
     */
    public static class PerformAsyncTaskProcess extends AsyncTask<Void, Void, String> {
        private final Activity activity;
        private final String url, action;
        private final List<NameValuePair> pairs;
        private final boolean showProgress;
        private ProgressDialog pd;

        public PerformAsyncTaskProcess(int type, Activity activity, String url, JSONObject json,
                                       List<NameValuePair> pairs, String action, BroadcastReceiver receiver,
                                       boolean showProgress) {
            this.activity = activity;
            this.url = url;
            this.pairs = pairs;
            this.action = action;
            this.showProgress = showProgress;
            // Registered in the constructor, before execute, so the broadcast from onPostExecute
            // cannot arrive before the receiver listens.
            LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(action));
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread, so the dialog can be shown here; pd stays null
            // when showProgress is false.
            if (showProgress) {
                pd = new CustomProgressDialog(activity);
                pd.setMessage("Loading..");
                pd.show();
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            Map<String, String> form = new LinkedHashMap<>();
            // The pairs become an ordered map; a repeated name keeps its first place but its last
            // value.
            for (NameValuePair pair : pairs) {
                form.put(pair.getName(), pair.getValue());
            }
            return Utils.post(url, form);
        }

        @Override
        protected void onPostExecute(String result) {
            // This null check covers the case where no dialog was shown.
            if (pd != null) {
                pd.dismiss();
            }
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(action).putExtra("message", result));
        }
    }
}
