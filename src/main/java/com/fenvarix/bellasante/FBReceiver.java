/*
 * Receives the Facebook SDK's results for app calls. It logs, under the tag "HelloFacebook",
 * whether each call succeeded or failed, along with its call id.
 */
package com.fenvarix.bellasante;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookBroadcastReceiver;

public class FBReceiver extends FacebookBroadcastReceiver {
	 @Override
	    protected void onSuccessfulAppCall(String appCallId, String action,
	            Bundle extras) {
			
	        // The message is built by concatenation, and String.format is then called with no
	        // extra arguments.
	        String msg = String.format("Photo uploaded by call " + appCallId
	                + " succeeded.");
	        Log.d("HelloFacebook", msg);
	      
	    }

	    @Override
	    protected void onFailedAppCall(String appCallId, String action,
	            Bundle extras) {
	        String msg = String.format("Photo uploaded by call " + appCallId
	                + " failed.");
	        Log.d("HelloFacebook", msg);
	       
	    }
}
