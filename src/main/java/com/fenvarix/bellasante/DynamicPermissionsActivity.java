/*
 * A base activity that requests runtime permissions on behalf of its subclasses. A caller passes a
 * DynamicPermissionsListener to requestDynamicPermissions. The listener fills the permission set,
 * and only the permissions not yet granted are requested under code 888. If none are missing, the
 * listener is told at once. onRequestPermissionsResult rechecks each returned permission and keeps
 * a per-permission count in preferences of "never ask again" denials. When every still-denied
 * permission has that count above 1, it offers a dialog leading to the app's settings page. The
 * listener field links the two methods, so results are acted on only after a request from this
 * same instance.
 */
package com.fenvarix.bellasante;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class DynamicPermissionsActivity extends Activity {
    /**
     * Reused across requests and cleared before each fill, so earlier permissions don't carry
     * over. Insertion order is kept and duplicates are dropped.
     */
    private LinkedHashSet<String> permissionsSet = new LinkedHashSet<String>();
    private DynamicPermissionsListener dynamicPermissionsListener;
    /**
     * The request code matched in onRequestPermissionsResult. Results under any other code fall
     * through the switch untouched.
     */
    private static final int MY_PERMISSIONS = 888;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void requestDynamicPermissions(final DynamicPermissionsListener dynamicPermissionsListener) {
        this.dynamicPermissionsListener = dynamicPermissionsListener;
        // A null listener is logged and nothing is requested.
        if (this.dynamicPermissionsListener == null) {
            Globals.log(this,"Please add DynamicPermissionsListener");
            return;
        }
        permissionsSet.clear();
        this.dynamicPermissionsListener.addRequiredPermissions(permissionsSet);
        if (permissionsSet == null) {
            Globals.log(this,"permissionsSet should not be null");
            return;
        }

        LinkedHashSet<String> notGrantedPermissions = new LinkedHashSet<>();
        for (String permission : permissionsSet) {
            Globals.log(this,"permission : " + permission);
            Globals.log(this,"this : " + this);
            // Only permissions not already held go into the system request.
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(permission);
            }
        }
        Globals.log(this,"notGrantedPermissions.toArray(new String[notGrantedPermissions.size()]) : " + notGrantedPermissions.toArray(new String[notGrantedPermissions.size()]));

        // A listener that adds nothing leaves the set empty, so it is told "granted" right away.
        if (notGrantedPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, notGrantedPermissions.toArray(new String[notGrantedPermissions.size()]), MY_PERMISSIONS);
        } else {
            dynamicPermissionsListener.onRequestedPermissionsGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS: {
                LinkedHashSet<String> notGrantedPermissions = new LinkedHashSet<>();
                LinkedHashSet<String> notGrantedPermissionsWithNeverAskAgain = new LinkedHashSet<>();
                // Each permission's current state is rechecked rather than reading grantResults.
                for (String permission : permissions) {
                    if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        Globals.log(this,permission + " Granted.");
                        // A grant resets the stored denial count to "0".
                        Globals.savePreferences(this, permission, "0");
                    } else {
                        // A rationale result of true means the user denied but can still be asked,
                        // so the count is reset.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            Globals.log(this,permission + "????? - Denied without never ask again.");
                            Globals.savePreferences(this, permission, "0");
                        } else {
                            Globals.log(this,permission + "????? - Denied with never ask again.");
                            // Example: the stored count is empty, read as 0, and "1" is saved. The
                            // check below then reads 1, not above 1, so no dialog. The next such
                            // result saves "2", which passes, so the settings dialog first appears
                            // on the second counted denial.
                            Globals.savePreferences(this, permission, String.valueOf(getNeverAskAgainCount(permission) + 1));
                            if (getNeverAskAgainCount(permission) > 1) {
                                notGrantedPermissionsWithNeverAskAgain.add(permission);
                            }
                        }
                        notGrantedPermissions.add(permission);
                        try {
                            Globals.log(this,"Permission Info : " + getPackageManager().getPermissionInfo(permission, 0).loadLabel(getPackageManager()));
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (notGrantedPermissions.size() > 0) {
                    Globals.log(this,"????? - notGrantedPermissionsWithNeverAskAgain.size() : " + notGrantedPermissionsWithNeverAskAgain.size());
                    Globals.log(this,"????? - notGrantedPermissions.size() : " + notGrantedPermissions.size());
                    // The dialog appears only when every denied permission is in the never-ask
                    // set. If any can still be asked, nothing is shown and the listener is not
                    // called.
                    if (notGrantedPermissionsWithNeverAskAgain.size() == notGrantedPermissions.size()) {
                        List<String> permissionsList = new ArrayList<>(notGrantedPermissions);
                        String msg = "To use this functionality permissions are required. Please allow ";
                        for (int i = 0; i < permissionsList.size(); i++) {
                            // Example: "android.permission.ACCESS_FINE_LOCATION" becomes
                            // "ACCESS_FINE_LOCATION", splits on "_", and keeps "LOCATION". With
                            // CAMERA as well, the message ends "allow <b>LOCATION</b>,
                            // <b>CAMERA</b> permissions."
                            String[] str = permissionsList.get(i).replace("android.permission.", "").split("_");
                            msg += "<b>" + str[str.length - 1] + "</b>" + (i == permissionsList.size() - 1 ? " " : ", ");
                        }
                        msg += "permissions.";
                        // fromHtml followed by toString drops the bold markup, so the dialog shows
                        // plain text.
                        Spanned spanned = Html.fromHtml(msg);
                        Globals.generateIosDialog(this, "Permissions Required", spanned.toString(),
                                "Go to Settings", "Not Now", new CustomDialogButtonClicksListener() {
                                    @Override
                                    public void positiveButtonClick() {
                                        Intent intent = new Intent();
                                        // Opens this app's page in system settings, where the user
                                        // can grant the permissions by hand.
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void negativeButtonClick() {

                                    }
                                }).show();
                    }
                } else if (permissions.length > 0 && dynamicPermissionsListener != null) {
                    /**
                     * Permissions were granted, proceed. Empty arrays are a cancelled request, and a
                     * screen made anew while asking has no listener: neither proceeds.
                     */
                    dynamicPermissionsListener.onRequestedPermissionsGranted();
                }
                return;
            }
        }
    }

    public interface DynamicPermissionsListener {
        /**
         * Implementations add permission name strings to the given set, which is cleared before
         * each call.
         */
        void addRequiredPermissions(LinkedHashSet permissionsSet);

        /**
         * Called either at once when nothing is missing, or after a result in which every returned
         * permission is granted.
         */
        void onRequestedPermissionsGranted();
    }

    private int getNeverAskAgainCount(String permission) {
        String neverAskAgainCount = Globals.loadPreferences(this, permission);
        // A missing or empty stored value counts as zero denials.
        neverAskAgainCount = TextUtils.isEmpty(neverAskAgainCount) ? "0" : neverAskAgainCount;
        return Integer.parseInt(neverAskAgainCount);
    }
}
