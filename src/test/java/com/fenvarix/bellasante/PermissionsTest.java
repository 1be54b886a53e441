/*
 * Tests the runtime-permission flow for two cases: the staff profile's call button and the client
 * library's DynamicPermissionsActivity. Robolectric records each request, and the tests answer by
 * calling onRequestPermissionsResult with code 888 directly. A plain denial or the first
 * never-ask-again denial is expected to show nothing, and the second never-ask-again denial shows
 * a Settings dialog naming the permissions. An empty result grants nothing. A grant resumes the
 * pending action only on the activity that asked.
 */
package com.fenvarix.bellasante;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.fenvarix.bellasante.constants.Globals;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.LinkedHashSet;

public class PermissionsTest extends AppTestBase {
    /**
     * LOCATION and CAMERA are the pair the library screen requests; PHONE holds the single call
     * permission.
     */
    static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION, CAMERA = Manifest.permission.CAMERA;
    static final String[] BOTH = {LOCATION, CAMERA}, PHONE = {Manifest.permission.CALL_PHONE};

    /**
     * This empty subclass gives Robolectric a concrete activity to launch for the library's base
     * class.
     */
    public static class LibraryScreen extends com.fenvarix.wacclientlib.helpers.DynamicPermissionsActivity {
    }

    @Test
    public void callOnAStaffProfileAsksForThePhonePermissionThenCalls() throws Exception {
        Staff2 profile = profile("Yes", "1", "x");
        click(profile, R.id.call);
        ShadowActivity.PermissionsRequest first = shadowOf(profile).getLastRequestedPermission();
        assertArrayEquals(PHONE, first.requestedPermissions);
        // Clears queued starts so the next check sees only what the denial itself started.
        shadowOf(profile).clearNextStartedActivities();
        deny(profile, PHONE);
        assertNull("a denial starts no call", next(profile));
        // No rationale is set for CALL_PHONE, so this denial counts as never-ask-again; only the
        // next such denial brings up the dialog.
        assertNull("the first never-ask-again denial shows nothing", ShadowAlertDialog.getLatestAlertDialog());
        click(profile, R.id.call);
        // A new request object proves the second tap asked again instead of reusing the earlier
        // answer.
        assertNotSame("a second tap asks again", first, shadowOf(profile).getLastRequestedPermission());
        deny(profile, PHONE);
        goToSettings(profile, "To use this functionality permissions are required. Please allow PHONE permissions.");
        cancel(profile);
        assertNull("a cancelled request starts no call", next(profile));

        // Granting at the application level makes the permission held for both profile instances.
        shadowOf(app).grantPermissions(PHONE);
        Staff2 remade = profile("Yes", "1", "x");
        // The fresh profile never asked, so a grant delivered to it starts nothing; the pending
        // call belongs to the original profile.
        remade.onRequestPermissionsResult(888, PHONE, new int[]{0});
        assertNull("a profile made anew while asking has nothing to go on with", next(remade));
        profile.onRequestPermissionsResult(888, PHONE, new int[]{0});
        Intent call = next(profile);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:" + Globals.PHONE), call.getData());
    }

    @Test
    public void theLibrarysActivityAsksGrantsAndSendsToSettings() throws Exception {
        final LibraryScreen screen = launch(LibraryScreen.class, null);
        final int[] granted = {0};
        // The listener adds LOCATION then CAMERA to a LinkedHashSet, so the requested array must
        // keep that order.
        check(screen, () -> screen.requestDynamicPermissions(new LibraryScreen.DynamicPermissionsListener() {
            public void addRequiredPermissions(LinkedHashSet<String> permissionsSet) {
                permissionsSet.add(LOCATION);
                permissionsSet.add(CAMERA);
            }

            public void onRequestedPermissionsGranted() {
                granted[0]++;
            }
        }), granted);
    }

    private void check(Activity screen, Runnable request, int[] granted) throws Exception {
        request.run();
        assertArrayEquals(BOTH, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // With a rationale for CAMERA its denial is a plain one, and two denials in this mixed
        // state must show no dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        deny(screen, BOTH);
        deny(screen, BOTH);
        assertNull("a mix of plain and never-ask-again denials shows nothing", ShadowAlertDialog.getLatestAlertDialog());
        // Without a rationale CAMERA now counts as never-ask-again: the first such denial is
        // silent and the second brings the Settings dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        deny(screen, BOTH);
        assertNull("the first never-ask-again denial of CAMERA shows nothing", ShadowAlertDialog.getLatestAlertDialog());
        deny(screen, BOTH);
        goToSettings(screen, "To use this functionality permissions are required. Please allow LOCATION, CAMERA permissions.");
        cancel(screen);
        assertEquals("a cancelled request grants nothing", 0, granted[0]);

        shadowOf(app).grantPermissions(BOTH);
        // A second instance of the same class receives the grant first and must not call the
        // listener; the count moves only when the original screen receives it.
        launch(screen.getClass(), null).onRequestPermissionsResult(888, BOTH, new int[]{0, 0});
        screen.onRequestPermissionsResult(888, BOTH, new int[]{0, 0});
        assertEquals(1, granted[0]);
        request.run();
        // With both permissions already held, a new request calls the listener again, raising the
        // count to 2.
        assertEquals(2, granted[0]);
    }

    /** The Settings dialog with this message; its button opens the app's details page. */
    private static void goToSettings(Activity screen, String message) throws Exception {
        alert(message).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = next(screen);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The Settings page must open for the app's own package.
        assertEquals(Uri.parse("package:com.fenvarix.bellasante"), settings.getData());
    }

    /** The system interrupted the request: both arrays arrive empty. */
    private static void cancel(Activity screen) {
        // Empty arrays mean the request was interrupted, so no permission is either granted or
        // denied.
        screen.onRequestPermissionsResult(888, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void deny(Activity screen, String[] permissions) {
        // The results array has one denied entry per permission, so the two arrays line up.
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(888, permissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
