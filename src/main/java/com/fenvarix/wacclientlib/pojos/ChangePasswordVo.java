/*
 * Holds the old, new and confirmation passwords as entered. The setters store values unchecked, so
 * comparing the new password with the confirmation is left to the caller.
 */
package com.fenvarix.wacclientlib.pojos;

/**
 * The three passwords typed on the change-password screen.
 */
public class ChangePasswordVo {
    /**
     * Each is null until it is set.
     */
    private String oldPassword, newPassword, confirmPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

}
