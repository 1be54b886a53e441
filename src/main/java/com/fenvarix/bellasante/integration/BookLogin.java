/*
 * Reads the email and password fields when the login button is tapped and sends them through
 * Utils.makeServiceCall, whose reply arrives on the main thread as JSON. The screen that follows a
 * success depends on the shared static Globals.LOGIN_TYPE, which is read when the reply arrives,
 * not when the screen opens.
 */
package com.fenvarix.bellasante.integration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenvarix.bellasante.R;
import com.fenvarix.bellasante.bookonline.BookOnline;
import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.header.Header;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.ServiceResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Login: on success the reply's slc_id is saved as the preference "slc_id", Globals.LOGIN_TYPE
 * picks what opens next (1 the appointments, 3 BookOnline) and the screen finishes with RESULT_OK;
 * a refusal shows the server's message.
 */
public class BookLogin extends Activity {
    EditText email, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_login);
        ((Header) findViewById(R.id.header)).setActivityAndTitle(this, "Login");
        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /**
     * Fields are sent as typed, untrimmed, and an empty field goes out as an empty form value. An
     * unreachable server never reaches this listener, because makeServiceCall shows its own
     * Cannot-connect alert instead.
     */
    void login() {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email.getText().toString());
        params.put("password", password.getText().toString());
        Utils.makeServiceCall(this, Globals.URL_LOGIN, params, new ServiceResponseListener() {
            @Override
            public void onServiceResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // A reply with no status key lands in the catch below. So does a success
                    // without slc_id, and in that case nothing is saved.
                    if (json.getBoolean("status")) {
                        Globals.savePreferences(BookLogin.this, "slc_id", json.getString("slc_id"));
                        if (Globals.LOGIN_TYPE == 1) {
                            startActivity(new Intent(BookLogin.this, ConfirmAppts.class));
                        } else if (Globals.LOGIN_TYPE == 3) {
                            startActivity(new Intent(BookLogin.this, BookOnline.class));
                        }
                        // Reached for every LOGIN_TYPE, so with a type other than 1 or 3 the
                        // screen still closes with RESULT_OK but opens nothing.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Globals.showAlert(BookLogin.this, "Login", json.getString("message"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON from a reachable server gets the same text as an unreachable
                    // server.
                    Globals.showAlert(BookLogin.this, "", "Cannot connect to the server. Please try again later.");
                }
            }
        });
    }
}
