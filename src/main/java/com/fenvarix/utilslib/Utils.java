package com.fenvarix.utilslib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener;
import com.fenvarix.utilslib.interfaces.ServiceResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Logging, dialogs and the one place where the app's requests are sent.
 */
public class Utils {
    /**
     * System property that, when set (for example "http://127.0.0.1:8080"), replaces the scheme and
     * host of every URL the app requests, so the URLs in the code stay as written.
     */
    public static final String SERVER_PROPERTY = "salon.server";

    public static void log(Object object, String message) {
        Log.d(object == null ? "Utils" : object.getClass().getSimpleName(), message);
    }

    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY, "");
        if (server.length() == 0) {
            return url;
        }
        try {
            return server + new URL(url).getFile();
        } catch (IOException e) {
            return url;
        }
    }

    /**
     * GETs the URL when params is null, else POSTs params as a form. Returns the reply body, or ""
     * when the server cannot be reached or answers with an error.
     */
    public static String post(String url, Map<String, String> params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (params != null) {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String value = entry.getValue() == null ? "" : entry.getValue();
                    body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(value, "UTF-8"));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
            in.close();
            return reply.toString("UTF-8");
        } catch (IOException e) {
            log(null, "request to " + url + " failed: " + e);
            return "";
        }
    }

    /**
     * POSTs params off the main thread and hands the reply to the listener on it; with no reply
     * the activity shows "Cannot connect" instead and the listener is not called.
     */
    public static void makeServiceCall(final Activity activity, final String url, final Map<String, String> params,
                                       final ServiceResponseListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String response = post(url, params);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.length() == 0) {
                            showIosAlert(activity, "", "Cannot connect to the server. Please try again later.");
                        } else {
                            listener.onServiceResponse(response);
                        }
                    }
                });
            }
        }).start();
    }

    public static AlertDialog generateIosDialog(Context context, String title, String message, String positive,
                                                String negative, final CustomDialogButtonClicksListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.positiveButtonClick();
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.negativeButtonClick();
                    }
                }).create();
    }

    /**
     * Shows a message with an OK button and returns the dialog.
     */
    public static AlertDialog showIosAlert(Context context, String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).create();
        dialog.show();
        return dialog;
    }

    /**
     * As showIosAlert; the activity finishes once the alert is dismissed.
     */
    public static AlertDialog showIosAlertAndGoBack(final Context context, String title, String message) {
        AlertDialog dialog = showIosAlert(context, title, message);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((Activity) context).finish();
            }
        });
        return dialog;
    }
}
