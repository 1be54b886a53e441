/*
 * Gives the app's Robolectric tests a shared setup. Before each test it starts a SalonServer on a
 * free port, publishes that server's base URL in the Utils.SERVER_PROPERTY system property, and
 * registers Picasso's content provider. After each test it stops that server and any fixed-reply
 * server, then clears the property. The helpers launch activities, type into and click views, read
 * the next started intent, and poll the main looper for dialogs or async results. answerAll
 * overwrites the property, so a test calls it after setup and before the screen makes its request.
 */
package com.fenvarix.bellasante;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenvarix.utilslib.Utils;
import com.sun.net.httpserver.HttpServer;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import salonserver.SalonServer;

/**
 * Runs each test with the stand-in salon server and the app's server setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected SalonServer server;
    protected Application app;
    /**
     * Set only by answerAll and null otherwise, which is why stopServer checks it before stopping.
     */
    private HttpServer fake;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, so parallel or repeated runs do not collide;
        // baseUrl reports the port actually bound.
        server = SalonServer.start(0);
        System.setProperty(Utils.SERVER_PROPERTY, server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Picasso takes its context from this provider, so it is created by hand before any screen
        // loads images.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.fenvarix.bellasante.com.squareup.picasso");
    }

    @After
    public void stopServer() {
        server.stop();
        if (fake != null) {
            fake.stop(0);
        }
        // System properties live for the whole JVM, so clearing this keeps one test's server URL
        // out of the next test.
        System.clearProperty(Utils.SERVER_PROPERTY);
    }

    /** Points the app at a server that answers every request with this body. */
    protected void answerAll(final String body) throws Exception {
        // Binds loopback on port 0 for a free port; the real port is read back when the property
        // is set below.
        fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fake.createContext("/", exchange -> {
            // Every path and method gets the same 200 reply. The length sent in the headers is the
            // UTF-8 byte count, not the character count, so non-ASCII bodies still match their
            // Content-Length.
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fake.start();
        // Replaces the URL set in startServer, so later requests reach this server while the
        // SalonServer keeps running.
        System.setProperty(Utils.SERVER_PROPERTY, "http://127.0.0.1:" + fake.getAddress().getPort());
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 10 seconds. Each pass first runs queued main-looper tasks,
        // so results posted from background threads are delivered before the condition is checked.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // passes; otherwise the test fails with "timed out".
        assertTrue("timed out", condition.call());
    }

    /** Waits for an alert with this message and returns it. */
    protected static AlertDialog alert(final String message) throws Exception {
        // Passes only when the latest dialog has exactly this message, not just any dialog.
        // String.valueOf turns a null message into "null" instead of throwing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so its views are
        // ready for clicks when this returns; the intent may be null.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Launches the activity that the intent names. */
    protected static Activity open(Intent intent) throws Exception {
        // The class is looked up from the intent's component, so the intent must be explicit; an
        // implicit intent has no component and getComponent() returns null.
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** A profile of Julia Weiss with no pictures, products or gallery. */
    protected Staff2 profile(String show, String type, String hours) {
        Staff2Obj member = new Staff2Obj();
        member.setStaff_id("13");
        member.setName("Julia Weiss");
        member.setDesignation("Esthetician");
        member.setDescription("Facials");
        member.setHours(hours);
        member.setImage("");
        member.setProduct1("");
        member.setProduct2("");
        member.setProduct3("");
        member.setProduct4("");
        member.setGallery_url("");
        member.setStaff_services("");
        // show and type are the flag and type fields that decide the request button's label and
        // visibility; hours decides which hours the profile shows.
        member.show_staff_request_appt = show;
        member.requestApptType = type;
        return launch(Staff2.class, new Intent(app, Staff2.class).putExtra("staff2Obj", member));
    }

    protected static void type(Activity activity, int field, String text) {
        ((android.widget.EditText) activity.findViewById(field)).setText(text);
    }

    protected static void click(Activity activity, int view) {
        activity.findViewById(view).performClick();
    }

    protected static Intent next(Activity activity) {
        // Each call consumes one intent from the shadow's queue and returns null when nothing has
        // been started since the last read.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
