/*
 * Drives the staff list screen against the test server. Each test launches it with a title and
 * module id, waits for its rows, then checks the rows shown, what a tap on a row does, and the
 * alerts for an empty or unreadable reply. The helpers at the end build the launch intent, wait
 * for a given row count and read one row's name.
 */
package com.fenvarix.bellasante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.bellasante.constants.Globals;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StaffListTest extends AppTestBase {

    @Test
    public void theStaffTileListsTheModuleInOrderAndATapOpensTheProfile() throws Exception {
        Staff2List list = launch(Staff2List.class, staff("Staff", 7));
        ListView rows = rows(list, 3);
        // With no recycled view, the adapter builds a fresh row, and the test then fires that
        // row's click.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("Marco Bruni", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("Barber", ((TextView) first.findViewById(R.id.designation)).getText().toString());
        assertEquals("Julia Weiss", name(rows, 1));
        first.performClick();
        // The tap starts a new screen that carries the chosen member as a serialized extra. Its id
        // and services must match the first row's record, and the module id is expected to be kept
        // in a global.
        Staff2Obj member = (Staff2Obj) next(list).getSerializableExtra("staff2Obj");
        assertEquals("12", member.getStaff_id());
        assertEquals("203", member.getStaff_services());
        assertEquals(7, Globals.STAFF_ID_2);
    }

    @Test
    public void aChooserTapFinishesWithTheName() throws Exception {
        // With fromStaff false, the list acts as a chooser: a tap finishes the screen with
        // RESULT_OK and returns the name instead of opening a profile.
        Staff2List list = launch(Staff2List.class, staff("Staff", 7).putExtra("fromStaff", false));
        rows(list, 3).getAdapter().getView(0, null, null).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("Ana Lopes", shadowOf(list).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void theAccountListsTheClientsStylists() throws Exception {
        // Listing the stylists of client 5001 gives two rows rather than the module's three.
        Staff2List list = launch(Staff2List.class, staff("My Service Providers", 7).putExtra("fromStaff", false)
                .putExtra("fromAccount", true).putExtra("slc_id", "5001"));
        assertEquals("Julia Weiss", name(rows(list, 2), 1));
    }

    @Test
    public void anEmptyListSaysNoStaffFoundAndLeaves() throws Exception {
        Staff2List list = launch(Staff2List.class, staff("Staff", 9));
        // Module 9 has no staff. The count check below makes sure the alert appeared just once,
        // and after the main looper runs, the screen must be finishing.
        alert("No Staff found.").dismiss();
        assertEquals(1, ShadowAlertDialog.getShownDialogs().stream()
                .filter(d -> "No Staff found.".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).count());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
    }

    @Test
    public void anUnreadableReplySaysNoStaffOrNoServiceProviders() throws Exception {
        // Every request now gets an HTML page instead of JSON, and the alert wording follows the
        // title the screen was launched with.
        answerAll("<html>busy</html>");
        launch(Staff2List.class, staff("Staff", 7));
        alert("No Staff");
        launch(Staff2List.class, staff("My Service Providers", 7));
        alert("No Service Providers");
    }

    @Test
    public void aRecordMissingAKeyIsLeftOut() throws Exception {
        // Takes the server's reply for module 7, strips the hours key from its second record and
        // serves that for every request, so only two rows should remain.
        JSONArray staff = new JSONArray(ServerMethod.getSourceCode(Globals.STAFF2_URL_DYN + 7));
        staff.getJSONObject(1).remove("hours");
        answerAll(staff.toString());
        ListView rows = rows(launch(Staff2List.class, staff("Staff", 7)), 2);
        assertEquals("Julia Weiss", name(rows, 1));
    }

    private Intent staff(String title, int module) {
        return new Intent(app, Staff2List.class).putExtra("title", title).putExtra("module_id", module);
    }

    private static ListView rows(Activity list, final int count) throws Exception {
        final ListView rows = (ListView) list.findViewById(R.id.listView1);
        // Rows appear only once the reply is loaded, so this waits until the list holds exactly
        // the expected count.
        waitFor(() -> rows.getCount() == count);
        return rows;
    }

    private static String name(ListView rows, int position) {
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.name)).getText().toString();
    }
}
