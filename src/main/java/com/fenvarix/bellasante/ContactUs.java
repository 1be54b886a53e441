/*
 * Loads contact text from the server when the screen opens and shows it in a TextView.
 * DownloadFilesTask fetches Globals.CONTACT_US off the UI thread and parses the JSON reply. It
 * joins config_contactus and config_emailid into txt. onPostExecute cancels the progress dialog,
 * alerts when nothing was parsed, and shows the text.
 */
package com.fenvarix.bellasante;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.customviews.CustomProgressDialog;
import com.fenvarix.bellasante.footer.Footer;
import com.fenvarix.bellasante.header.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs extends Activity {
	Context ctx;
	TextView tv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);

		ctx = this;
		tv = (TextView) findViewById(R.id.textView2);

		Header header = (Header) findViewById(R.id.header);
		header.setActivityAndTitle(this, "CONTACT US");

		Footer f = (Footer) findViewById(R.id.footer);
		f.setActivity(this);

		new DownloadFilesTask().execute();

	}

	private class DownloadFilesTask extends AsyncTask<Void, Integer, Boolean> {
		ProgressDialog pd;
		/**
		 * Written only in doInBackground on a successful parse and read in onPostExecute, which
		 * runs after it.
		 */
		String txt;

		@Override
		protected Boolean doInBackground(Void... params) {
			String sourceCode = ServerMethod.getSourceCode(Globals.CONTACT_US);
			JSONObject jObj;
			try {
				jObj = new JSONObject(sourceCode);
				// Example: {"config_contactus":"Open daily","config_emailid":"x"} gives "Open
				// daily\nEmail:x".
				txt = jObj.getString("config_contactus") + "\n" + "Email:"+jObj.getString("config_emailid");
			} catch (JSONException e) {
				// A reply that is not JSON, or lacks either key, lands here and leaves txt unset.
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			pd.cancel();

			// txt stays null when the reply could not be read.
			if (txt == null) {
				Globals.showAlert(ctx, "", "Cannot connect to the server. Please try again later.");
			}
			tv.setText(txt);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(ContactUs.this);
			pd.setMessage("Loading..");
			pd.show();
		}
	}
}
