/*
 * Validates a change-password form held in a ChangePasswordVo and, only when it passes, posts the
 * old and new passwords with the salon and slc identifiers to the change_password service.
 * onChangePasswordClick runs isValidationSuccess first, which shows an alert for the first failing
 * check and stops the flow. The response listener parses the reply into a NormalResponseVo and
 * shows its message, leaving the screen on success and staying on it on failure.
 */
package com.fenvarix.wacclientlib.handlers;

import android.app.Activity;

import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.ServiceResponseListener;
import com.fenvarix.wacclientlib.constants.LibGlobals;
import com.fenvarix.wacclientlib.pojos.ChangePasswordVo;
import com.fenvarix.wacclientlib.pojos.NormalResponseVo;

import java.util.HashMap;

public class ChangePasswordHandler {

    private final ChangePasswordVo changePasswordVo;
    private final Activity activity;

    public ChangePasswordHandler(Activity activity, ChangePasswordVo changePasswordVo) {
        this.activity = activity;
        this.changePasswordVo = changePasswordVo;
    }

    public void onChangePasswordClick() {
        Utils.log(this, "onChangePasswordClick()");
        Utils.log(this, "changePasswordVo : " + changePasswordVo);

        // Validation shows its own alert, so the caller only has to return without calling the
        // service.
        if (!this.isValidationSuccess()) {
            return;
        }
        HashMap params = new HashMap();
        // Keys are the field names the service reads; the values are sent as given, after
        // validation.
        params.put("old_password", changePasswordVo.getOldPassword());
        params.put("new_password", changePasswordVo.getNewPassword());
        params.put("salon_id", LibGlobals.getSalonId());
        params.put("slc_id", LibGlobals.getSlcId(activity));

        Utils.makeServiceCall(activity,
                "https://service.example/wsuserlogin/change_password/" + LibGlobals.getSalonId(), params,
                new ServiceResponseListener() {
            @Override
            public void onServiceResponse(String response) {

                LibGlobals.log(this, "ChangePasswordHandler :: response : " + response);
                NormalResponseVo changePasswordResponseVo = LibGlobals.getSpecificVo(response, NormalResponseVo.class);

                // The status flag alone picks the outcome; in both branches the server's message
                // is what the user sees.
                if (changePasswordResponseVo.getStatus()) {
                    Utils.showIosAlertAndGoBack(activity, "", changePasswordResponseVo.getMessage());
                } else {
                    Utils.showIosAlert(activity, "", changePasswordResponseVo.getMessage());
                }
            }
        });
    }

    /**
     * Checks run in order and the first failure wins: old "abc", new "xyz", confirm "" gives
     * "Please enter confirm password", and the mismatch check is never reached.
     */
    private boolean isValidationSuccess() {
        if (LibGlobals.isNullOrEmpty(changePasswordVo.getOldPassword())) {
            Utils.showIosAlert(activity, "", "Please enter old password");
            return false;
        } else if (LibGlobals.isNullOrEmpty(changePasswordVo.getNewPassword())) {
            Utils.showIosAlert(activity, "", "Please enter new password");
            return false;
        } else if (LibGlobals.isNullOrEmpty(changePasswordVo.getConfirmPassword())) {
            Utils.showIosAlert(activity, "", "Please enter confirm password");
            return false;
        } else if (!changePasswordVo.getNewPassword().equals(changePasswordVo.getConfirmPassword())) {
            Utils.showIosAlert(activity, "", "Confirm password doesn't match");
            return false;
        } else if (changePasswordVo.getOldPassword().equals(changePasswordVo.getNewPassword())) {
            Utils.showIosAlert(activity, "", "Password should not match with old password");
            return false;
        }
        return true;
    }
}
