/*
 * A ProgressDialog with no changes of its own; NetworkGlobals shows it during requests.
 */
package com.fenvarix.bellasante.customviews;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's progress dialog.
 */
public class CustomProgressDialog extends ProgressDialog {
    public CustomProgressDialog(Context context) {
        super(context);
    }
}
