/*
 * Collects a suggestion from five text fields and posts it to the server on a background task. On
 * each Send click the handler copies the field text into the activity's String fields. It then
 * checks that none is empty and that the email passes Globals.emailValidate. Only then does it
 * start SendSuggestion, whose doInBackground reads those copied strings. A progress dialog covers
 * the request from onPreExecute until onPostExecute.
 */
package com.fenvarix.bellasante;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.customviews.CustomProgressDialog;
import com.fenvarix.bellasante.header.Header;

public class ContactForm extends Activity {
	EditText name, phone, email, subject, message;
	Button send;
	/**
	 * Copies of the field text taken on each Send click, so the worker thread reads plain strings
	 * and never touches the views.
	 */
	String nameStr, phoneStr, emailStr, subjectStr, messageStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_form);

		// Hides the soft keyboard for this window as the screen opens.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

		Header h = (Header) findViewById(R.id.header);
		h.setActivityAndTitle(this, "Suggestions");

		name = (EditText) findViewById(R.id.name);
		email = (EditText) findViewById(R.id.email);
		phone = (EditText) findViewById(R.id.phone);
		subject = (EditText) findViewById(R.id.subject);
		message = (EditText) findViewById(R.id.message);

		send = (Button) findViewById(R.id.send);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nameStr = name.getText().toString();
				emailStr = email.getText().toString();
				phoneStr = phone.getText().toString();
				subjectStr = subject.getText().toString();
				messageStr = message.getText().toString();

				// Only length is checked, so a field holding just a space, such as name " ",
				// counts as filled.
				if (nameStr.length() > 0 && emailStr.length() > 0 && phoneStr.length() > 0 && subjectStr.length() > 0 && messageStr.length() > 0) {
					if (!Globals.emailValidate(emailStr)) {
						Toast.makeText(ContactForm.this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
					} else {
						// A fresh task is made per click because an AsyncTask instance can be
						// executed only once.
						new SendSuggestion().execute();
					}
				} else {
					Toast.makeText(ContactForm.this, "Please enter all details", Toast.LENGTH_SHORT).show();
				}

			}
		});
	}

	class SendSuggestion extends AsyncTask<Void, String, String> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Created on the UI thread here and dismissed in onPostExecute, which also runs on the
			// UI thread.
			pd = new CustomProgressDialog(ContactForm.this);
			pd.setMessage("Sending..");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Runs off the UI thread and sends the strings copied by the click handler just before
			// execute.
			return ServerMethod.contactForm(Globals.CONTACT_FORM, nameStr, emailStr, phoneStr, subjectStr, messageStr);
		}

		@Override
		protected void onPostExecute(String result) {
			// An empty reply means the form was not sent: the screen stays with the typed text.
			// Any other reply shows the thank-you alert and goes back.
			super.onPostExecute(result);
			pd.dismiss();
			if (result.equals("")) {
				Globals.showAlert(ContactForm.this, "", "Cannot connect to the server. Please try again later.");
				return;
			}
			Globals.showAlertAndGoBack(ContactForm.this, "Thank you!", "Your message has been sent successfully.");
		}
	}
}
