/*
 * Tests the contact screen's text and the suggestion form against the SalonServer. A sent
 * suggestion must reach server.suggestions(), and dismissing the thank-you alert closes the form.
 * A stopped server keeps the form and its text. A missing field or a malformed email shows a toast
 * and sends nothing. Another test checks the terms screen's text color and its hidden buttons.
 * openForm launches the form and expects the name field to hold focus, and fill sets all five
 * fields.
 */
package com.fenvarix.bellasante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvarix.bellasante.integration.TermsAndConditions;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ContactTest extends AppTestBase {

    @Test
    public void contactUsShowsTheSalonsTextThenItsEmail() throws Exception {
        ContactUs contact = launch(ContactUs.class, null);
        final TextView text = (TextView) contact.findViewById(R.id.textView2);
        // The text comes from the server after launch, so the test waits until it is non-empty.
        waitFor(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString().startsWith("Bella Sante Day Spa\n210 Main Street"));
        assertTrue(text.getText().toString().endsWith("Sun closed\nEmail:info@bellasante.example.com"));
    }

    @Test
    public void aSuggestionIsStoredAndTheThankYouGoesBack() throws Exception {
        ContactForm form = fill(openForm(), "ann@example.com");
        click(form, R.id.send);
        AlertDialog thanks = alert("Your message has been sent successfully.");
        // Reads the subject back from the first suggestion the server stored.
        assertEquals("Great hair", server.suggestions().get(0).get("subject"));
        thanks.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The form closes only after the thank-you alert is dismissed.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aSuggestionThatCannotBeSentKeepsTheScreenAndItsText() throws Exception {
        ContactForm form = fill(openForm(), "ann@example.com");
        // The server stops after the form is filled but before send is tapped, so only the send
        // itself fails.
        server.stop();
        click(form, R.id.send);
        alert("Cannot connect to the server. Please try again later.");
        assertFalse(form.isFinishing());
        // The message text survives the failure so the user can send again.
        assertEquals("Thank you all", ((TextView) form.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aSuggestionNeedsEveryFieldAndAValidEmail() throws Exception {
        ContactForm form = fill(openForm(), "ann@example.com");
        // Clearing a single field is enough to trigger the "all details" toast.
        type(form, R.id.phone, "");
        click(form, R.id.send);
        assertEquals("Please enter all details", ShadowToast.getTextOfLatestToast());
        // Refilling restores the phone field but uses an email without "@", so only the email
        // check fails.
        fill(form, "ann.example.com");
        click(form, R.id.send);
        assertEquals("Please enter valid email address", ShadowToast.getTextOfLatestToast());
        // The short wait gives any stray request time to arrive before the server's store is
        // checked as empty.
        Thread.sleep(200);
        assertTrue(server.suggestions().isEmpty());
    }

    @Test
    public void termsShowInWhiteWithoutTheNewsletterAndTeamButtons() throws Exception {
        TermsAndConditions terms = launch(TermsAndConditions.class, null);
        final TextView content = (TextView) terms.findViewById(R.id.content);
        waitFor(() -> content.getText().length() > 0);
        assertTrue(content.getText().toString().startsWith("Appointments cancelled less than 24 hours ahead"));
        assertEquals(Color.WHITE, content.getCurrentTextColor());
        assertEquals(View.GONE, terms.findViewById(R.id.newsletter).getVisibility());
        assertEquals(View.GONE, terms.findViewById(R.id.ourteam).getVisibility());
    }

    /** Opens the form while no view of the window has the focus, as during a phone's onCreate. */
    private ContactForm openForm() {
        ContactForm form = launch(ContactForm.class, null);
        // After launch the name field is expected to hold focus.
        assertTrue(form.findViewById(R.id.name).isFocused());
        return form;
    }

    private static ContactForm fill(ContactForm form, String email) {
        type(form, R.id.name, "Ann");
        type(form, R.id.email, email);
        type(form, R.id.phone, "555-0199");
        type(form, R.id.subject, "Great hair");
        type(form, R.id.message, "Thank you all");
        return form;
    }
}
