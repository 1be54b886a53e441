/*
 * A corporate-office menu screen whose six icons all route through one onClick to SpaHome helpers:
 * contact, about, gift cards, staff, gallery and reviews. The switch also lists messages, account,
 * back and specials ids, though onCreate attaches this listener only to the six icons. The account
 * path reads a stored slc_id. With an id, DownloadAppointments fetches that customer's
 * appointments and opens ConfirmAppts. With no id, it opens BookLogin. slcidStr is the state
 * shared between account() and the background task, so it is set before the task starts.
 */
package com.fenvarix.bellasante;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.customviews.CustomProgressDialog;
import com.fenvarix.bellasante.footer.HomeFooter;
import com.fenvarix.bellasante.integration.BookLogin;
import com.fenvarix.bellasante.integration.ConfirmAppts;

import org.json.JSONException;
import org.json.JSONObject;

public class CorporateOfficeActivity extends Activity implements OnClickListener{

	ImageView  b1, b2, b3, b4, b5,b6;
	View headerBack;
	HomeFooter homeFooter;
	private String slcidStr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_corporate);

		headerBack = findViewById( R.id.finish );

		b1 = (ImageView) findViewById(R.id.c_ic1);
		b2 =(ImageView) findViewById(R.id.c_ic2);
		b3 = (ImageView) findViewById(R.id.c_ic3);
		b4 = (ImageView) findViewById(R.id.c_ic4);
		b5 = (ImageView) findViewById(R.id.c_ic5);
		b6 = (ImageView) findViewById(R.id.c_ic6);
		
		homeFooter=(HomeFooter) findViewById(R.id.layoutFooter);
		// The footer gets this activity so its own buttons can act on it.
		homeFooter.setActivity(this);

		
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);
		b5.setOnClickListener(this);
		b6.setOnClickListener(this);



	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.c_ic1:
			SpaHome.contactUs(this);
			break;
		case R.id.c_ic2:
			SpaHome.aboutUs(this);
			break;
		case R.id.c_ic3:
			SpaHome.giftCards(this);
			break;
		case R.id.c_ic4:
			SpaHome.dyService("Staff", Globals.staff2);
			break;

		case R.id.c_ic5:
			SpaHome.dyService("Gallery", Globals.gallery);
			break;
		case R.id.c_ic6:
			SpaHome.reviews(this);
			break;
			
		case R.id.messages:
			SpaHome.messages(this);
			break;

			
		case R.id.myaccount:
			this.account();
			break;	
			
		case R.id.finish:
			this.onBackPressed();
			break;
		case R.id.specials:
			SpaHome.specials(this);
			break;	
			
		default:
			break;
		}
	}
	
	void account(){
		// A global flag set on every account entry, whichever branch follows.
		Globals.LOGIN_TYPE = 1;
		slcidStr = Globals.loadPreferences(this, "slc_id");

		// trim makes a stored id of only spaces count as no id, sending the user to login.
		if (slcidStr.trim().length() > 0) {
			new DownloadAppointments().execute();
		} else {
			Appts();
		}
	}
	
	void Appts() {
		Intent i = new Intent(this, BookLogin.class);
		startActivity(i);
	}
	
	public class DownloadAppointments extends AsyncTask<Void, Integer, String> {
		ProgressDialog pd;
		String txt;

		@Override
		protected String doInBackground(Void... params) {
			// Runs off the UI thread with the slcidStr that account() loaded just before execute.
			return new ServerMethod().getSlcAppts(Globals.URL_SLC_APPTS, slcidStr);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.cancel();

			// An empty reply is treated as a failed connection.
			if (result.equals("")) {
				Globals.showAlert(CorporateOfficeActivity.this, "", "Cannot connect to the server. Please try again later.");
				return;
			}

			// Only replies whose text contains "status" are parsed. Any other non-empty reply just
			// closes the dialog and leaves the screen as it is.
			if (result.contains("status")) {
				try {
					JSONObject json = new JSONObject(result);

					// The key is found by a plain substring test on the raw text. "MILL" or "Biz"
					// sets the flag true, and any other value sets it false. With no such text the
					// static flag keeps whatever value it held before.
					if (result.contains("appt_type")) {
						String apptType = json.getString("appt_type");
						if (apptType.equalsIgnoreCase("mill") || apptType.equalsIgnoreCase("biz")) {
							ConfirmAppts.isMillorBiz = true;
						} else {
							ConfirmAppts.isMillorBiz = false;
						}
					}

					Intent i = new Intent(CorporateOfficeActivity.this, ConfirmAppts.class);
					startActivity(i);

				} catch (JSONException e) {
					e.printStackTrace();
					Globals.showAlert(CorporateOfficeActivity.this, "", "Cannot connect to the server. Please try again later.");
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(CorporateOfficeActivity.this);
			pd.setMessage("Loading..");
			pd.show();
		}
	}
}
