/*
 * Base activity that asks for runtime permissions for its subclasses and reports back through
 * DynamicPermissionsListener. requestDynamicPermissions lets the listener fill the shared
 * permissionsSet, then calls onRequestedPermissionsGranted at once when all are held, or asks the
 * system for the missing ones under RUNTIME_PERMISSION_CODE. onRequestPermissionsResult rechecks
 * each permission and keeps a per-permission count of never-ask-again denials in preferences. When
 * every denied permission has a count above one, it offers a dialog that opens the app's settings
 * page; the listener hears again only if nothing is denied.
 */
package com.fenvarix.wacclientlib.helpers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;

import com.fenvarix.wacclientlib.BaseActivity;
import com.fenvarix.wacclientlib.constants.LibGlobals;
import com.fenvarix.wacclientlib.interfaces.CustomDialogButtonClicksListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class DynamicPermissionsActivity extends BaseActivity {

    /**
     * The result callback switch acts only on this code, so results for other request codes are
     * ignored.
     */
    private static final int RUNTIME_PERMISSION_CODE = 888;
    /**
     * Reused across calls; LinkedHashSet drops duplicates and keeps the listener's order, which
     * the request array then follows.
     */
    private LinkedHashSet<String> permissionsSet = new LinkedHashSet<>();
    /**
     * Kept in a field because the system reply arrives later in onRequestPermissionsResult.
     */
    private DynamicPermissionsListener dynamicPermissionsListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void requestDynamicPermissions(DynamicPermissionsListener dynamicPermissionsListener) {

        this.dynamicPermissionsListener = dynamicPermissionsListener;

        if (this.dynamicPermissionsListener == null) {
            LibGlobals.log(this, "Please add DynamicPermissionsListener");
            return;
        }

        // Cleared so permissions added by an earlier call are not requested again.
        permissionsSet.clear();
        this.dynamicPermissionsListener.addRequiredPermissions(permissionsSet);

        if (permissionsSet == null) {
            LibGlobals.log(this, "permissionsSet should not be null");
            return;
        }

        LinkedHashSet<String> notGrantedPermissions = new LinkedHashSet<>();
        for (String permission : permissionsSet) {

            LibGlobals.log(this, "permission : " + permission);
            LibGlobals.log(this, "this : " + this);

            // Only missing permissions go into the request, so the system dialog lists only those.
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(permission);
            }
        }

        LibGlobals.log(this, "notGrantedPermissions.toArray(new String[notGrantedPermissions.size()]) : " + notGrantedPermissions.toArray(new String[notGrantedPermissions.size()]));
        if (notGrantedPermissions.size() > 0) {
            // The answer comes asynchronously through onRequestPermissionsResult, not from this
            // call.
            ActivityCompat.requestPermissions(this, notGrantedPermissions.toArray(new String[notGrantedPermissions.size()]), RUNTIME_PERMISSION_CODE);
        } else {
            dynamicPermissionsListener.onRequestedPermissionsGranted();
        }
    }

    /**
     * addRequiredPermissions fills the set before any check; onRequestedPermissionsGranted runs
     * once every permission is held.
     */
    public interface DynamicPermissionsListener {
        void addRequiredPermissions(LinkedHashSet<String> permissionsSet);
        void onRequestedPermissionsGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case RUNTIME_PERMISSION_CODE:
                LinkedHashSet<String> notGrantedPermissions = new LinkedHashSet<>();
                LinkedHashSet<String> notGrantedPermissionsWithNeverAskAgain = new LinkedHashSet<>();

                for (String permission : permissions) {
                    // Granting is read back with checkSelfPermission instead of from grantResults.
                    if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        LibGlobals.log(this, permission + " Granted.");
                        // A grant resets the stored never-ask-again count to "0".
                        LibGlobals.savePreferences(this, permission, "0");
                    } else {

                        // True means the user denied but can still be asked, so the count restarts
                        // at "0".
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            LibGlobals.log(this, permission + "????? - Denied without never ask again.");
                            LibGlobals.savePreferences(this, permission, "0");
                        } else {
                            LibGlobals.log(this, permission + "????? - Denied with never ask again.");
                            // Any other denial raises the stored count by one.
                            LibGlobals.savePreferences(this, permission, String.valueOf(getNeverAskAgainCount(permission) + 1));
                            // The count is read back after saving: a first such denial goes 0 to 1
                            // and is not added; a second goes 1 to 2 and is.
                            if (getNeverAskAgainCount(permission) > 1) {
                                notGrantedPermissionsWithNeverAskAgain.add(permission);
                            }
                        }

                        // Every denied permission is collected, whichever branch set its count.
                        notGrantedPermissions.add(permission);
                        try {
                            // The label lookup is only for logging; an unknown permission name is
                            // caught and printed.
                            LibGlobals.log(this, "Permission Info : " + getPackageManager().getPermissionInfo(permission, 0).loadLabel(getPackageManager()));
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (notGrantedPermissions.size() > 0) {
                    LibGlobals.log(this, "????? - notGrantedPermissionsWithNeverAskAgain.size() : " + notGrantedPermissionsWithNeverAskAgain.size());
                    LibGlobals.log(this, "????? - notGrantedPermissions.size() : " + notGrantedPermissions.size());
                    // The settings dialog appears only when every denied permission is in the
                    // never-ask set; otherwise nothing is shown and the listener is not called.
                    if (notGrantedPermissionsWithNeverAskAgain.size() == notGrantedPermissions.size()) {

                        ArrayList<String> notGrantedPermissionsList = new ArrayList<>(notGrantedPermissions);
                        String message = "To use this functionality permissions are required. Please allow ";

                        for (int i = 0; i < notGrantedPermissionsList.size(); i++) {
                            // Takes the last underscore part of the name:
                            // "android.permission.READ_EXTERNAL_STORAGE" becomes "STORAGE", giving
                            // "Please allow <b>CAMERA</b>, <b>STORAGE</b> permissions." for two
                            // permissions.
                            String[] split = notGrantedPermissionsList.get(i).replace("android.permission.", "").split("_");
                            message += "<b>" + split[split.length - 1] + "</b>" + (i == (notGrantedPermissionsList.size() - 1) ? " " : ", ");
                        }

                        message += "permissions.";

                        // Html.fromHtml then toString drops the bold tags, so the dialog shows
                        // plain text.
                        LibGlobals.generateIosDialog(this,
                                "Permissions Required",
                                Html.fromHtml(message).toString(),
                                "Go to Settings",
                                "Not Now",
                                new CustomDialogButtonClicksListener() {
                                    @Override
                                    public void positiveButtonClick() {
                                        // Opens this package's app details settings, where the
                                        // user can grant the permissions by hand.
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        final Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void negativeButtonClick() {

                                    }
                                }).show();
                    }
                } else if (permissions.length > 0 && dynamicPermissionsListener != null) {
                    // Empty arrays are a cancelled request, and a screen made anew while asking
                    // has no listener: neither is told that permissions were granted.
                    dynamicPermissionsListener.onRequestedPermissionsGranted();
                }
        }
    }

    /**
     * Counts are stored as strings under the permission name; a missing or empty value counts as
     * 0.
     */
    private int getNeverAskAgainCount(String permission) {
        String savedNeverAskAgainCount = LibGlobals.loadPreferences(this, permission);
        return Integer.parseInt(TextUtils.isEmpty(savedNeverAskAgainCount) ? "0" : savedNeverAskAgainCount);
    }
}
