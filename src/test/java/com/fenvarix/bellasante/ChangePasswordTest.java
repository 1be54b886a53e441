/*
 * Tests the change-password screen against three backends: the local SalonServer, a fixed-reply
 * server and a stopped server. Each case checks which alert appears and whether the screen
 * finishes. The first three tests fill the three password fields and tap the button through
 * change; the server is expected to hold client 5002 with old password "secret2". The last test
 * inflates seven data-binding classes from the client library, checks that every public View field
 * is set, and checks the bound values and a row click listener.
 */
package com.fenvarix.bellasante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.wacclientlib.databinding.BookOnlineNextButtonBinding;
import com.fenvarix.wacclientlib.databinding.CategoriesRvItemBinding;
import com.fenvarix.wacclientlib.databinding.SelectedServicesRvItemBinding;
import com.fenvarix.wacclientlib.databinding.ServiceProvidersItemBinding;
import com.fenvarix.wacclientlib.databinding.ServicesListRvItemBinding;
import com.fenvarix.wacclientlib.databinding.StylistsListRvItemBinding;
import com.fenvarix.wacclientlib.databinding.TimeSlotTyplesRvItemBinding;
import com.fenvarix.wacclientlib.pojos.Employee;
import com.fenvarix.wacclientlib.pojos.LocalServiceVo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ChangePasswordTest extends AppTestBase {

    @Test
    public void aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() throws Exception {
        // The saved slc_id selects the client whose password changes; the login check later looks
        // for the same id in the reply.
        Globals.savePreferences(app, "slc_id", "5002");
        ChangePassword screen = launch(ChangePassword.class, null);
        change(screen, "secret1", "fresh22", "fresh22");
        // "secret1" is not the stored old password, so the server refuses the change.
        alert("Old password is incorrect").dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // A refusal keeps the form open so the user can try again.
        assertFalse(screen.isFinishing());

        change(screen, "secret2", "fresh22", "fresh22");
        alert("Password changed successfully").dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen closes only once the success alert is dismissed.
        assertTrue(screen.isFinishing());
        HashMap<String, String> login = new HashMap<>();
        login.put("email", "ben.client@example.com");
        login.put("password", "fresh22");
        // Logging in with the new password through Utils.post confirms that the server stored it;
        // the reply is expected to contain the client id.
        assertTrue(Utils.post(Globals.URL_LOGIN, login).contains("5002"));
    }

    @Test
    public void withTheServerStoppedTheScreenSaysItCannotConnect() throws Exception {
        Globals.savePreferences(app, "slc_id", "5002");
        // Stopping the server before launch makes the request fail to connect.
        server.stop();
        ChangePassword screen = launch(ChangePassword.class, null);
        change(screen, "secret2", "fresh22", "fresh22");
        alert("Cannot connect to the server. Please try again later.");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theHandlerRefusesEmptyMismatchedOrUnchangedPasswordsWithoutSending() throws Exception {
        // Any request that did go out would get a successful reply and its own alert, so the final
        // check below can tell whether anything was sent.
        answerAll("{\"status\":true,\"message\":\"sent\"}");
        ChangePassword screen = launch(ChangePassword.class, null);
        // Each call leaves exactly one thing wrong, in the order the checks are expected to run:
        // empty old, empty new, empty confirm, mismatch, then new equal to old.
        change(screen, "", "fresh22", "fresh22");
        alert("Please enter old password");
        change(screen, "secret2", "", "");
        alert("Please enter new password");
        change(screen, "secret2", "fresh22", "");
        alert("Please enter confirm password");
        change(screen, "secret2", "fresh22", "fresh23");
        alert("Confirm password doesn't match");
        change(screen, "secret2", "secret2", "secret2");
        alert("Password should not match with old password");
        // Waiting 300 ms and draining the looper gives any stray reply time to show its alert. The
        // latest dialog still holding the last validation message shows that nothing was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Password should not match with old password",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theSevenLibraryBindingsInflateWithTheirViewsAndShowTheBoundValues() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(app);
        LinearLayout parent = new LinearLayout(app);
        // Inflated attached to parent, so the binding's root becomes child 0, and llNext must be
        // that root view.
        BookOnlineNextButtonBinding next = BookOnlineNextButtonBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), next.llNext);
        SelectedServicesRvItemBinding selected = SelectedServicesRvItemBinding.inflate(inflater);
        ServiceProvidersItemBinding providers = ServiceProvidersItemBinding.inflate(inflater);
        ServicesListRvItemBinding services = ServicesListRvItemBinding.inflate(inflater);
        StylistsListRvItemBinding stylists = StylistsListRvItemBinding.inflate(inflater);
        // Built through bind on an inflated root, so the bind path is covered as well as inflate.
        TimeSlotTyplesRvItemBinding slots = TimeSlotTyplesRvItemBinding.bind(TimeSlotTyplesRvItemBinding.inflate(inflater).getRoot());
        for (ViewDataBinding binding : new ViewDataBinding[]{next, CategoriesRvItemBinding.inflate(inflater), selected,
                providers, services, stylists, slots}) {
            // The generated view fields are declared on the binding's abstract superclass, so
            // getSuperclass is needed; getFields returns only public fields.
            for (Field field : binding.getClass().getSuperclass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    // The field name is the failure message, so a missing view is named in the
                    // failure.
                    assertNotNull(field.getName(), field.get(binding));
                }
            }
        }
        LocalServiceVo service = new LocalServiceVo();
        service.setServiceName("Balayage");
        service.setAmount("120");
        Employee employee = new Employee();
        employee.setFirstname("Ana");
        employee.setLastname("Lopes");
        // The one-element array lets the lambda record the tapped employee, because captured
        // locals must be effectively final.
        final Employee[] tapped = {null};
        selected.setLocalServiceVo(service);
        services.setLocalServiceVo(service);
        providers.setEmployee(employee);
        providers.setItemClickListener(chosen -> tapped[0] = chosen);
        stylists.setEmployee(employee);
        // The amount is shown as the bare number, e.g. "120" next to "Balayage".
        assertEquals("Balayage 120", selected.tvServiceName.getText() + " " + selected.tvAmount.getText());
        assertEquals("Balayage 120", services.tvServiceName.getText() + " " + services.tvAmount.getText());
        assertEquals("Ana Lopes", providers.tvProviderName.getText().toString());
        // The stylist row shows only the first name, while the provider row joins first and last
        // names.
        assertEquals("Ana", stylists.tvStylistName.getText().toString());
        // Clicking the row's root must hand the bound employee to the listener.
        providers.getRoot().performClick();
        assertSame(employee, tapped[0]);
        // Binding null must clear the name rather than throw.
        providers.setEmployee(null);
        assertEquals("a null employee clears the row", "", providers.tvProviderName.getText().toString());
    }

    /**
     * All three fields are set on every call, so text from an earlier attempt never carries over.
     */
    private static void change(ChangePassword screen, String oldPassword, String newPassword, String confirm) {
        type(screen, R.id.et_old_password, oldPassword);
        type(screen, R.id.et_new_password, newPassword);
        type(screen, R.id.et_confirm_password, confirm);
        click(screen, R.id.btn_change_password);
    }
}
