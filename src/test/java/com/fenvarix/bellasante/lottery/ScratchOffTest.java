/*
 * Plays the scratch card screen end to end against the test server. win() waits out the opening
 * trial, scratches one stroke across the card and waits for the gift text, and claim() fills in
 * and sends the claim dialog. The tests then check the scratched pixels, the refusals for a repeat
 * play or no network, and the claim's checks for blank fields and an already claimed number.
 */
package com.fenvarix.bellasante.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvarix.bellasante.AppTestBase;
import com.fenvarix.bellasante.R;
import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.utilslib.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;

/**
 * Native graphics mode makes drawing really change bitmap pixels, which the alpha checks on the
 * scratched layer depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchOffTest extends AppTestBase {

    @Before
    public void deviceId() {
        // A phone answers the device id that ScratchOff reads under System's "android_id".
        Settings.System.putString(app.getContentResolver(), "android_id", "device-1");
    }

    @Test
    public void scratchingWinsAGiftThatTheClaimSends() throws Exception {
        ScratchOff scratchOff = win();
        // (20,20) lies on the stroke made in win() and must now be clear, while (250,150), far
        // from the stroke, must still be fully opaque.
        scratchOff.paintView.draw(new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(0, Color.alpha(scratchOff.paintView.transparent.getPixel(20, 20)));
        assertEquals(255, Color.alpha(scratchOff.paintView.transparent.getPixel(250, 150)));
        claim(scratchOff, "Ann", "ann@example.com");
        alert("Congratulations. The voucher code has been emailed to you.").dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scratchOff.isFinishing());
    }

    @Test
    public void aPlayTodayOrNoConnectionRefusesTheCard() throws Exception {
        // Posting the check for device-1 first uses up today's play, so the card launched next
        // must refuse.
        Utils.post(Globals.URL_LOTTERY_CHECK, Collections.singletonMap("unique_device_id", "device-1"));
        ScratchOff played = launch(ScratchOff.class, null);
        alert("You have already played today. Please come back tomorrow.").dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(played.isFinishing());

        // Clearing the active network makes the device look offline for the second launch.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ScratchOff offline = launch(ScratchOff.class, null);
        alert("Please check your internet connection and try again later.").dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void aClaimNeedsBothFieldsAndAnUnclaimedNumber() throws Exception {
        ScratchOff scratchOff = win();
        claim(scratchOff, "", "ann@example.com");
        alert("Please enter all the fields");
        HashMap<String, String> claimed = new HashMap<>();
        claimed.put("name", "Someone");
        claimed.put("email", "someone@example.com");
        // Someone else claims this card's number directly and the server accepts with 1, so the
        // app's own claim afterwards must fail.
        claimed.put("random_number", scratchOff.randomCode);
        assertEquals("1", Utils.post(Globals.URL_LOTTERY_SUBMIT_WINNER, claimed));
        claim(scratchOff, "Ann", "ann@example.com");
        alert("Error occured. Please try again later.");
    }

    /** Opens the card after its trial, scratches it and waits for the gift. */
    private ScratchOff win() throws Exception {
        ScratchOff scratchOff = launch(ScratchOff.class, null);
        // The opening trial shows a dialog, and scratching starts only after it has gone away.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        View card = scratchOff.paintView;
        long now = SystemClock.uptimeMillis();
        // A single stroke from (20,20) to (60,20), all at one timestamp, is the whole scratch.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 20, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, 20, 0));
        final TextView label = (TextView) scratchOff.findViewById(R.id.label);
        // The label change signals that the gift has arrived, and the claim button must then be
        // visible.
        waitFor(() -> label.getText().toString().startsWith("Congratulations!! You won \n"));
        assertEquals(View.VISIBLE, scratchOff.findViewById(R.id.claim).getVisibility());
        return scratchOff;
    }

    private static void claim(ScratchOff scratchOff, String name, String email) {
        scratchOff.findViewById(R.id.claim2).performClick();
        // The claim button opens a dialog with name and email fields, and its positive button
        // sends the claim.
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Claim your Gift", shadowOf(popup).getTitle().toString());
        ((EditText) popup.findViewById(R.id.username)).setText(name);
        ((EditText) popup.findViewById(R.id.emailAddr)).setText(email);
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the reply's alert or the finish happen before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
