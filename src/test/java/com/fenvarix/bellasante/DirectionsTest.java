/*
 * Tests the directions screen. The map fragment's view renders as text listing the marker and the
 * camera, and the navigation button starts a VIEW intent with a navigation URI. With a different
 * manufacturer the button opens a web map link instead. Once Robolectric requires a handling
 * activity and only a browser can open the maps page, the button falls back to that page.
 */
package com.fenvarix.bellasante;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class DirectionsTest extends AppTestBase {

    @Test
    public void theMapShowsTheSalonAndNavigationOpensIt() throws Exception {
        DirectionsHome directions = launch(DirectionsHome.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Under test the fragment's view is a TextView, so the map's marker and camera are read
        // back as text.
        String map = ((android.widget.TextView) directions.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertEquals("Marker at 40.7416,-73.9893: Bella Sante\nCamera: 40.7416,-73.9893, zoom 17.0", map);
        click(directions, R.id.navigation);
        Intent navigation = next(directions);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("google.navigation:q=40.7416,-73.9893", navigation.getDataString());
    }

    @Test
    public void amazonDevicesGetTheWebMapAndUnhandledUrisTheMapsPage() throws Exception {
        // Changes Build.MANUFACTURER for this test; the screen is expected to pick the web map
        // link from it.
        ShadowBuild.setManufacturer("Amazon");
        DirectionsHome directions = launch(DirectionsHome.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        click(directions, R.id.navigation);
        assertEquals("http://maps.google.com/?q=40.7416,-73.9893", next(directions).getDataString());
        // With activity checking on, starting an intent that no activity handles fails, so the web
        // link is refused and the fallback page is used.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        Intent mapsPage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.co.in/maps/preview"));
        // Only the maps-page intent gets a resolver, so it is the one intent that can start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(mapsPage, browser);
        click(directions, R.id.navigation);
        assertEquals(mapsPage.getData(), next(directions).getData());
    }
}
