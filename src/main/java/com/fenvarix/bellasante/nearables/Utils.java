package com.fenvarix.bellasante.nearables;

/**
 * Logging for the app's custom views.
 */
public class Utils {
    public static void log(Object object, String message) {
        com.fenvarix.utilslib.Utils.log(object, message);
    }
}
