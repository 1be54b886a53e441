/*
 * Shows one staff member's profile from a Staff2Obj passed in the launching Intent: name, title,
 * hours, description, services, four product names and images, and a portfolio gallery. onCreate
 * decides whether to show the appointment button, and with what label, by combining the configured
 * booking types with the member's requestApptType, then wires it to one of three confirmation
 * dialogs. Each dialog repeats the same cancellation notice and, on OK, moves on to a web booking
 * page, the in-app booking or login flow, a reservation request, or Globals.appts. Gallery URLs
 * are copied into static lists on GalleryUrlActivity, which the portfolio button checks before
 * opening that screen.
 */
package com.fenvarix.bellasante;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenvarix.bellasante.bookonline.BookOnline;
import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.constants.Keys;
import com.fenvarix.bellasante.gallery.GalleryUrlActivity;
import com.fenvarix.bellasante.header.Header;
import com.fenvarix.bellasante.integration.BookLogin;
import com.fenvarix.bellasante.integration.CustomLogin;

import java.util.ArrayList;

public class Staff2 extends DynamicPermissionsActivity implements OnClickListener {
    Context ctx;
    /**
     * Static, so it keeps the member most recently shown; it is reassigned in each onCreate and
     * read later by the click handlers, the dialogs and showProduct.
     */
    public static Staff2Obj staff2Obj;
    ImageView profile_pic, prod1_image, prod2_image, prod3_image, prod4_image;
    TextView staff_name, staff_title, staff_desc, prod1, prod2, prod3, prod4, hours, shours;
    EditText staffServices;
    Button portPolio, RequestAppt, call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newmyprofile);
        ctx = this;
        // Lines below call methods on this object before any null check, so the launching Intent
        // must carry a Staff2Obj under the "staff2Obj" key.
        staff2Obj = (Staff2Obj) getIntent().getSerializableExtra("staff2Obj");
        Header header = findViewById(R.id.header);
        header.setActivityAndTitle(this, staff2Obj.getName());
        staff_name = findViewById(R.id.staff_name);
        staff_title = findViewById(R.id.staff_title);
        hours = findViewById(R.id.days);
        shours = findViewById(R.id.shours);
        staff_desc = findViewById(R.id.staff_desc);
        prod1 = findViewById(R.id.prod_text1);
        prod2 = findViewById(R.id.prod_text2);
        prod3 = findViewById(R.id.prod_text3);
        prod4 = findViewById(R.id.prod_text4);
        staffServices = findViewById(R.id.staff_services);
        prod1_image = findViewById(R.id.prod_image1);
        prod2_image = findViewById(R.id.prod_image2);
        prod3_image = findViewById(R.id.prod_image3);
        prod4_image = findViewById(R.id.prod_image4);
        profile_pic = findViewById(R.id.profile_pic);
        portPolio = findViewById(R.id.portfolio);
        RequestAppt = findViewById(R.id.request_appt);
        call = findViewById(R.id.call);
        Globals.log(Staff2.this, "Globals.getBookingTypes(this) : " + Globals.getBookingTypes(Staff2.this));
        // The comparison ignores case, so "No", "no" and "NO" all hide the button; any other value
        // goes on to the booking-type checks, which can still hide it.
        if (staff2Obj.show_staff_request_appt.equalsIgnoreCase("No")) {
            RequestAppt.setVisibility(View.GONE);
        } else {
            RequestAppt.setVisibility(View.VISIBLE);
            // Branch order decides the label. Type "3" with both booking types gives "Request
            // Service"; type "3" with only BOOK_ONLINE falls to "Book Online"; type "3" with only
            // REQUEST_A_NEW_APPT reaches "Request a new Appt"; type "1" without BOOK_ONLINE
            // matches nothing and hides the button.
            if (Globals.getBookingTypes(Staff2.this).contains(Keys.BOOK_ONLINE) &&
                    Globals.getBookingTypes(Staff2.this).contains(Keys.REQUEST_A_NEW_APPT) &&
                    staff2Obj.requestApptType.equals("3")) {
                RequestAppt.setText("Request Service");
                RequestAppt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bookPopup();
                    }
                });
            } else if (Globals.getBookingTypes(Staff2.this).contains(Keys.BOOK_ONLINE) &&
                    (staff2Obj.requestApptType.equals("1") ||
                            staff2Obj.requestApptType.equals("3"))) {
                RequestAppt.setText("Book Online");
                RequestAppt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bookPopup1();
                    }
                });
            } else if (Globals.getBookingTypes(Staff2.this).contains(Keys.REQUEST_A_NEW_APPT) &&
                    (staff2Obj.requestApptType.equals("2") ||
                            staff2Obj.requestApptType.equals("3"))) {
                RequestAppt.setText("Request a new Appt");
                RequestAppt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bookPopup2();
                    }
                });
            } else {
                RequestAppt.setVisibility(View.GONE);
            }
        }
        staff_name.setText(staff2Obj.getName());
        staff_title.setText(staff2Obj.getDesignation());
        // TextUtils.isEmpty treats both null and "" as empty, so a member without their own hours
        // shows the salon-wide hours under the "Salon Hours" heading instead.
        if (staff2Obj != null && !TextUtils.isEmpty(staff2Obj.getHours())) {
            shours.setText("My Hours");
            hours.setText(staff2Obj.getHours());
        } else {
            shours.setText("Salon Hours");
            hours.setText(Globals.getSalonHours(this));
        }
        // Html.fromHtml turns markup in the description into styled text rather than showing the
        // raw tags.
        staff_desc.setText(Html.fromHtml(staff2Obj.getDescription()));
        staffServices.setText(staff2Obj.getStaff_services());
        prod1.setText(staff2Obj.getProduct1_name());
        prod2.setText(staff2Obj.getProduct2_name());
        prod3.setText(staff2Obj.getProduct3_name());
        prod4.setText(staff2Obj.getProduct4_name());

        // An image loads only when its URL is non-blank after trimming; otherwise the view keeps
        // its layout default. The profile picture is cropped to fill 500x500, while product images
        // are scaled to fit inside 200x200, keeping their aspect ratio.
        if (staff2Obj.getImage().trim().length() > 0) {
            Picasso.get().load(staff2Obj.getImage())
                    .placeholder(R.drawable.loading_icon).resize(500, 500).centerCrop().into(profile_pic);
        }
        if (staff2Obj.getProduct1().trim().length() > 0) {
            Picasso.get().load(staff2Obj.getProduct1())
                    .placeholder(R.drawable.loading_icon).resize(200, 200).centerInside().into(prod1_image);
        }
        if (staff2Obj.getProduct2().trim().length() > 0) {
            Picasso.get().load(staff2Obj.getProduct2())
                    .placeholder(R.drawable.loading_icon).resize(200, 200).centerInside().into(prod2_image);
        }
        if (staff2Obj.getProduct3().trim().length() > 0) {
            Picasso.get().load(staff2Obj.getProduct3())
                    .placeholder(R.drawable.loading_icon).resize(200, 200).centerInside().into(prod3_image);
        }
        if (staff2Obj.getProduct4().trim().length() > 0) {
            Picasso.get().load(staff2Obj.getProduct4())
                    .placeholder(R.drawable.loading_icon).resize(200, 200).centerInside().into(prod4_image);
        }

        // The gallery field is a comma-separated URL list; blank entries (an empty field splits
        // into one) are skipped, so a member with no gallery gets "No Gallery found." below.
        String[] gall = staff2Obj.getGallery_url().split(",");
        // The static lists are replaced rather than appended to, so the gallery shows only this
        // member's URLs. Each URL gets an empty name and description so all three lists stay the
        // same length and aligned by index.
        GalleryUrlActivity.items = new ArrayList<>();
        GalleryUrlActivity.itemNames = new ArrayList<>();
        GalleryUrlActivity.itemdesc = new ArrayList<>();
        for (int i = 0; i < gall.length; i++) {
            if (gall[i].trim().length() == 0)
                continue;
            // Entries are stored untrimmed, so "a.jpg, b.jpg" stores " b.jpg" with its leading
            // space.
            GalleryUrlActivity.items.add(gall[i]);
            GalleryUrlActivity.itemNames.add("");
            GalleryUrlActivity.itemdesc.add("");
        }

        portPolio.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The size is read at click time from the static list filled in onCreate, so an
                // empty gallery gives an alert instead of an empty GalleryUrlActivity.
                if (GalleryUrlActivity.items.size() != 0) {
                    Intent in = new Intent(Staff2.this, GalleryUrlActivity.class);

                    startActivity(in);
                } else {
                    Globals.showAlert(Staff2.this, "My Works", "No Gallery found.");
                }
            }
        });


        call.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Placing the call is left to Call, which receives only this activity's Context.
                Call num = new Call();
                num.call(ctx);

            }
        });
    }

    /**
     * Sets LOGIN_TYPE to 3 before navigating, so whichever screen opens can read it. A non-blank
     * stored "slc_id" goes straight to BookOnline. Otherwise LOGIN_SCREEN_TYPE 1 opens BookLogin,
     * and any other value opens CustomLogin.
     */
    void bookOnline() {
        Globals.LOGIN_TYPE = 3;

        if (Globals.loadPreferences(ctx, "slc_id").trim().length() > 0)
            startActivity(new Intent(ctx, BookOnline.class));
        else {

            if (Globals.LOGIN_SCREEN_TYPE == 1)
                startActivity(new Intent(ctx, BookLogin.class));
            else
                startActivity(new Intent(ctx, CustomLogin.class));
        }
    }

    /**
     * Opens the stored "appt_url" in a web view titled "Book Online"; when no URL is stored the
     * method does nothing.
     */
    public void requestAppt() {
        String apt_url = Globals.loadPreferences(ctx, "appt_url");
        if (apt_url.length() == 0) {

        } else {
            Globals.loadUrlInWebView(ctx, "Book Online", apt_url);
        }
    }

    /**
     * Offers a two-item chooser. Item 0 prefers the stored appt_url web page and falls back to
     * bookOnline when it is empty. Item 1 opens Reservation with this member's name, as bookPopup2
     * does.
     */
    void multiOnlineAppt() {
        final String[] items = {"Book Online", "Request a new Appt"};
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("Please choose one");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        String apt_url = Globals.loadPreferences(ctx, "appt_url");
                        if (apt_url.length() > 0) {
                            SpaHome.loadUrlInWebView(
                                    ctx, "BookOnline", apt_url);
                        } else {
                            bookOnline();
                        }
                        break;
                    case 1:
                        Intent in = new Intent(ctx, Reservation.class);
                        in.putExtra("stylist_name", staff2Obj.getName());
                        startActivity(in);
                        break;
                }

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View view) {
        // Maps each product image to its URL, name and 1-based index string. These views receive
        // clicks only if this activity is registered as their listener; onCreate does not register
        // it.
        switch (view.getId()) {
            case R.id.prod_image1:
                showProduct(staff2Obj.getProduct1(), staff2Obj.getProduct1_name(), "1");
                break;
            case R.id.prod_image2:
                showProduct(staff2Obj.getProduct2(), staff2Obj.getProduct2_name(), "2");
                break;
            case R.id.prod_image3:
                showProduct(staff2Obj.getProduct3(), staff2Obj.getProduct3_name(), "3");
                break;
            case R.id.prod_image4:
                showProduct(staff2Obj.getProduct4(), staff2Obj.getProduct4_name(), "4");
                break;
        }
    }

    /**
     * Shows the cancellation notice first; only pressing OK goes on to the reservation request
     * for this stylist, as "Request a new Appt" does in multiOnlineAppt.
     */
    void bookPopup2() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Staff2.this);
        // setCancelable(true) lets Back or an outside tap close the notice without going on; only
        // OK goes on to the reservation request.
        builder.setMessage("WHAT IF I NEED TO CANCEL MY APPOINTMENT?\n" +
                "Since treatments are reserved especially for you, please make any cancellations 24 hours prior to your appointment in order to avoid being charged in full.").setCancelable(true)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent in = new Intent(ctx, Reservation.class);
                        in.putExtra("stylist_name", staff2Obj.getName());
                        startActivity(in);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * After the cancellation notice, OK opens the stored appt_url in a web view titled "Book
     * Online", or calls bookOnline when none is stored, the same choice as item 0 of
     * multiOnlineAppt.
     */
    void bookPopup1() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Staff2.this);
        builder.setMessage("WHAT IF I NEED TO CANCEL MY APPOINTMENT?\n" +
                "Since treatments are reserved especially for you, please make any cancellations 24 hours prior to your appointment in order to avoid being charged in full.").setCancelable(true)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String apt_url = Globals.loadPreferences(ctx, "appt_url");
                        if (apt_url.length() > 0) {
                            SpaHome.loadUrlInWebView(
                                    ctx, "Book Online", apt_url);
                        } else {
                            bookOnline();
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Used for the "Request Service" label, the case where both booking types are enabled and
     * requestApptType is "3". OK hands the choice to Globals.appts instead of picking a screen
     * here.
     */
    void bookPopup() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Staff2.this);
        builder.setMessage("WHAT IF I NEED TO CANCEL MY APPOINTMENT?\n" +
                "Since treatments are reserved especially for you, please make any cancellations 24 hours prior to your appointment in order to avoid being charged in full.").setCancelable(true)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The member is passed as "staff@" plus the name, so a member named X is
                        // sent as "staff@X"; the staff list activity is read from a static field
                        // on Staff2List.
                        Globals.appts(Staff2List.staffactivity, Staff2.this, ctx, false, "staff@" + staff2Obj.getName(), "", "");
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only a zero-length URL stops here, because it is not trimmed first. A whitespace-only URL,
     * whose image onCreate skipped, still opens StaffProduct. The product index is trimmed and
     * passed along with the member's staff id.
     */
    void showProduct(String img, String pname, String pid) {
        if (img.length() == 0)
            return;
        Intent in = new Intent(Staff2.this, StaffProduct.class);
        in.putExtra("image", img);
        in.putExtra("prod_name", pname);
        in.putExtra("prod_id", pid.trim());
        in.putExtra("staff_id", staff2Obj.getStaff_id());
        startActivity(in);
    }

    /**
     * Reports whether a package with this name is installed: a successful lookup returns true, and
     * NameNotFoundException returns false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Same lookup as appInstalledOrNot, and it gives the same result for the same package name.
     */
    private boolean appInstalledOrNot1(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Tries to launch the Instagram app and then, separately, the Facebook app by package name. A
     * null launch intent is turned into NameNotFoundException, so a missing app is only logged.
     * The second launch runs whether or not the first one succeeded.
     */
    private void openApp() {
        PackageManager manager = getPackageManager();
        Intent i = null;

        try {
            i = manager.getLaunchIntentForPackage("com.instagram.android");
            if (i == null) {
                Log.d("MainActivity", "intent==null");
                throw new PackageManager.NameNotFoundException();
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

        Intent i2 = null;

        try {
            i2 = manager.getLaunchIntentForPackage("com.facebook.android");
            if (i2 == null) {
                Log.d("MainActivity", "intent==null");
                throw new PackageManager.NameNotFoundException();
            }
            i2.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(i2);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns false, which reports the touch as not handled. Its parameters differ from
     * Activity.onTouchEvent(MotionEvent), so it overloads that method rather than overriding it,
     * and the activity's touch handling does not go through it.
     */
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        return false;
    }
}
