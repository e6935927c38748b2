/*
 * Picks the Chinese language from General settings on a logged-in device and saves it; saving ends
 * the process and brings up a new main screen. The test then checks that all four tab labels
 * appear in Chinese and that the keeper reports the Chinese setting.
 */
package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.keeper.LanguageKeeper;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Language: choosing 简体中文 in General settings restarts the program in Chinese. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LanguageJobTest {

    @Test
    public void chineseChosenInGeneralSettingsShowsTheMainScreenInChinese() throws Exception {
        Backend.start().addAccount("86_13916000001", null, "secret16001");
        Device device = new Device().loggedIn("86_13916000001", "secret16001");
        device.launch();
        device.tap("Agree");
        device.tap("Me");
        device.tap("Settings");
        device.tap("General");
        device.tap("Language");
        // The language choice is tapped only after this screen is confirmed, so that the tap lands
        // on its list.
        device.awaitScreen(SetLanguageActivity.class);
        device.tap("简体中文");

        // Save ends the process, so the returned activity comes from the restart, not from the
        // screen that was tapped.
        Activity restarted = device.tapEndingProcess(R.id.set_language_save);

        assertEquals(MainActivity.class, restarted.getClass());
        assertTrue(device.shows("聊天"));
        assertTrue(device.shows("联系人"));
        assertTrue(device.shows("发现"));
        assertTrue(device.shows("我"));
        // A new keeper over the application is read here, so the check does not rest on any
        // screen's state.
        assertEquals(LanguageKeeper.LANGUAGE_CN, new LanguageKeeper(RuntimeEnvironment.getApplication()).getLanguage());
    }
}
