/*
 * Checks the product pick-up screen, which a plain activity opens through its navigate entry
 * point. The tests press pick up as a signed-in client, as a guest answering the login prompt
 * either way, and for a product the server refuses, then check the alerts, the recorded requests
 * and whether the screen finishes.
 */
package com.fenvarix.bellasante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.integration.BookLogin;

import org.junit.Test;

public class StaffProductTest extends AppTestBase {

    @Test
    public void aSignedInClientPicksUpAProduct() throws Exception {
        // A saved slc_id is what lets the pick-up go through here.
        Globals.savePreferences(app, "slc_id", "5001");
        StaffProduct product = open("Argan Oil Serum", "1");
        assertEquals("Argan Oil Serum", HomeTest.title(product));
        click(product, R.id.pick_up);
        alert("Your request has been sent to our team").dismiss();
        assertEquals("5001", server.pickups().get(0).get("slc_id"));
        assertEquals("11", server.pickups().get(0).get("staff_id"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(product.isFinishing());
    }

    @Test
    public void withoutLoginThePickUpAsksToLogInOrLeave() throws Exception {
        StaffProduct product = open("Argan Oil Serum", "1");
        click(product, R.id.pick_up);
        // The positive button must start the login screen, while a second prompt's negative button
        // finishes the product screen.
        alert("Please login to pick up the product").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BookLogin.class.getName(), started(next(product)));
        click(product, R.id.pick_up);
        alert("Please login to pick up the product").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(product.isFinishing());
    }

    @Test
    public void aRefusedRequestSaysSomethingWentWrong() throws Exception {
        Globals.savePreferences(app, "slc_id", "5001");
        // With no name, the title falls back to Product, and slot 3 for staff 11 is refused, so no
        // pick-up is recorded.
        StaffProduct product = open(null, "3");
        assertEquals("Product", HomeTest.title(product));
        click(product, R.id.pick_up);
        alert("Something went wrong!. Please try again");
        assertTrue(server.pickups().isEmpty());
    }

    private StaffProduct open(String name, String productId) throws Exception {
        android.app.Activity caller = launch(android.app.Activity.class, null);
        // Staff id 11 and the product id travel through navigate, and the image points at the test
        // server's image path.
        StaffProduct.navigate(caller, name, server.baseUrl() + "/images/argan.png", productId, "11");
        return (StaffProduct) open(next(caller));
    }
}
