/*
 * Opens the Book Online page with the saved slc_id as its query value. It then finishes at once,
 * so this activity does not stay on the back stack under the web view.
 */
package com.fenvarix.bellasante.bookonline;

import android.app.Activity;
import android.os.Bundle;

import com.fenvarix.bellasante.constants.Globals;

/**
 * The salon's online booking page for the signed-in client.
 */
public class BookOnline extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Globals.loadUrlInWebView(this, "Book Online",
                Globals.URL_PAGES + "bookonline?slc_id=" + Globals.loadPreferences(this, "slc_id"));
        finish();
    }
}
