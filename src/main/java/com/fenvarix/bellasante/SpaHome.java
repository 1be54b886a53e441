/*
 * Application class that stores the app context in appContext during onCreate, so static helpers
 * can start activities without a caller's context. Each tile helper opens a screen: contactUs
 * starts ContactUs, and the page helpers pass a title and a URL_PAGES path to loadUrlInWebView.
 * dyService sends the staff module to Staff2List and other modules to their page. loadUrlInWebView
 * is the one place that builds the WebViewActivity intent.
 */
package com.fenvarix.bellasante;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.utilslib.Utils;

/**
 * The app's Application: it keeps the app context, the salon's position, and the helpers that the
 * home screen's tiles call.
 */
public class SpaHome extends Application {
    public static String lat = "40.7416", lon = "-73.9893";
    /**
     * Null until onCreate runs; dyService depends on it.
     */
    static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static void contactUs(Context context) {
        context.startActivity(new Intent(context, ContactUs.class));
    }

    public static void aboutUs(Context context) {
        loadUrlInWebView(context, "About Us", Globals.URL_PAGES + "aboutus");
    }

    public static void giftCards(Context context) {
        loadUrlInWebView(context, "Gift Cards", Globals.URL_PAGES + "giftcards");
    }

    public static void reviews(Context context) {
        loadUrlInWebView(context, "Reviews", Globals.URL_PAGES + "reviews");
    }

    public static void messages(Context context) {
        loadUrlInWebView(context, "Messages", Globals.URL_PAGES + "messages");
    }

    public static void specials(Context context) {
        loadUrlInWebView(context, "Specials", Globals.URL_PAGES + "specials");
    }

    /**
     * The staff module opens Staff2List; any other module its page in the web view.
     */
    public static void dyService(String title, int module) {
        if (module == Globals.staff2) {
            // appContext is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to start an
            // activity from it.
            appContext.startActivity(new Intent(appContext, Staff2List.class).putExtra("title", title)
                    .putExtra("module_id", module).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // Example: module 9 opens URL_PAGES + "module/9".
            loadUrlInWebView(appContext, title, Globals.URL_PAGES + "module/" + module);
        }
    }

    public static void loadUrlInWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("title", title)
                .putExtra("url", Utils.serverUrl(url));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; an
        // Activity keeps the page in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
