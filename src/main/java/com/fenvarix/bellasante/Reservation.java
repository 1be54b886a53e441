package com.fenvarix.bellasante;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.fenvarix.bellasante.constants.Globals;

/**
 * "Request a new Appt": the salon's request page for the stylist of the extra "stylist_name".
 */
public class Reservation extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Globals.loadUrlInWebView(this, "Request a new Appt",
                Globals.URL_PAGES + "request?stylist=" + Uri.encode(getIntent().getStringExtra("stylist_name")));
        finish();
    }
}
