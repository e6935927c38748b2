package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.dialog.PrivateProtocolHelper;
import com.valdator.mchatmessenger.keeper.AccountKeeper;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The login screens' jobs, from the start's login screen. */
@RunWith(StandInRunner.class)
public class LoginJobTest {

    /** A user's pause before tapping a control again (the program ignores a second tap within 500 ms). */
    private static final Duration PAUSE = Duration.ofSeconds(3);

    private Device device;

    @Test
    public void rightPasswordLogsInAfterAWrongOne() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13917001001", null, "secret1001");
        toPasswordScreen("13917001001");
        device.type(R.id.login_phone_psw_edit, "wrong1001");
        device.tap(R.id.login_phone_psw_confirm);
        device.awaitThat("the wrong password refused", () -> ShadowToast.showedToast("Wrong password"));

        device.pass(PAUSE);
        device.type(R.id.login_phone_psw_edit, "secret1001");
        device.tap(R.id.login_phone_psw_confirm);
        device.awaitScreen(MainActivity.class);
        assertTrue(backend.isOnline(me));
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13917001007", null, "secret1007");
        toPasswordScreen("13917001007");
        device.tap(R.id.login_phone_psw_other_way);
        device.tap(R.id.login_phone_psw_resend);
        passCaptcha(device);
        device.awaitThat("the login code sent", () -> backend.smsCode("86_13917001007") != null);
        device.type(R.id.login_phone_psw_code, backend.smsCode("86_13917001007"));
        device.tap(R.id.login_phone_psw_confirm);
        device.awaitScreen(MainActivity.class);
        device.awaitThat("the token login", () -> backend.isOnline(me));
    }

    @Test
    public void forgottenPasswordIsSetAgainWithAnSmsCode() throws Exception {
        Backend backend = Backend.start();
        backend.addAccount("86_13917001002", null, "old1002");
        toPasswordScreen("13917001002");
        device.tap("Forgot password?");
        device.awaitScreen(VerifyRetrieveCodeActivity.class);
        device.tap(R.id.input_code_resend);
        passCaptcha(device);
        device.awaitThat("the find code sent", () -> backend.smsCode("86_13917001002") != null);
        device.type(R.id.input_code_edit, backend.smsCode("86_13917001002"));
        device.tap(R.id.input_code_verify);
        device.awaitScreen(SetPasswordActivity.class);
        device.type(R.id.set_psw_edit, "new1002");
        device.type(R.id.set_psw_again_edit, "new1002");
        device.tap(R.id.set_psw_confirm);
        device.awaitScreen(LoginPhonePswActivity.class);

        device.type(R.id.login_phone_psw_edit, "new1002");
        device.tap(R.id.login_phone_psw_confirm);
        device.awaitScreen(MainActivity.class);
        assertFalse(logsIn("86_13917001002", "old1002"));
    }

    @Test
    public void completedProfileKeepsItsPassword() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13917001003", null, "first1003");
        toPasswordScreen("13917001003");
        device.type(R.id.login_phone_psw_edit, "first1003");
        device.tap(R.id.login_phone_psw_confirm);
        device.awaitScreen(CompleteProfileActivity.class);
        device.type(R.id.etNickname, "Ada");
        device.type(R.id.etLoginPwd, "profile1003");
        device.tap(R.id.btSubmit);
        device.awaitScreen(MainActivity.class);

        assertTrue(backend.isProfileCompleted(me));
        assertTrue(logsIn("86_13917001003", "profile1003"));
        assertFalse(logsIn("86_13917001003", "first1003"));
    }

    @Test
    public void phoneRegistrationLeadsToTheProfileCompletion() throws Exception {
        Backend backend = Backend.start();
        registerByPhone(backend, "13917001004");
        assertTrue(backend.jidOf("86_13917001004") != null);
        assertFalse(backend.isProfileCompleted(backend.jidOf("86_13917001004")));
    }

    @Test
    public void passwordIsSetFromTheChatsTipAfterAnSmsRegistration() throws Exception {
        Backend backend = Backend.start();
        registerByPhone(backend, "13917001005");
        device.type(R.id.etNickname, "Bo");
        device.type(R.id.etLoginPwd, "profile1005");
        device.tap(R.id.btSubmit);
        device.awaitScreen(MainActivity.class);
        device.scrollTo("Set a password");
        device.tap("Set a password");
        device.awaitScreen(SetPasswordActivity.class);
        device.type(R.id.set_psw_edit, "tip1005");
        device.type(R.id.set_psw_again_edit, "tip1005");
        device.tap(R.id.set_psw_confirm);
        device.awaitScreen(MainActivity.class);

        assertTrue(ShadowToast.showedToast("Set"));
        assertTrue(logsIn("86_13917001005", "tip1005"));
        assertFalse(logsIn("86_13917001005", "profile1005"));
    }

    @Test
    public void mchatIdSetFromItsPromptIsKeptForTheHeader() throws Exception {
        Backend backend = Backend.start();
        registerByPhone(backend, "13917001006");
        device.type(R.id.etNickname, "Di");
        device.type(R.id.etLoginPwd, "profile1006");
        device.tap(R.id.btSubmit);
        device.awaitScreen(MainActivity.class);
        device.tap("Me");
        device.tap("MChat ID");
        device.awaitScreen(EditActivity.class);
        device.type(R.id.edit_text_edit, "mc1006");
        device.tap("Save");
        device.awaitScreen(MainActivity.class);

        // the header shows the signed-in user's local row, which now holds the id the server took
        device.awaitThat("the id on the Me header", () -> device.shows("MChat ID: mc1006"));
        assertEquals("mc1006", UserSql.queryUser(backend.jidOf("86_13917001006")).getUser_id());
        assertEquals(backend.jidOf("86_13917001006"), backend.jidOf("mc1006"));
    }

    /** The privacy terms shown, the screen made anew (the phone turned): Agree still agrees and closes them. */
    @Test
    public void termsAreAgreedAfterTheScreenIsMadeAnew() throws Exception {
        device = new Device();
        new AccountKeeper().setIsFirstRun(false);
        LoginActivity before = (LoginActivity) device.launch();
        device.tap("Log in with phone number");
        device.awaitThat("the terms", () -> device.shows("Agree"));
        before.recreate();
        device.awaitThat("the screen made anew", () -> device.screen() != before && device.screen() instanceof LoginActivity);
        device.tap("Agree");
        device.awaitThat("the terms closed", () -> !device.shows("Agree"));
        assertEquals(PrivateProtocolHelper.PROTOCOL_DATE, (int) Hawk.get("hawk_protocol_date", 0));
    }

    /** From a later start, the phone registration with its SMS code, up to the profile completion it opens. */
    private void registerByPhone(Backend backend, String phone) throws Exception {
        device = new Device();
        new AccountKeeper().setIsFirstRun(false);
        device.launch();
        device.tap("Register");
        device.tap("Agree");
        device.pass(PAUSE);
        device.tap("Register");
        device.type(R.id.input_phone_edit, phone);
        device.tap(R.id.iv_agree);
        device.tap(R.id.input_phone_next_step);
        passCaptcha(device);
        device.awaitScreen(VerifyRegisterCodeActivity.class);
        device.type(R.id.input_code_edit, backend.smsCode("86_" + phone));
        device.tap(R.id.input_code_verify);
        device.awaitScreen(CompleteProfileActivity.class);
    }

    /** The user types back the digits the captcha check shows. */
    static void passCaptcha(Device device) throws InterruptedException {
        device.awaitThat("the captcha check", () -> device.texts().stream().anyMatch(text -> text.matches("\\d{4}")));
        device.typeInTopWindow(device.texts().stream().filter(text -> text.matches("\\d{4}")).findFirst().get());
        device.tap("Verify");
    }

    /** From a later start (past the first-run screens) to the phone's password screen. */
    private Device toPasswordScreen(String phone) throws Exception {
        device = new Device();
        new AccountKeeper().setIsFirstRun(false);
        device.launch();
        device.tap("Log in with phone number");
        device.tap("Agree");
        device.pass(PAUSE);
        device.tap("Log in with phone number");
        device.type(R.id.input_phone_edit, phone);
        device.tap(R.id.iv_agree);
        device.tap(R.id.input_phone_next_step);
        device.awaitScreen(LoginPhonePswActivity.class);
        return device;
    }

    /** Whether another client (on a computer) logs in to the account with this password. */
    static boolean logsIn(String login, String password) throws Exception {
        XMPPTCPConnection desk = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc").setHost("msg-a.example").setPort(5222).setResource("pc")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible).build());
        desk.connect();
        try {
            desk.login(login, password, "2", null, null, "0");
            return desk.isAuthenticated();
        } catch (XMPPException | SmackException refused) {
            return false;
        } finally {
            desk.disconnect();
        }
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
