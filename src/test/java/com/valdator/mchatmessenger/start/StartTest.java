/*
 * Checks where the launcher sends the user, depending on what an earlier run stored: no record
 * leads to welcome, a recorded earlier run leads to login, and a saved login leads to the main
 * screen, which then logs in again with its token.
 */
package com.valdator.mchatmessenger.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import backend.Backend;

import com.valdator.mchatmessenger.keeper.AccountKeeper;
import com.valdator.mchatmessenger.ui.activity.LoginActivity;
import com.valdator.mchatmessenger.ui.activity.MainActivity;
import com.valdator.mchatmessenger.ui.activity.WelcomeActivity;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.LoginResponse;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The program's start from its launcher activity, routed by what an earlier run left. */
@RunWith(StandInRunner.class)
public class StartTest {

    @Test
    public void firstRunLandsOnWelcome() throws Exception {
        Activity screen = new Device().launch();
        assertEquals(WelcomeActivity.class, screen.getClass());
    }

    @Test
    public void laterRunWithoutLoginLandsOnLogin() throws Exception {
        // Recording that a run already happened makes the launcher skip the welcome screen.
        new AccountKeeper().setIsFirstRun(false);
        Activity screen = new Device().launch();
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void savedLoginLandsOnMainLoggedInWithItsToken() throws Exception {
        Backend backend = Backend.start();
        String jid = backend.addAccount("86_13900000101", null, "secret101");
        List<LoginResponse> logins = new CopyOnWriteArrayList<>();
        // The receiver is registered before the first login, so it catches every login response
        // the program broadcasts, in order.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Object response = intent.getSerializableExtra("BaseResponse");
                if (response instanceof LoginResponse) {
                    logins.add((LoginResponse) response);
                }
            }
        }, new IntentFilter("ResponseTransferBroadcast"));
        Device device = new Device().loggedIn("86_13900000101", "secret101");
        // Checks that the first login succeeded; get(0) throws if no login response arrived by
        // then.
        assertTrue(logins.get(0).isState());

        Activity screen = device.launch();
        assertEquals(MainActivity.class, screen.getClass());
        // Waits while the program runs, since the login with the saved token happens after launch
        // and is the second response seen.
        device.awaitThat("the token login", () -> logins.size() > 1);
        assertEquals("loginFromToken", logins.get(1).getAction());
        assertTrue(logins.get(1).isState());
        // The backend itself sees the account connected, not just the program's broadcast.
        assertTrue(backend.isOnline(jid));
    }
}
