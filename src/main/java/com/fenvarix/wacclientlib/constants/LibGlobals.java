/*
 * Static helpers that the library's screens call in place of the app classes. Logging and dialogs
 * forward to utilslib Utils, and the salon id comes from Globals. savePreferences and
 * loadPreferences share one private preference file, so getSlcId reads back what savePreferences
 * stored under "slc_id".
 */
package com.fenvarix.wacclientlib.constants;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.wacclientlib.interfaces.CustomDialogButtonClicksListener;
import com.google.gson.Gson;

/**
 * Shared helpers of the library: logging, preferences, dialogs and reply parsing.
 */
public class LibGlobals {
    private static final String PREFERENCES = "bellasante";

    public static void log(Object object, String message) {
        Utils.log(object, message);
    }

    public static void savePreferences(Context context, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right after this sees the new value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a key that was never saved.
     */
    public static String loadPreferences(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Builds the dialog but does not show it; the caller must call show().
     */
    public static Dialog generateIosDialog(Activity activity, String title, String message, String positive,
                                           String negative, CustomDialogButtonClicksListener listener) {
        return Utils.generateIosDialog(activity, title, message, positive, negative, listener);
    }

    public static String getSalonId() {
        return Globals.SALON_ID;
    }

    public static String getSlcId(Context context) {
        return loadPreferences(context, "slc_id");
    }

    /**
     * Reads a JSON reply into the given class.
     */
    public static <T> T getSpecificVo(String response, Class<T> voClass) {
        // Keys missing from the JSON leave fields at their Java defaults, for example status false
        // in NormalResponseVo. Malformed JSON makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(response, voClass);
    }

    public static boolean isNullOrEmpty(String value) {
        // True for null or "", but false for whitespace such as " ".
        return TextUtils.isEmpty(value);
    }
}
