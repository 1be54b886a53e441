/*
 * Launches the home screen, taps each tile and footer button, and checks which activity starts.
 * page taps a button, opens the web view activity it started, and checks its title and that it
 * loaded the server base URL plus "/pages/101/" and the page name. The staff tile opens the list,
 * which must load three members from the server.
 */
package com.fenvarix.bellasante;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvarix.bellasante.integration.BookLogin;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    @Test
    public void eachTileAndFooterButtonOpensItsScreen() throws Exception {
        CorporateOfficeActivity home = launch(CorporateOfficeActivity.class, null);
        // The first tile starts ContactUs directly rather than going through the web view.
        home.findViewById(R.id.c_ic1).performClick();
        assertEquals(ContactUs.class.getName(), started(next(home)));
        page(home, R.id.c_ic2, "About Us", "aboutus");
        page(home, R.id.c_ic3, "Gift Cards", "giftcards");
        page(home, R.id.c_ic5, "Gallery", "module/9");
        page(home, R.id.c_ic6, "Reviews", "reviews");
        page(home, R.id.messages, "Messages", "messages");
        page(home, R.id.specials, "Specials", "specials");

        home.findViewById(R.id.c_ic4).performClick();
        final Staff2List staff = (Staff2List) open(next(home));
        assertEquals("Staff", title(staff));
        // The list loads asynchronously, so the test waits until it holds all three members the
        // server returns.
        waitFor(() -> staff.staff2ListView.getCount() == 3);

        home.findViewById(R.id.myaccount).performClick();
        assertEquals(BookLogin.class.getName(), started(next(home)));
    }

    private void page(Activity home, int button, String title, String page) throws Exception {
        home.findViewById(button).performClick();
        Intent intent = next(home);
        assertEquals(WebViewActivity.class.getName(), started(intent));
        Activity web = open(intent);
        assertEquals(title, title(web));
        // The expected URL is built from the running SalonServer's base URL, so each page comes
        // from that server.
        assertEquals(server.baseUrl() + "/pages/101/" + page, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }
}
