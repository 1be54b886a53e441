/*
 * Holds the salon's fixed settings and server URLs, a few static flags shared across screens, and
 * thin wrappers over Utils and LibGlobals for logging, preferences, alerts and dialogs. The
 * booking path starts at appts, which reads getBookingTypes and then calls bookOnline,
 * reservation, or a chooser dialog that calls one of them. bookOnline in turn picks a saved
 * appointment URL, the BookOnline screen, or a login screen, going by saved preferences and
 * LOGIN_SCREEN_TYPE. Web pages all go through SpaHome.loadUrlInWebView.
 */
package com.fenvarix.bellasante.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import com.fenvarix.bellasante.Reservation;
import com.fenvarix.bellasante.SpaHome;
import com.fenvarix.bellasante.bookonline.BookOnline;
import com.fenvarix.bellasante.integration.BookLogin;
import com.fenvarix.bellasante.integration.CustomLogin;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener;
import com.fenvarix.wacclientlib.constants.LibGlobals;

import java.util.Arrays;
import java.util.List;

/**
 * The salon's settings and URLs in one place, and the helpers that the screens share.
 */
public class Globals {
    public static final String SALON_ID = "101";
    public static final String SALON_NAME = "Bella Sante";
    public static final String PHONE = "2125550142";
    public static final String SALON_HOURS = "Mon - Fri: 9:00 AM - 8:00 PM\nSat: 9:00 AM - 6:00 PM\nSun: Closed";
    /** Module ids of the home screen's Staff and Gallery tiles. */
    public static final int staff2 = 7, gallery = 9;
    /**
     * Both keys are listed, so getBookingTypes holds both and appts takes its chooser branch.
     */
    public static final String[] BOOKING_TYPES = {Keys.BOOK_ONLINE, Keys.REQUEST_A_NEW_APPT};

    public static final String CONTACT_US = "https://api.example/wssaloninfo/contactus/" + SALON_ID;
    public static final String CONTACT_FORM = "https://api.example/wssaloninfo/suggestion/" + SALON_ID;
    public static final String STAFF2_URL_DYN = "https://api.example/wssaloninfo/staff2/" + SALON_ID + "/";
    public static final String INTEGRATION_MYSTYLISTS = "https://api.example/integration/mystylists/" + SALON_ID;
    public static final String URL_LOGIN = "https://api.example/wsuserlogin/login/" + SALON_ID;
    public static final String URL_SLC_APPTS = "https://api.example/wsuserlogin/appointments/" + SALON_ID;
    public static final String URL_LOTTERY_TRIAL = "https://api.example/lottery/trial/" + SALON_ID;
    public static final String URL_LOTTERY_CHECK = "https://api.example/lottery/check/" + SALON_ID;
    public static final String URL_LOTTERY_SUBMIT_WINNER = "https://api.example/lottery/submit_winner/" + SALON_ID;
    /** The salon's web pages, by name: aboutus, giftcards, reviews, messages, specials, bookonline, request, module/ID. */
    public static final String URL_PAGES = "https://api.example/pages/" + SALON_ID + "/";

    /** How the account was entered: 1 from My Account, 3 from a staff profile, 5 from a product. */
    public static int LOGIN_TYPE = 0;
    /** 1 opens BookLogin, any other value CustomLogin. */
    public static int LOGIN_SCREEN_TYPE = 1;
    /** The staff module last listed by Staff2List. */
    public static int STAFF_ID_2 = staff2;

    public static void log(Object object, String message) {
        Utils.log(object, message);
    }

    /**
     * Logs with a null object, for callers that have none.
     */
    public static void log(String message) {
        Utils.log(null, message);
    }

    public static void savePreferences(Context context, String key, String value) {
        LibGlobals.savePreferences(context, key, value);
    }

    public static String loadPreferences(Context context, String key) {
        return LibGlobals.loadPreferences(context, key);
    }

    public static boolean emailValidate(String email) {
        // matches() needs the whole string to be an address, so text around one fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean haveInternet(Context context) {
        // getActiveNetworkInfo returns null when no network is active, which reads as false here.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static AlertDialog showAlert(Context context, String title, String message) {
        return Utils.showIosAlert(context, title, message);
    }

    public static AlertDialog showAlert(Context context, String title, String message, boolean cancelable) {
        // Sets cancelable on the dialog the three-argument form returns.
        AlertDialog dialog = showAlert(context, title, message);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Shows the alert; the activity finishes once it is dismissed.
     */
    public static AlertDialog showAlertAndGoBack(Context context, String title, String message) {
        return Utils.showIosAlertAndGoBack(context, title, message);
    }

    public static AlertDialog showAlertAndGoBack(Context context, String title, String message, boolean cancelable) {
        // Same pattern as the four-argument showAlert, built over showAlertAndGoBack.
        AlertDialog dialog = showAlertAndGoBack(context, title, message);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static Dialog generateIosDialog(Activity activity, String title, String message, String positive,
                                           String negative, CustomDialogButtonClicksListener listener) {
        return Utils.generateIosDialog(activity, title, message, positive, negative, listener);
    }

    public static List<String> getBookingTypes(Context context) {
        // Arrays.asList gives a fixed-size view of BOOKING_TYPES: add or remove on it throws
        // UnsupportedOperationException, and it follows any write to the array.
        return Arrays.asList(BOOKING_TYPES);
    }

    public static String getSalonHours(Context context) {
        return SALON_HOURS;
    }

    /**
     * Delegates to SpaHome, which adds NEW_TASK when context is not an Activity.
     */
    public static void loadUrlInWebView(Context context, String title, String url) {
        SpaHome.loadUrlInWebView(context, title, url);
    }

    /**
     * Starts a booking for "staff@NAME": with both booking types the client chooses Book Online or
     * Request a new Appt, with one type that one opens.
     */
    public static void appts(Activity listActivity, final Activity activity, final Context context, boolean fromHome,
                             final String from, String serviceId, String serviceName) {
        List<String> types = getBookingTypes(context);
        // The list is checked for what it lacks: without Request a new Appt only booking online is
        // left, and without Book Online only the request. An empty list also lands on bookOnline.
        if (!types.contains(Keys.REQUEST_A_NEW_APPT)) {
            bookOnline(context);
        } else if (!types.contains(Keys.BOOK_ONLINE)) {
            reservation(context, from);
        } else {
            final String[] items = {"Book Online", "Request a new Appt"};
            // The chooser is built on activity, since a dialog needs an Activity window, while the
            // screens it starts use context.
            new AlertDialog.Builder(activity).setTitle("Please choose one")
                    .setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // Index 0 is the first entry of items, so the item order and this test
                            // must change together.
                            if (item == 0) {
                                bookOnline(context);
                            } else {
                                reservation(context, from);
                            }
                        }
                    }).show();
        }
    }

    /**
     * The appointment page when one is set, else BookOnline for a signed-in client, else the login
     * screen that LOGIN_SCREEN_TYPE picks.
     */
    static void bookOnline(Context context) {
        // Set before any branch, so a login screen, if reached, sees a staff-profile entry (3).
        LOGIN_TYPE = 3;
        String aptUrl = loadPreferences(context, "appt_url");
        // A saved appt_url wins over everything else; an empty value falls through to the slc_id
        // test.
        if (aptUrl.length() > 0) {
            loadUrlInWebView(context, "Book Online", aptUrl);
        } else if (loadPreferences(context, "slc_id").trim().length() > 0) {
            context.startActivity(new Intent(context, BookOnline.class));
        } else {
            context.startActivity(new Intent(context, LOGIN_SCREEN_TYPE == 1 ? BookLogin.class : CustomLogin.class));
        }
    }

    static void reservation(Context context, String from) {
        // Takes the text after the first '@', so "staff@NAME" gives "NAME". With no '@', indexOf
        // is -1, so substring(0) keeps the whole string.
        context.startActivity(new Intent(context, Reservation.class)
                .putExtra("stylist_name", from.substring(from.indexOf('@') + 1)));
    }
}
