/*
 * Sends two app-call result broadcasts through the application and checks that a registered
 * receiver logs both under the "HelloFacebook" tag: success for the first call and failure for the
 * second. The second intent copies the first and adds an error type, and that extra is what marks
 * it as failed.
 */
package com.fenvarix.bellasante;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class FBReceiverTest extends AppTestBase {

    @Test
    public void theRegisteredReceiverLogsSuccessAndFailure() {
        Intent success = new Intent("com.facebook.platform.AppCallResultBroadcast")
                .putExtra("com.facebook.platform.protocol.CALL_ID", "call-1")
                .putExtra("com.facebook.platform.protocol.PROTOCOL_ACTION", "com.facebook.platform.action.request.FEED_DIALOG");
        app.sendBroadcast(success);
        app.sendBroadcast(new Intent(success).putExtra("com.facebook.platform.protocol.CALL_ID", "call-2")
                .putExtra("com.facebook.platform.status.ERROR_TYPE", "UnknownError"));
        // Broadcasts are delivered on the main looper, so it is drained before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HelloFacebook");
        assertEquals("Photo uploaded by call call-1 succeeded.", logs.get(0).msg);
        assertEquals("Photo uploaded by call call-2 failed.", logs.get(1).msg);
    }
}
