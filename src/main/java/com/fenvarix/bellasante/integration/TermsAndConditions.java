/*
 * Shows the salon's terms text on a screen that reuses the about-us layout, with that layout's two
 * extra buttons hidden. onCreate sets up the header and footer and then starts GetTerms. GetTerms
 * fetches the raw response for the configured salon id off the main thread. Its onPostExecute then
 * parses the response on the UI thread and writes the "terms" string into the content view. If
 * parsing fails, the view's text stays unchanged.
 */
package com.fenvarix.bellasante.integration;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.fenvarix.bellasante.R;
import com.fenvarix.bellasante.ServerMethod;
import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.footer.Footer;
import com.fenvarix.bellasante.header.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class TermsAndConditions extends Activity implements OnClickListener{
	TextView content;
	Context ctx;
	String terms;
	TextView tvcontent;
	Button newsletterButton, ourTeamButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		ctx = this;
		Header header = (Header) findViewById(R.id.header);
		header.setActivityAndTitle(this, "Terms & Conditions");
		
		ourTeamButton = (Button) findViewById(R.id.ourteam);
		newsletterButton = (Button) findViewById(R.id.newsletter);
		// Both buttons are set to GONE rather than INVISIBLE, so they take up no space in the
		// shared layout on this screen.
		newsletterButton.setVisibility(View.GONE);
		ourTeamButton.setVisibility(View.GONE);
		
		content = (TextView)findViewById(R.id.content);
		content.setTextColor(Color.WHITE);
		Footer footer = (Footer)findViewById(R.id.footer);
	    footer.setActivity(this);
	    tvcontent = (TextView)findViewById(R.id.content);
	    // Started last so that content is already assigned before onPostExecute writes to it.
	    new GetTerms().execute();
	}
	
	class GetTerms extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... params) {
			// The salon id from Globals is appended as the final path segment, so each salon build
			// fetches its own terms.
			String url = "https://salon-api.example/API/terms/"+Globals.SALON_ID;
			return ServerMethod.getSourceCode(url);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			try {
				JSONObject obj = new JSONObject(result);
				// getString throws JSONException when the "terms" key is absent, which the catch
				// below turns into a logged stack trace.
				content.setText(obj.getString("terms"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
}
