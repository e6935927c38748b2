package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.keeper.AccountKeeper;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The login screens' jobs, from the start's login screen. */
@RunWith(StandInRunner.class)
public class LoginJobTest {

    /** A user's pause before tapping a control again (the program ignores a second tap within 500 ms). */
    private static final Duration PAUSE = Duration.ofSeconds(3);

    @Test
    public void rightPasswordLogsInAfterAWrongOne() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13917001001", null, "secret1001");
        Device device = new Device();
        new AccountKeeper().setIsFirstRun(false);
        device.launch();
        device.tap("Log in with phone number");
        device.tap("Agree");
        device.pass(PAUSE);
        device.tap("Log in with phone number");
        device.type(R.id.input_phone_edit, "13917001001");
        device.tap(R.id.iv_agree);
        device.tap(R.id.input_phone_next_step);
        device.awaitScreen(LoginPhonePswActivity.class);
        device.type(R.id.login_phone_psw_edit, "wrong1001");
        device.tap(R.id.login_phone_psw_confirm);
        device.awaitThat("the wrong password refused", () -> ShadowToast.showedToast("Wrong password"));

        device.pass(PAUSE);
        device.type(R.id.login_phone_psw_edit, "secret1001");
        device.tap(R.id.login_phone_psw_confirm);
        device.awaitScreen(MainActivity.class);
        assertTrue(backend.isOnline(me));
    }
}
