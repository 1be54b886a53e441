/*
 * Runs the scratch-off lottery screen. On create it saves today's date to preferences and sends
 * the device's android_id to the lottery trial endpoint. The replies to all three requests arrive
 * at one broadcast receiver, which tells them apart by whether randomCode is still empty. A
 * successful reply sets callWebService, which lets the first scratch on PaintView send the same id
 * to the check endpoint. A reply that carries random_number shows the gift and the Claim button.
 * The claim dialog then posts the name, the email and that code.
 */
package com.fenvarix.bellasante.lottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvarix.bellasante.R;
import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.constants.NetworkGlobals;
import com.fenvarix.bellasante.header.Header;
import com.fenvarix.bellasante.imagegallery.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ScratchOff extends Activity implements PaintView.FirstTouchListener {
	PaintView paintView;
	ImageView lotterypic;
	ImageLoader imageLoader;
	Context ctx;
	/**
	 * Becomes true once the check request is sent. The receiver uses it to decide whether a
	 * failure message goes into the label or into a leave-screen alert.
	 */
	boolean touch = false;
	/**
	 * Set by any reply whose status is true; firstTouched sends nothing until it is set.
	 */
	boolean callWebService = false;
	TextView label;
	Button claim, claim2;
	/**
	 * randomCode stays empty until a winning reply arrives, and the receiver uses that emptiness
	 * to route each broadcast.
	 */
	String labelStr, randomCode;
	EditText name, email;
	/**
	 * Holds only unique_device_id and is shared by the trial request and the check request.
	 */
	List<NameValuePair> nameValuePairs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scratch_off);

		Header header = (Header) findViewById(R.id.header);
		header.setActivityAndTitle(this, "SCRATCH OFF");

		paintView = (PaintView) findViewById(R.id.img1);
		paintView.setOnFirstTouchListener(this);

		ctx = this;
		imageLoader = new ImageLoader(ctx);
		label = (TextView) findViewById(R.id.label);
		claim = (Button) findViewById(R.id.claim);
		claim2 = (Button) findViewById(R.id.claim2);

		lotterypic = (ImageView) findViewById(R.id.lottery_pic);

		randomCode = "";
		labelStr = "";

		String androidId = Settings.System.getString(ctx.getContentResolver(),
				"android_id");
		Globals.log(this, "androidId : " + androidId);
		// Saved as yyyy-MM-dd each time the screen is created, before any server reply arrives.
		Globals.savePreferences(this, "lotteryDate", getStringFromDate());
		nameValuePairs = new ArrayList<NameValuePair>(1);
		nameValuePairs.add(new BasicNameValuePair("unique_device_id", androidId));

		// Without a connection no request is sent, and the screen is handled through
		// showAlertAndGoBack instead.
		if (Globals.haveInternet(ctx)) {
			new NetworkGlobals.PerformAsyncTaskProcess(2, this,
					Globals.URL_LOTTERY_TRIAL, null, nameValuePairs,
					"scratchOff", checkReceiver, true).execute();
		} else {
			Globals.showAlertAndGoBack(
							ctx,
							"",
							"Please check your internet connection and try again later.",
							false);
		}

		claim2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The popup opens only while claim is VISIBLE, which a winning reply sets.
				if (claim.getVisibility() == View.VISIBLE) {
					showPopup();
				}

			}
		});
	}

	void showPopup() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = this.getLayoutInflater();
		builder.setTitle("Claim your Gift");
		builder.setView(
				inflater.inflate(R.layout.lottery_popup, null))
				.setPositiveButton("Claim",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The fields are looked up on the dialog because the popup layout
								// is inflated into the dialog, not into the activity.
								AlertDialog alertDialog = (AlertDialog) dialog;

								EditText tempName = (EditText) alertDialog
										.findViewById(R.id.username);
								String nameStr = tempName.getText().toString();
								EditText tempMail = (EditText) alertDialog
										.findViewById(R.id.emailAddr);
								String emailStr = tempMail.getText().toString();
								// Both fields must be non-empty, and no trimming is done, so text
								// made only of spaces is accepted.
								if (nameStr.length() != 0
										&& emailStr.length() != 0) {

									// This local list shadows the field, which keeps the device-id
									// list unchanged for the check request.
									List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
									nameValuePairs.add(new BasicNameValuePair(
											"name", nameStr));
									nameValuePairs
											.add(new BasicNameValuePair(
													"email", emailStr));
									nameValuePairs.add(new BasicNameValuePair(
											"random_number", randomCode));
									new NetworkGlobals.PerformAsyncTaskProcess(2,
											ScratchOff.this,
											Globals.URL_LOTTERY_SUBMIT_WINNER,
											null, nameValuePairs, "scratchOff",
											checkReceiver, true).execute();
								} else {
									Globals.showAlert(ScratchOff.this,
											"Scratchoff",
											"Please enter all the fields",
											false);
								}
							}
						});

		builder.show();
	}

	private BroadcastReceiver checkReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// The receiver unregisters itself at the start of every broadcast, so it handles one
			// reply per request; each request passes checkReceiver again.
			LocalBroadcastManager.getInstance(ScratchOff.this).unregisterReceiver(
					checkReceiver);
			try {
				String message = intent.getStringExtra("message");
				Log.v("trace", "message : " + message);

				if (message.trim().length() == 0) {
					return;
				}
				// An empty randomCode means this is a trial or check reply, and a set randomCode
				// means this is the reply to a claim.
				if (randomCode.length() == 0) {

					JSONObject json = new JSONObject(message);

					if (!json.getBoolean("status")) {
						Log.v("trace", "touch : " + touch);
						// After a scratch, a failed check is shown in the label; a failed trial
						// before any scratch leaves the screen through an alert.
						if (touch) {
							label.setText(json.getString("message"));
						} else {
							Globals.showAlertAndGoBack(ScratchOff.this,
									"",
									json.getString("message"), false);
						}

					} else {
						// A successful trial reply without random_number still sets this, which
						// enables the check request on the first scratch.
						callWebService = true;
						// The test runs on the raw text, so the key is detected wherever it
						// appears in the reply.
						if (message.contains("random_number")) {
							randomCode = json.getString("random_number");
							String giftLabel = json.getString("gift");

							labelStr = "Congratulations!! You won \n" + giftLabel
									+ "\nClick the Claim button below to claim your gift.";

							claim.setVisibility(View.VISIBLE);
							label.setText(labelStr);
						}

					}
				} else {
					// The claim reply is compared as plain text rather than parsed as JSON; for
					// example, "1" with a trailing newline passes after trim.
					if (message.length() != 0 && message.trim().equals("1")) {
						Globals.showAlertAndGoBack(ScratchOff.this,
								"ScratchOff",
								"Congratulations. The voucher code has been emailed to you.", false);
					} else {
						Globals.showAlert(ScratchOff.this, "ScratchOff",
								"Error occured. Please try again later.",
								false);
					}
				}

			} catch (JSONException e) {
				// A malformed reply is only logged, and the label and buttons stay as they were.
				e.printStackTrace();
				Log.v("trace", "issue : " + e.getMessage());
			}
		}
	};

	private String getStringFromDate() {
		// Locale.US keeps the formatted digits ASCII on every device locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		return sdf.format(new Date());
	}

	@Override
	public void firstTouched() {

		// PaintView calls this at most once, so a scratch made before a successful trial reply
		// sends no check request.
		if (!touch && callWebService) {
			touch = true;
			new NetworkGlobals.PerformAsyncTaskProcess(2, ScratchOff.this,
					Globals.URL_LOTTERY_CHECK, null, nameValuePairs,
					"scratchOff", checkReceiver, false).execute();
		}

	}
}
