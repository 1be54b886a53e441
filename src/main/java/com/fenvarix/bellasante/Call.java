package com.fenvarix.bellasante;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenvarix.bellasante.constants.Globals;

/**
 * Opens the dialer on the salon's phone number.
 */
public class Call {
    public void call(Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Globals.PHONE)));
    }
}
