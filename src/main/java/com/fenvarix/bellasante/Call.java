/*
 * Dials Globals.PHONE. A context that is not a DynamicPermissionsActivity gets ACTION_DIAL, which
 * only opens the dialer with the number filled in. A DynamicPermissionsActivity first requests
 * CALL_PHONE, and ACTION_CALL, which dials at once, starts only in the granted callback.
 */
package com.fenvarix.bellasante;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenvarix.bellasante.constants.Globals;

import java.util.LinkedHashSet;

/**
 * Calls the salon's phone number: from a DynamicPermissionsActivity once CALL_PHONE is granted,
 * elsewhere through the dialer.
 */
public class Call {
    public void call(final Context context) {
        if (!(context instanceof DynamicPermissionsActivity)) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Globals.PHONE)));
            return;
        }
        ((DynamicPermissionsActivity) context).requestDynamicPermissions(new DynamicPermissionsActivity.DynamicPermissionsListener() {
            @Override
            public void addRequiredPermissions(LinkedHashSet permissionsSet) {
                permissionsSet.add(Manifest.permission.CALL_PHONE);
            }

            @Override
            public void onRequestedPermissionsGranted() {
                // ACTION_CALL needs CALL_PHONE, so it runs only here, after the grant.
                context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Globals.PHONE)));
            }
        });
    }
}
