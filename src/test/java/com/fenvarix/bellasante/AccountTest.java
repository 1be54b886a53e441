/*
 * Drives the My Account flow from the home screen through BookLogin and ConfirmAppts against a
 * test server. The tests wait on conditions because replies arrive from background threads. They
 * share saved preferences and the static ConfirmAppts.isMillorBiz, which each test sets before
 * relying on it.
 */
package com.fenvarix.bellasante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.integration.BookLogin;
import com.fenvarix.bellasante.integration.ConfirmAppts;

import org.junit.Test;

public class AccountTest extends AppTestBase {

    @Test
    public void myAccountLogsInThenListsTheAppointments() throws Exception {
        CorporateOfficeActivity home = launch(CorporateOfficeActivity.class, null);
        click(home, R.id.myaccount);
        final BookLogin login = (BookLogin) open(next(home));
        type(login, R.id.email, "ana.client@example.com");
        type(login, R.id.password, "wrong");
        click(login, R.id.login);
        // A refusal only shows an alert, so the login screen must stay open.
        alert("Invalid email or password");
        assertFalse(login.isFinishing());

        type(login, R.id.password, "secret1");
        click(login, R.id.login);
        // The reply is handled on the main thread after a background request, so the test polls
        // until the screen is finishing.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("5001", Globals.loadPreferences(app, "slc_id"));

        Intent appointments = next(login);
        // ConfirmAppts opens only when Globals.LOGIN_TYPE is 1 at the moment the reply is handled.
        assertEquals("a login from My Account goes on to the appointments", ConfirmAppts.class.getName(), started(appointments));
        final ConfirmAppts appts = (ConfirmAppts) open(appointments);
        final ListView list = (ListView) appts.findViewById(R.id.listView1);
        // Rows appear only after DownloadAppointments finishes, so the count is polled. The first
        // line of a row is the date and the time.
        waitFor(() -> list.getCount() == 2);
        assertEquals("2026-12-22 10:30 AM", list.getItemAtPosition(0).toString().split("\n")[0]);
    }

    @Test
    public void apptTypeMillOrBizSetsTheFlagAndOtherTypesClearIt() throws Exception {
        CorporateOfficeActivity home = launch(CorporateOfficeActivity.class, null);
        Globals.savePreferences(app, "slc_id", "5001");
        // Cleared first so that the following assertion can pass only if the visit sets the flag.
        ConfirmAppts.isMillorBiz = false;
        myAccount(home);
        assertTrue(ConfirmAppts.isMillorBiz);
        Globals.savePreferences(app, "slc_id", "5002");
        myAccount(home);
        assertFalse(ConfirmAppts.isMillorBiz);
    }

    @Test
    public void anEmptyReplyCannotConnect() throws Exception {
        CorporateOfficeActivity home = launch(CorporateOfficeActivity.class, null);
        Globals.savePreferences(app, "slc_id", "5001");
        // With the server stopped, the request gets no reply. The expected text is the message
        // shown for an empty reply.
        server.stop();
        click(home, R.id.myaccount);
        alert("Cannot connect to the server. Please try again later.");
    }

    /**
     * Waits until the home screen has started an activity, then checks that it is ConfirmAppts and
     * returns its intent.
     */
    private static Intent myAccount(final CorporateOfficeActivity home) throws Exception {
        click(home, R.id.myaccount);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = next(home);
        assertEquals(ConfirmAppts.class.getName(), started(intent));
        return intent;
    }
}
