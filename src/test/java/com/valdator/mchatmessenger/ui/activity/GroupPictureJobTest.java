package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertTrue;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

/** The group picture (chat info, Group management, Group picture, Choose from album). */
@RunWith(StandInRunner.class)
public class GroupPictureJobTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aNewPictureReachesTheMembers() throws Exception {
        File picture = folder.newFile("summit.png");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            image.setRGB(i, i, Color.ORANGE.getRGB());
        }
        ImageIO.write(image, "png", picture);
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000901").openChatInfo()) {
            home.device.tap("Group management");
            home.device.tap("Group picture");
            home.device.tap("Choose from album");
            home.device.awaitScreen(ChoiceAlbumActivity.class);
            home.device.pickInSystemPicker(picture);
            home.device.awaitThat("the picture shown", () -> home.device.screen().findViewById(R.id.choice_album_img).isShown());
            home.device.tap("Confirm");

            home.device.awaitScreen(ManagmentGroupActivity.class);
            home.device.awaitThat("the picture at the server", () -> !"".equals(home.backend.group(home.gid).get("photo")));
            String photo = (String) home.backend.group(home.gid).get("photo");
            home.device.awaitThat("the notice at the member", () -> home.noticeAtAnn("16") != null);
            home.device.awaitThat("the picture here", () -> photo.equals(GroupSql.queryGroupFromId(home.gid).getGroupHead()));
            assertTrue(photo, photo.startsWith("http"));
        }
    }
}
