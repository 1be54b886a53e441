/*
 * Wraps Utils.post for each server call: the arguments become form fields through form(), in the
 * order written, and the reply body is passed back unchanged.
 */
package com.fenvarix.bellasante;

import com.fenvarix.utilslib.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's requests to the salon's server. Each returns the reply body, or "" when the server
 * cannot be reached.
 */
public class ServerMethod {

    public static String getSourceCode(String url) {
        return Utils.post(url, null);
    }

    public static String contactForm(String url, String name, String email, String phone, String subject, String message) {
        return Utils.post(url, form("name", name, "email", email, "phone", phone, "subject", subject, "message", message));
    }

    public static String getClientServiceProvider(String url, String slcId, String serviceId) {
        return Utils.post(url, form("slc_id", slcId, "service_id", serviceId));
    }

    public static String pickProd(String url, String prodId, String slcId, String staffId) {
        return Utils.post(url, form("product_id", prodId, "slc_id", slcId, "staff_id", staffId));
    }

    public String getSlcAppts(String url, String slcId) {
        return Utils.post(url, form("slc_id", slcId));
    }

    /**
     * Reads the arguments as name, value pairs, so form("slc_id", "42") gives {slc_id=42}. An odd
     * count throws ArrayIndexOutOfBoundsException on the last name. A repeated name keeps its
     * first position but takes the later value.
     */
    private static Map<String, String> form(String... namesAndValues) {
        Map<String, String> form = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return form;
    }
}
