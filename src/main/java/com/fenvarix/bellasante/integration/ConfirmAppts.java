/*
 * Shows the appointments of the client whose slc_id was stored at login, one text row per
 * appointment. onCreate binds an adapter to the list, then starts DownloadAppointments with the
 * stored id. The request runs off the main thread, and onPostExecute, on the main thread, appends
 * the rows and refreshes the adapter.
 */
package com.fenvarix.bellasante.integration;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvarix.bellasante.R;
import com.fenvarix.bellasante.ServerMethod;
import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.header.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the signed-in client's appointments.
 */
public class ConfirmAppts extends Activity {
    /** Set for the appointment types "mill" and "biz". */
    public static boolean isMillorBiz;
    /**
     * Backing list shared with the adapter; rows added here are shown only after
     * notifyDataSetChanged.
     */
    ArrayList<String> appointments = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff2list);
        ((Header) findViewById(R.id.header)).setActivityAndTitle(this, "My Appointments");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, appointments);
        ((ListView) findViewById(R.id.listView1)).setAdapter(adapter);
        new DownloadAppointments().execute(Globals.loadPreferences(this, "slc_id"));
    }

    class DownloadAppointments extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... slcId) {
            return new ServerMethod().getSlcAppts(Globals.URL_SLC_APPTS, slcId[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                JSONArray list = new JSONObject(result).getJSONArray("appointments");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject appt = list.getJSONObject(i);
                    // Each row has two lines, date and time, then service and stylist. For
                    // example, date D, time T, service S and stylist P give "D T\nS with P".
                    appointments.add(appt.getString("date") + " " + appt.getString("time") + "\n"
                            + appt.getString("service") + " with " + appt.getString("stylist"));
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                Globals.showAlert(ConfirmAppts.this, "", "No appointments found");
            }
        }
    }
}
