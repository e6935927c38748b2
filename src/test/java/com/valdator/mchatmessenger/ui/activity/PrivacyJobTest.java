package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.model.GradeRightSql;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The privacy and security jobs, from the main screen with the rights the test grants. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PrivacyJobTest {

    private static final long YEAR = 365L * 24 * 60 * 60 * 1000;

    @Test
    public void privilegesPageShowsTheExpiryDate() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13925000101", null, "secret2501");
        backend.grantRight(me, "1");
        backend.grantGradeRight(me, "2", "1");
        Device device = new Device().loggedIn("86_13925000101", "secret2501");
        try {
            device.launch();
            setPasswords(device, "135790", "864200");
            device.tap("Me");
            device.tap("My privileges");
            device.awaitScreen(UserPrivilegeActivity.class);
            String expected = "Valid until: " + new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + YEAR));
            device.awaitThat("the expiry", () -> device.screen().findViewById(R.id.tv_privilege_expiry) != null
                    && ((TextView) device.screen().findViewById(R.id.tv_privilege_expiry)).getText().toString().startsWith(expected));
            // the fetched grade right is stored with its right
            assertEquals("1", GradeRightSql.query(me, "2").getRight());
        } finally {
            device.quit();
        }
    }

    @Test
    public void burnTimeConfirmedAsShownSendsTheShownTime() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13925000201", null, "secret2502");
        backend.grantRight(me, "1");
        backend.grantGradeRight(me, "1", "1");
        backend.setVipSetting(me, "global_burn_time", "30000");
        Device device = new Device().loggedIn("86_13925000201", "secret2502");
        try {
            device.launch();
            setPasswords(device, "246801", "864202");
            device.tap("Me");
            device.tap("Settings");
            device.tap("Advanced protection");
            device.tap("Other settings");
            device.awaitScreen(AdvancedOtherSettingActivity.class);
            device.tap("Burn after reading");
            // (meanwhile another phone of the account changed it at the server)
            backend.setVipSetting(me, "global_burn_time", "90000");
            device.tap(R.id.msg_func_burn_confirm);
            device.awaitThat("the shown time kept", () -> device.shows("30 seconds"));
            device.awaitThat("the time at the server", () -> "30000".equals(backend.vipSetting(me, "global_burn_time")));
        } finally {
            device.quit();
        }
    }

    /** The burn time sheet stays open over the screen made anew (the phone turned) and still confirms. */
    @Test
    public void burnTimeSheetOutlivesTheScreenMadeAnew() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13925000701", null, "secret2508");
        backend.grantRight(me, "1");
        backend.grantGradeRight(me, "1", "1");
        backend.setVipSetting(me, "global_burn_time", "30000");
        Device device = new Device().loggedIn("86_13925000701", "secret2508");
        try {
            device.launch();
            setPasswords(device, "246803", "864207");
            device.tap("Me");
            device.tap("Settings");
            device.tap("Advanced protection");
            device.tap("Other settings");
            AdvancedOtherSettingActivity before = device.awaitScreen(AdvancedOtherSettingActivity.class);
            device.tap("Burn after reading");
            device.awaitThat("the sheet", () -> device.shows(R.id.msg_func_burn_confirm, before.getString(R.string.confirm)));
            before.recreate();
            device.awaitThat("the screen made anew", () -> device.screen() != before
                    && device.screen() instanceof AdvancedOtherSettingActivity);
            backend.setVipSetting(me, "global_burn_time", "90000");
            device.tap(R.id.msg_func_burn_confirm);
            device.awaitThat("the time at the server", () -> "30000".equals(backend.vipSetting(me, "global_burn_time")));
        } finally {
            device.quit();
        }
    }

    @Test
    public void vipSubAccountIsRegisteredAndLogsIn() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13925000301", null, "secret2503");
        backend.grantRight(me, "1");
        backend.grantGradeRight(me, "1", "1");
        Device device = new Device().loggedIn("86_13925000301", "secret2503");
        try {
            device.launch();
            setPasswords(device, "975310", "864203");
            device.tap("Me");
            device.tap("Settings");
            device.tap("Advanced protection");
            device.tap("Other settings");
            device.tap("VIP registration");
            device.awaitScreen(VipRegisterActivity.class);
            device.type(R.id.register_user_id_edit, "subuser25");
            device.type(R.id.register_user_psw_edit, "subpass25");
            device.tap(R.id.iv_agree);
            device.tap(R.id.register_user_register);
            device.awaitScreen(AdvancedOtherSettingActivity.class);
            String sub = backend.jidOf("subuser25");
            assertTrue(sub != null);
            try (Peer subAccount = new Peer(sub, "subuser25", "subpass25")) {
                assertTrue(subAccount.connection.isAuthenticated());
            }
        } finally {
            device.quit();
        }
    }

    @Test
    public void destroyPasswordOnAFreshStartWipesUploadsItsAlertLogsOutAndTheUserLogsInAgain() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13925000401", null, "secret2504");
        String friend = backend.addAccount("86_13925000402", "fay2504", "secret2505");
        backend.addFriends(me, friend);
        backend.grantRight(me, "1");
        backend.grantRight(me, "2");
        backend.grantGradeRight(me, "1", "1");
        Device earlier = new Device().loggedIn("86_13925000401", "secret2504");
        try (Peer fay = new Peer(friend, "fay2504", "secret2505")) {
            earlier.launch();
            setPasswords(earlier, null, "864204");
            fay.sendText(me, "to be wiped");
            earlier.awaitThat("the chat", () -> earlier.shows("to be wiped"));
        } finally {
            earlier.quit();
        }
        Device device = new Device();
        try {
            device.launch();
            // the lock comes at the start, or else when the user comes back to the program
            device.awaitThat("the main or the lock screen", () -> device.screen() instanceof MainActivity || device.screen() instanceof LockMainActivity);
            if (device.screen() instanceof MainActivity) {
                device.leaveAndReturn();
            }
            device.awaitScreen(LockMainActivity.class);
            // with a pattern set, the user switches to the number password
            device.tap("Unlock with password");
            device.type(R.id.et_input_psw, "864204");
            device.tap(R.id.tv_psw_unlock);
            device.awaitScreen(LoginActivity.class);
            // the chats and the friends are gone, the alert is at the server
            assertTrue(NewsSql.queryRecent(me) == null || NewsSql.queryRecent(me).isEmpty());
            assertTrue(!FriendSql.isFriend(me, friend));
            device.awaitThat("the alert at the server", () -> backend.destroyAlerts().size() == 1);

            // and the user logs in again
            device.tap("Log in with phone number");
            device.type(R.id.input_phone_edit, "13925000401");
            device.tap(R.id.iv_agree);
            device.tap("Next");
            device.awaitScreen(LoginPhonePswActivity.class);
            device.type(R.id.login_phone_psw_edit, "secret2504");
            device.tap(R.id.login_phone_psw_confirm);
            device.awaitThat("the login", () -> backend.isOnline(me));
            device.awaitScreen(MainActivity.class);
        } finally {
            device.quit();
        }
    }

    @Test
    public void camouflageGestureSwitchStaysOnAndATwoFingerDragSwitchesTheMode() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13925000501", null, "secret2506");
        backend.grantRight(me, "1");
        backend.grantGradeRight(me, "1", "1");
        Device device = new Device().loggedIn("86_13925000501", "secret2506");
        try {
            device.launch();
            setPasswords(device, "135792", "864205");
            device.tap("Me");
            device.tap("Settings");
            device.tap("Advanced protection");
            device.tap("Privacy space");
            device.tap("Settings");
            device.awaitScreen(PrivacySpaceMainActivity.class);
            device.tap("Camouflage gesture");
            device.awaitScreen(CamouflageGestureActivity.class);
            device.tap(R.id.sb_2xdrag_down_switch);
            device.back();
            // opened again, the screen shows the stored switch
            device.awaitScreen(PrivacySpaceMainActivity.class);
            device.pass(Duration.ofSeconds(3));
            device.tap("Camouflage gesture");
            CamouflageGestureActivity gesture = device.awaitScreen(CamouflageGestureActivity.class);
            assertTrue(((CompoundButton) gesture.findViewById(R.id.sb_2xdrag_down_switch)).isChecked());
            for (int i = 0; i < 4; i++) {
                device.back();
            }
            device.awaitScreen(MainActivity.class);
            assertTrue(device.shows("My privileges"));

            // two fingers dragged down the main screen switch to the camouflage mode
            device.twoFingerDrag();
            device.awaitThat("the camouflage mode", () -> AdvanceFunctionManager.getInstance().isCamouflageMode());
            device.awaitThat("the normal mode's entries hidden", () -> !device.shows("My privileges"));
        } finally {
            device.quit();
        }
    }

    @Test
    public void camouflageNumberScreenOffersTheCamouflageGestureScreen() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13925000601", null, "secret2507");
        backend.grantRight(me, "1");
        backend.grantGradeRight(me, "1", "1");
        Device device = new Device().loggedIn("86_13925000601", "secret2507");
        try {
            device.launch();
            setPasswords(device, "135793", "864206");
            device.tap("Me");
            device.tap("Settings");
            device.tap("Advanced protection");
            device.tap("Privacy space");
            device.tap("Settings");
            device.tap("Camouflage gesture");
            device.tap("Unlock password");
            device.awaitScreen(LockPswManagerActivity.class);
            device.tap("Set camouflage password");
            device.awaitScreen(AFCreateGestureActivity.class);
            device.tap("Use a number password instead");
            device.awaitScreen(AFPasswordCreateActivity.class);
            device.tap("Use a gesture instead");
            AFCreateGestureActivity gesture = device.awaitScreen(AFCreateGestureActivity.class);
            assertEquals("Set camouflage password",
                    ((TitleLayout) gesture.findViewById(R.id.gesture_title)).getMidView().getText().toString());
        } finally {
            device.quit();
        }
    }

    /** Friends confirmed in the privacy friend picker come back to the screen that asked for them. */
    @Test
    public void privacyFriendPickerConfirmedReturnsOk() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13925000901", null, "secret2509");
        String friend = backend.addAccount("86_13925000902", "eve2509", "secret2510");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13925000901", "secret2509");
        try {
            device.launch();
            device.awaitScreen(MainActivity.class);
            device.tap("Agree");
            // nothing in the program opens the picker; it is opened as the privacy space would open it
            device.screen().startActivityForResult(new Intent(device.screen(), SelectPrivacyFriendActivity.class),
                    BaseActivity.REQ_PRIVACY_FRIEND);
            SelectPrivacyFriendActivity picker = device.awaitScreen(SelectPrivacyFriendActivity.class);
            device.tap("eve2509");
            device.tap(R.id.select_privacy_friend_confirm);
            device.awaitThat("the picker closed", picker::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        } finally {
            device.quit();
        }
    }

    /** The privacy space's settings show the camouflage gesture: not set, then the drag once it is turned on. */
    @Test
    public void privacySpaceSettingsShowTheCamouflageGesture() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13925001201", null, "secret2513");
        backend.grantRight(me, "1");
        backend.grantGradeRight(me, "1", "1");
        Device device = new Device().loggedIn("86_13925001201", "secret2513");
        try {
            device.launch();
            setPasswords(device, "135794", "864208");
            device.tap("Me");
            device.tap("Settings");
            device.tap("Advanced protection");
            device.tap("Privacy space");
            device.tap("Settings");
            device.awaitScreen(PrivacySpaceMainActivity.class);
            device.awaitThat("not set", () -> device.shows(R.id.security_bind_num, "Not set"));
            device.tap("Camouflage gesture");
            device.awaitScreen(CamouflageGestureActivity.class);
            device.tap(R.id.sb_2xdrag_down_switch);
            device.back();
            device.awaitScreen(PrivacySpaceMainActivity.class);
            device.awaitThat("the drag shown", () -> device.shows(R.id.security_bind_num, "Pull down twice to enter the privacy space"));
        } finally {
            device.quit();
        }
    }

    /**
     * The forced first step with rights granted: the user sets the unlock password and then the
     * destroy password, as numbers (a null unlock password: drawn as a pattern), and agrees to the policy.
     */
    private static void setPasswords(Device device, String unlock, String destroy) throws InterruptedException {
        for (String password : new String[]{unlock, destroy}) {
            device.awaitScreen(AFCreateGestureActivity.class);
            if (password == null) {
                for (int i = 0; i < 2; i++) {
                    device.drawPattern(R.id.lockPatternView, 0, 1, 2, 5);
                }
                device.awaitThat("the destroy password's screen", () -> device.shows("Set destruction password"));
                continue;
            }
            device.tap("Use a number password instead");
            device.awaitScreen(AFPasswordCreateActivity.class);
            device.type(R.id.tv_camouflage_password, password);
            device.type(R.id.tv_camouflage_password_confirm, password);
            device.tap("Confirm");
        }
        device.awaitScreen(MainActivity.class);
        device.tap("Agree");
    }
}
