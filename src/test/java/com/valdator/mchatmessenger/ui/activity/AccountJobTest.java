package com.valdator.mchatmessenger.ui.activity;

import static com.valdator.mchatmessenger.ui.activity.LoginJobTest.logsIn;
import static com.valdator.mchatmessenger.ui.activity.LoginJobTest.passCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.Checkable;
import android.widget.ImageView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.util.stringencoder.Base64;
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

    @Test
    public void profileNicknameEditReachesTheServer() throws Exception {
        String me = toMe("86_13917002005", "secret2005");
        device.scrollTo("My info");
        device.tap("My info");
        device.awaitScreen(EditMyInfoActivity.class);
        device.tap("Nickname");
        device.awaitScreen(EditTextActivity.class);
        device.type(R.id.edit_text_edit, "Cleo");
        device.tap("Save");
        device.awaitScreen(EditMyInfoActivity.class);

        device.awaitThat("the new nickname shown", () -> device.shows("Cleo"));
        device.tap("Save");
        device.awaitThat("the server's nickname", () -> "Cleo".equals(backend.nicknameOf(me)));
    }

    @Test
    public void myInfoWithoutACachedUploadTokenClosesItsLoading() throws Exception {
        toMe("86_13917002012", "secret2012");
        SpUtils.getEditor(device.screen(), SpUtils.getStorageName(Variables.getInstance().getJid()))
                .remove("upload_file_token").commit();
        device.scrollTo("My info");
        device.tap("My info");
        EditMyInfoActivity info = device.awaitScreen(EditMyInfoActivity.class);
        device.awaitThat("the token fetched and the loading closed", () -> !info.mLoading.isShowing());
    }

    @Test
    public void loginDevicesShowTodaysLoginTime() throws Exception {
        toAccountSecurity("86_13917002006", "secret2006");
        device.tap("Login devices");
        device.awaitScreen(LoginEquipmentManagementActivity.class);
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        device.awaitThat("this phone's login today", () -> device.texts().stream().anyMatch(text -> text.startsWith(today)));
    }

    @Test
    public void anotherLoginIsListedAndDeletingItEndsThatLogin() throws Exception {
        String me = toAccountSecurity("86_13917002011", "secret2011");
        try (Peer desk = new Peer(me, "86_13917002011", "secret2011", "pc", "Desk PC", "0a:1b:2c:3d:4e:5f")) {
            device.tap("Login devices");
            device.awaitScreen(LoginEquipmentManagementActivity.class);
            device.longPress("Desk PC");
            device.tap("Delete");
            device.awaitThat("the desk login ended", () -> !desk.connection.isConnected());
            device.awaitThat("the list without it", () -> !device.shows("Desk PC"));
            assertTrue(backend.isOnline(me));
        }
    }

    @Test
    public void qrCardShowsTheAccountsCode() throws Exception {
        String me = toMe("86_13917002007", "secret2007");
        device.scrollTo("My QR code");
        device.tap("My QR code");
        UserQRCodeActivity card = device.awaitScreen(UserQRCodeActivity.class);
        ImageView code = card.findViewById(R.id.qrcode_img);
        device.awaitThat("the code drawn", () -> code.getDrawable() instanceof BitmapDrawable);
        String text = Device.readQrCode(((BitmapDrawable) code.getDrawable()).getBitmap());
        String payload = Base64.decodeToString(text.substring(text.indexOf("value=") + 6));
        assertTrue(payload, payload.contains(me));
    }

    @Test
    public void logoutReturnsToTheLoginScreen() throws Exception {
        String me = toMe("86_13917002008", "secret2008");
        device.scrollTo("Settings");
        device.tap("Settings");
        device.awaitScreen(SettingActivity.class);
        device.tap("Log out");
        device.awaitScreen(LoginActivity.class);
        device.awaitThat("the account offline", () -> !backend.isOnline(me));
    }

    @Test
    public void accountIsDeletedWithAReasonAndTheSmsCode() throws Exception {
        String me = toAccountSecurity("86_13917002009", "secret2009");
        device.tap("Delete account");
        device.tap("Apply to delete");
        device.awaitScreen(AccountLogoutReasonActivity.class);
        device.tap("I no longer use this account");
        device.tap("Submit");
        device.awaitScreen(AccountLogoutPhoneAuthActivity.class);
        device.tap(R.id.tv_get_code);
        passCaptcha(device);
        device.awaitThat("the code sent", () -> ShadowToast.showedToast("The verification code was sent to your phone"));
        device.type(R.id.et_code, backend.smsCode("86_13917002009"));
        device.tap("Confirm deletion");
        device.tap("Delete");
        device.awaitScreen(LoginActivity.class);

        assertEquals(null, backend.jidOf(me));
        assertFalse(logsIn("86_13917002009", "secret2009"));
    }

    @Test
    public void computerLoginIsApprovedByScanningItsCode() throws Exception {
        String me = toMe("86_13917002010", "secret2010");
        Device.addQrCodeToGallery("https://portal.example/qr2010");
        device.tap("Discover");
        device.tap("Scan");
        device.awaitScreen(ScanActivity.class);
        device.tap("Choose from album");
        device.tapPicture(0);
        device.awaitScreen(WebLoginNativeLoginActivity.class);
        device.tap("Log in on the computer");

        device.awaitThat("the approval answered", () -> !(device.screen() instanceof WebLoginNativeLoginActivity));
        assertEquals(me, backend.approvedWebLogin("qr2010"));
        assertFalse(ShadowToast.showedToast("Already logged in"));
    }

    /** A returning user, logged in on the main screen, opens Me, then Account security; returns the jid. */
    private String toAccountSecurity(String phone, String password) throws Exception {
        String jid = toMe(phone, password);
        device.scrollTo("Account security");
        device.tap("Account security");
        device.awaitScreen(AccountSecurityActivity.class);
        return jid;
    }

    /** A returning user, logged in on the main screen (its privacy dialog agreed), opens Me; returns the jid. */
    private String toMe(String phone, String password) throws Exception {
        String jid = backend.addAccount(phone, null, password);
        device = new Device().loggedIn(phone, password);
        device.launch();
        device.tap("Agree");
        device.tap("Me");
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
