/*
 * Shows one staff product image and lets a logged-in user ask to pick that product up. navigate
 * packs the product name, image, product id and staff id into the intent that onCreate reads.
 * Tapping the pick-up button checks the stored "slc_id" preference: when present, pickAsync sends
 * the product, customer and staff ids along with Globals.SALON_ID and Globals.STAFF_ID_2, which
 * Staff2List sets, and reports the reply in an alert. When absent, an alert offers to open
 * BookLogin.
 */
package com.fenvarix.bellasante;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.header.Header;
import com.fenvarix.bellasante.integration.BookLogin;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffProduct extends Activity implements View.OnClickListener {

    /**
     * Request code for the login screen; onActivityResult only logs, so after logging in the user
     * must tap pick up again.
     */
    private static final int LOGIN_REQUEST_CODE = 250;
    ImageView staffProduct;
    Context ctx;
    String staffid;

    /**
     * Extra keys shared by navigate and onCreate, so both sides must use these constants.
     */
    private static final String PROD_NAME = "prod_name";
    private static final String IMAGE = "image";
    private static final String PROD_ID = "prod_id";
    private static final String STAFF_ID = "staff_id";
    String url, proId;

    Button pickup;

    public static void navigate(Context context, String prod_name, String prod_img, String prod_id,String staffID) {
        Intent intent = new Intent(context, StaffProduct.class);
        intent.putExtra(PROD_NAME, prod_name);
        intent.putExtra(IMAGE, prod_img);
        intent.putExtra(PROD_ID, prod_id);
        intent.putExtra(STAFF_ID,staffID);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_product_desc);
        ctx = this;

        // read the product details from the intent
        String productName = getIntent().getStringExtra(PROD_NAME);
        proId = getIntent().getStringExtra(PROD_ID);
        staffid = getIntent().getStringExtra(STAFF_ID);

        pickup = findViewById(R.id.pick_up);
        pickup.setVisibility(View.VISIBLE);
        pickup.setOnClickListener(this);

        // title of the activity
        String activityTitle = "Product";
        // Falls back to "Product" when the name extra is missing or empty.
        if (productName != null && productName.length() != 0) {
            activityTitle = productName;
        }

        ((Header) findViewById(R.id.header)).setActivityAndTitle(this, activityTitle);
        // The image value goes to Picasso unchanged, with no placeholder or resizing.
        url = getIntent().getStringExtra(IMAGE);
        staffProduct = (ImageView) findViewById(R.id.product_image);
        //set image
        Picasso.get().load(url).into(staffProduct);

    }

    private void showAlert(String title, String message) {

         AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(title);
        alert.setMessage(message);
        // Not cancelable, so the user must choose Cancel or Login.
        alert.setCancelable(false);

        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes this whole screen, not just the dialog.
                        finish();
                    }

                });

        alert.setPositiveButton("Login",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The global login type is set before BookLogin is started for a result
                        // under LOGIN_REQUEST_CODE.
                        Globals.LOGIN_TYPE = 5;
                        startActivityForResult(new Intent(ctx, BookLogin.class),
                                LOGIN_REQUEST_CODE);
                    }

                });

        alert.create().show();
    }

    @Override
    public void onClick(View v) {
        // A stored, non-empty slc_id counts as logged in, and the same value is sent as the
        // customer id in the request.
        if (!Globals.loadPreferences(ctx,"slc_id").isEmpty() && Globals.loadPreferences(ctx,"slc_id") != null) {
            // The current time is only logged; it is not sent with the request.
            Date date = Calendar.getInstance().getTime();
            Log.d("Date", date + "");
            new pickAsync().execute();
        } else
            showAlert("Pick up", "Please login to pick up the product");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        // Results from the login screen are only logged; nothing here starts the pick-up.
        Globals.log("requestCode : " + requestCode);
        Globals.log("resultCode : " + resultCode);
        Globals.log("data : " + data);
    }

    class pickAsync extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... params) {
            Log.d("Date", Globals.loadPreferences(ctx,"slc_id"));
            // The endpoint path combines SALON_ID with STAFF_ID_2, so it uses whatever module id
            // the last Staff2List screen stored.
            return ServerMethod.pickProd("https://api.example/wssaloninfo/insert_staff2_products/" + Globals.SALON_ID + "/"
                    + Globals.STAFF_ID_2, proId, Globals.loadPreferences(ctx,"slc_id"), staffid);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            JSONObject response;
            try {
                // A reply that is not JSON, or any "status" other than true, shows the retry
                // alert.
                response = new JSONObject(result);
                // Comparing via toString accepts either a JSON boolean true or the string "true";
                // a missing "status" key makes get throw JSONException, which the catch treats as
                // failure.
                if (response.get("status").toString().equals("true")) {
                    Globals.showAlertAndGoBack(ctx, "", "Your request has been sent to our team");
                } else {
                    Globals.showAlertAndGoBack(ctx, "", "Something went wrong!. Please try again");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Globals.showAlertAndGoBack(ctx, "", "Something went wrong!. Please try again");
            }
        }
    }


}
