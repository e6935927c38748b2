package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The moments feed, opened from the Discover tab. */
@RunWith(StandInRunner.class)
public class MomentsFeedJobTest {

    @Test
    public void aPickedCoverPhotoIsUploadedAndShownOnTheFeedAndMyMoments() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13923000001", null, "secret2301");
        Device device = new Device().loggedIn("86_13923000001", "secret2301");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Device.addToGallery(photo);
        device.launch();
        device.tap("Agree");
        device.tap(R.id.main_tab_finder);
        device.tap("Moments");
        device.awaitScreen(MomentsActivity.class);
        device.tap(R.id.layout_moment_background);
        device.tap("Change cover photo");
        device.awaitScreen(TakePhotoPickerActivity.class);
        device.tap("cover.jpg");
        device.tap("Done(1/1)");
        MomentsActivity feed = device.awaitScreen(MomentsActivity.class);

        device.awaitThat("the cover stored", () -> backend.momentCover(me) != null);
        String cover = backend.momentCover(me);
        assertTrue(cover, cover.startsWith("http"));
        View shown = feed.findViewById(R.id.layout_moment_background);
        device.awaitThat("the cover shown", () -> cover.equals(shown.getTag(R.id.item_user_head_id)));

        device.tap(R.id.layout_moment_head);
        UserMomentsActivity mine = device.awaitScreen(UserMomentsActivity.class);
        View myCover = mine.findViewById(R.id.layout_moment_background);
        device.awaitThat("the cover on my moments page", () -> cover.equals(myCover.getTag(R.id.item_user_head_id)));
    }
}
