package com.fenvarix.bellasante;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashSet;

public class PermissionsTest extends AppTestBase {
    static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION, CAMERA = Manifest.permission.CAMERA;
    static final String[] BOTH = {LOCATION, CAMERA};

    public static class AppScreen extends DynamicPermissionsActivity {
    }

    public static class LibraryScreen extends com.fenvarix.wacclientlib.helpers.DynamicPermissionsActivity {
    }

    @Test
    public void theAppsActivityAsksGrantsAndSendsToSettings() throws Exception {
        final AppScreen screen = launch(AppScreen.class, null);
        final int[] granted = {0};
        check(screen, () -> screen.requestDynamicPermissions(new DynamicPermissionsActivity.DynamicPermissionsListener() {
            public void addRequiredPermissions(LinkedHashSet permissionsSet) {
                permissionsSet.add(LOCATION);
                permissionsSet.add(CAMERA);
            }

            public void onRequestedPermissionsGranted() {
                granted[0]++;
            }
        }), granted);
    }

    @Test
    public void theLibrarysActivityAsksGrantsAndSendsToSettings() throws Exception {
        final LibraryScreen screen = launch(LibraryScreen.class, null);
        final int[] granted = {0};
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
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        deny(screen);
        deny(screen);
        assertNull("a mix of plain and never-ask-again denials shows nothing", ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        deny(screen);
        assertNull("the first never-ask-again denial of CAMERA shows nothing", ShadowAlertDialog.getLatestAlertDialog());
        deny(screen);
        AlertDialog dialog = alert("To use this functionality permissions are required. Please allow LOCATION, CAMERA permissions.");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = next(screen);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:com.fenvarix.bellasante"), settings.getData());
        assertEquals(0, granted[0]);

        shadowOf(app).grantPermissions(BOTH);
        screen.onRequestPermissionsResult(888, BOTH, new int[]{0, 0});
        assertEquals(1, granted[0]);
        request.run();
        assertEquals(2, granted[0]);
    }

    private static void deny(Activity screen) {
        screen.onRequestPermissionsResult(888, BOTH, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
    }
}
