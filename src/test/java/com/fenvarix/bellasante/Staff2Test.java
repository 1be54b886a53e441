/*
 * Tests the staff list and profile screens, using the SalonServer's members and profiles built by
 * AppTestBase.profile. It checks the profile's text fields, the gallery and product links, and how
 * the request button's label and visibility follow the show flag and type. It also checks the
 * fallback to salon hours and where the request button leads after the cancellation notice. The
 * routes are an appointment page, BookOnline, a login screen chosen by LOGIN_SCREEN_TYPE, or
 * Reservation. ok taps the button and then the notice's neutral button, and the saved appt_url and
 * slc_id preferences decide the route.
 */
package com.fenvarix.bellasante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.bellasante.bookonline.BookOnline;
import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.gallery.GalleryUrlActivity;
import com.fenvarix.bellasante.integration.BookLogin;
import com.fenvarix.bellasante.integration.CustomLogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class Staff2Test extends AppTestBase {

    @Test
    public void aProfileFromTheListShowsTheMemberAndOpensGalleryAndProducts() throws Exception {
        // The list receives its title and module id as extras, then loads its rows from the
        // server.
        Staff2List list = launch(Staff2List.class, new Intent(app, Staff2List.class).putExtra("title", "Staff").putExtra("module_id", 7));
        final ListView rows = (ListView) list.findViewById(R.id.listView1);
        waitFor(() -> rows.getCount() == 3);
        // getView(2, ...) builds the third row and clicks it; the member of that row is the one
        // checked below.
        rows.getAdapter().getView(2, null, rows).performClick();
        Staff2 profile = (Staff2) open(next(list));
        assertEquals("Ana Lopes", text(profile, R.id.staff_name));
        assertEquals("Senior Stylist", text(profile, R.id.staff_title));
        assertEquals("Ana specialises in colour and balayage.", text(profile, R.id.staff_desc));
        // Services appear as the raw ids joined by a comma.
        assertEquals("201,202", text(profile, R.id.staff_services));
        assertEquals("Volume Mousse", text(profile, R.id.prod_text2));
        // This member has hours of their own, so the label reads "My Hours".
        assertEquals("My Hours", text(profile, R.id.shours));
        assertEquals("Tue-Sat 10:00 AM - 6:00 PM", text(profile, R.id.days));
        assertEquals("Book Online", text(profile, R.id.request_appt));

        click(profile, R.id.portfolio);
        GalleryUrlActivity gallery = (GalleryUrlActivity) open(next(profile));
        assertEquals(2, ((ListView) gallery.findViewById(R.id.listView1)).getCount());
        click(profile, R.id.prod_image1);
        Intent product = next(profile);
        assertEquals(StaffProduct.class.getName(), started(product));
        assertEquals("Argan Oil Serum", product.getStringExtra("prod_name"));
        // The product id is "1" for the first product image. The staff id "11" comes from the
        // server's member, not the "13" that profile() uses.
        assertEquals("1", product.getStringExtra("prod_id"));
        assertEquals("11", product.getStringExtra("staff_id"));
    }

    @Test
    public void theRequestButtonFollowsTheFlagAndType() {
        // Type "3" gives Request Service, "1" gives Book Online and "2" gives Request a new Appt.
        // The lowercase "yes" flag still shows the button, while "No" hides it, and type "4" hides
        // it even with "Yes".
        assertEquals("Request Service", text(profile("Yes", "3", "x"), R.id.request_appt));
        assertEquals("Book Online", text(profile("Yes", "1", "x"), R.id.request_appt));
        assertEquals("Request a new Appt", text(profile("yes", "2", "x"), R.id.request_appt));
        assertEquals(View.GONE, profile("No", "3", "x").findViewById(R.id.request_appt).getVisibility());
        assertEquals(View.GONE, profile("Yes", "4", "x").findViewById(R.id.request_appt).getVisibility());
    }

    @Test
    public void withoutHoursTheSalonHoursShow() {
        // With no member hours the screen falls back to Globals.getSalonHours and labels them
        // Salon Hours.
        Staff2 profile = profile("Yes", "1", "");
        assertEquals("Salon Hours", text(profile, R.id.shours));
        assertEquals(Globals.getSalonHours(profile), text(profile, R.id.days));
    }

    @Test
    public void withoutAGalleryThePortfolioSaysNoGalleryFound() throws Exception {
        Staff2 profile = profile("Yes", "1", "x");
        click(profile, R.id.portfolio);
        // profile() sets no gallery, so the portfolio button only shows this alert and starts
        // nothing.
        alert("No Gallery found.");
        assertNull(next(profile));
    }

    @Test
    public void okLeadsToTheAppointmentPageThenBookOnlineThenTheLogin() throws Exception {
        // The saved URL names another host, but the page is expected to load on the SalonServer's
        // base URL with the same path.
        Globals.savePreferences(app, "appt_url", "https://api.example/pages/101/appointments");
        Staff2 profile = ok(profile("Yes", "1", "x"));
        WebView page = (WebView) open(next(profile)).findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "/pages/101/appointments", shadowOf(page).getLastLoadedUrl());

        // With no appt_url but an slc_id, OK leads to BookOnline, which opens the bookonline page
        // with slc_id as a query parameter.
        Globals.savePreferences(app, "appt_url", "");
        Globals.savePreferences(app, "slc_id", "5001");
        Intent bookOnline = next(ok(profile));
        assertEquals(BookOnline.class.getName(), started(bookOnline));
        BookOnline booking = (BookOnline) open(bookOnline);
        page = (WebView) open(next(booking)).findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "/pages/101/bookonline?slc_id=5001", shadowOf(page).getLastLoadedUrl());

        // Without an slc_id the user is sent to a login screen; LOGIN_SCREEN_TYPE 2 selects
        // CustomLogin instead of BookLogin.
        Globals.savePreferences(app, "slc_id", "");
        assertEquals(BookLogin.class.getName(), started(next(ok(profile))));
        Globals.LOGIN_SCREEN_TYPE = 2;
        assertEquals(CustomLogin.class.getName(), started(next(ok(profile))));
        // LOGIN_SCREEN_TYPE is static and outlives this test, so it is set back to 1.
        Globals.LOGIN_SCREEN_TYPE = 1;
    }

    @Test
    public void requestAndRequestServiceOfferAReservationForTheStylist() throws Exception {
        Globals.savePreferences(app, "appt_url", "https://api.example/pages/101/appointments");
        // Type "2" goes straight to Reservation and passes the stylist's name.
        Intent requestOnly = next(ok(profile("Yes", "2", "x")));
        assertEquals(Reservation.class.getName(), started(requestOnly));
        assertEquals("Julia Weiss", requestOnly.getStringExtra("stylist_name"));
        Staff2 profile = ok(profile("Yes", "3", "x"));
        // Type "3" shows a choice list after the notice; item 1 is expected to lead to the
        // reservation request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent reservation = next(profile);
        assertEquals("Julia Weiss", reservation.getStringExtra("stylist_name"));
        Reservation request = (Reservation) open(reservation);
        WebView page = (WebView) open(next(request)).findViewById(R.id.webview);
        // The space in the stylist's name is URL-encoded as %20 in the request page's query.
        assertEquals(server.baseUrl() + "/pages/101/request?stylist=Julia%20Weiss", shadowOf(page).getLastLoadedUrl());
    }

    /** Taps the request button and OK on the cancellation notice. */
    private static Staff2 ok(Staff2 profile) {
        click(profile, R.id.request_appt);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // The notice's neutral button is the OK that continues to the chosen route.
        notice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
