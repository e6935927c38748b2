package com.valdator.mchatmessenger.ui.activity;

import static com.valdator.mchatmessenger.ui.activity.LoginJobTest.logsIn;
import static com.valdator.mchatmessenger.ui.activity.LoginJobTest.passCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The account jobs of the Me tab and its Account security screen, for a returning user. */
@RunWith(StandInRunner.class)
public class AccountJobTest {

    /** A user's pause before tapping a control again (the program ignores a second tap within 500 ms). */
    private static final Duration PAUSE = Duration.ofSeconds(3);

    private final Backend backend;
    private Device device;

    public AccountJobTest() throws Exception {
        backend = Backend.start();
    }

    @Test
    public void passwordChangesOnlyWithTheRightOldOne() throws Exception {
        toAccountSecurity("86_13917002001", "old2001");
        device.tap("Change password");
        device.awaitScreen(ModifyPasswordActivity.class);
        device.type(R.id.modify_password_old, "wrong2001");
        device.type(R.id.modify_password_new, "new2001");
        device.type(R.id.modify_password_again, "new2001");
        device.tap(R.id.confirm);
        device.awaitThat("the wrong old password refused", () -> ShadowToast.showedToast("Wrong password"));

        device.pass(PAUSE);
        device.type(R.id.modify_password_old, "old2001");
        device.tap(R.id.confirm);
        device.tap("Confirm");
        device.awaitScreen(LoginActivity.class);
        assertTrue(logsIn("86_13917002001", "new2001"));
        assertFalse(logsIn("86_13917002001", "old2001"));
    }

    @Test
    public void phoneChangesWithTheNewNumbersCode() throws Exception {
        String me = toAccountSecurity("86_13917002002", "secret2002");
        device.tap("Phone number");
        device.tap("Change phone number");
        device.awaitScreen(ReplacePhoneActivity.class);
        device.type(R.id.replace_phone_edit, "13917002102");
        device.tap(R.id.replace_phone_code_send);
        passCaptcha(device);
        device.awaitThat("the bind code sent", () -> backend.smsCode("86_13917002102") != null);
        device.type(R.id.replace_phone_code_edit, backend.smsCode("86_13917002102"));
        device.tap(R.id.replace_phone_confirm);
        device.awaitScreen(BindPhoneActivity.class);

        assertEquals(me, backend.jidOf("86_13917002102"));
        assertEquals(null, backend.jidOf("86_13917002002"));
    }

    @Test
    public void computerLoginIsBlockedByTheSwitch() throws Exception {
        toAccountSecurity("86_13917002003", "secret2003");
        assertTrue(logsIn("86_13917002003", "secret2003"));
        device.tap(R.id.no_prohibit);
        device.pass(PAUSE);
        assertTrue(((Checkable) device.screen().findViewById(R.id.no_prohibit)).isChecked());
        assertFalse(logsIn("86_13917002003", "secret2003"));
    }

    /** A returning user, logged in on the main screen, opens Me, then Account security; returns the jid. */
    private String toAccountSecurity(String phone, String password) throws Exception {
        String jid = backend.addAccount(phone, null, password);
        device = new Device().loggedIn(phone, password);
        device.launch();
        device.tap("Agree");
        device.tap("Me");
        device.scrollTo("Account security");
        device.tap("Account security");
        device.awaitScreen(AccountSecurityActivity.class);
        return jid;
    }

    /** The program's process ends between tests: its services stop and its singletons let go. */
    @After
    public void endProcess() {
        if (device != null) {
            device.stopServices();
        }
        if (EventBus.getDefault().isRegistered(OssStorageHelper.getInstance())) {
            OssStorageHelper.getInstance().unregisterEventBus();
        }
    }
}
