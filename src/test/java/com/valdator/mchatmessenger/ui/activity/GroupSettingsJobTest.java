package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.DecodeHintType;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.BurnModel;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.BurnSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.MsgModelUtils;
import com.valdator.mchatmessenger.xmpp.iq.GroupBurnTimeIQ;
import com.valdator.mchatmessenger.xmpp.iq.GroupIQ;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.jivesoftware.smack.packet.IQ;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The group's chat info (the group chat's Settings) and its Group management: the member list, my
 * alias, the group QR code, the switches, administrators, the ownership transfer, the burn time,
 * the group picture and the group robot; each as the owner of a group with a friend in it.
 */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupSettingsJobTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** The member list (chat info, the member count). */
    @Test
    public void theMemberListShowsTheMembersAndTheOwner() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001001").openChatInfo()) {
            home.device.tap("2 members");
            home.device.awaitScreen(GroupMembersActivity.class);
            home.device.awaitThat("both members listed",
                    () -> home.device.shows(R.id.contacts_friend_list, "ann_hiker") && home.device.shows(R.id.contacts_friend_list, "1001"));
            home.device.awaitThat("the owner marked", () -> home.device.shows(R.id.contacts_friend_list, "Owner"));
            home.device.awaitThat("the count in the title", () -> home.device.shows("Group members(2)"));
        }
    }

    /** My alias in the group (chat info, My alias in this group), shown in the member list. */
    @Test
    public void myAliasShowsInTheMemberList() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000401").openChatInfo()) {
            home.device.tap("My alias in this group");
            home.device.awaitScreen(EditTextActivity.class);
            home.device.type(R.id.edit_text_edit, "Trail boss");
            home.device.tap("Save");

            home.device.awaitScreen(ChatSettingGroupActivity.class);
            assertEquals("Trail boss", ((Map<?, ?>) home.backend.group(home.gid).get("nicknames")).get(home.me));
            home.device.awaitThat("the alias in the member list", () -> {
                GroupMemberModel mine = GroupMemberSql.queryMember(home.gid, home.me);
                return mine != null && "Trail boss".equals(mine.getNickName());
            });
            home.device.awaitThat("my alias in the member list shown",
                    () -> home.device.shows(R.id.setting_member, "Trail boss"));
        }
    }

    /** The group QR code (chat info, Group QR code): a member shows it, a non-member joins by it. */
    @Test
    public void aNonMemberJoinsByTheCodeAMemberShows() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000701").openChatInfo()) {
            String carol = home.backend.addAccount("86_13922000703", "carol_new", "secret703");
            home.device.tap("Group QR code");
            home.device.awaitScreen(GroupQRCodeActivity.class);
            ImageView code = home.device.screen().findViewById(R.id.qrcode_img);
            TextView validity = home.device.screen().findViewById(R.id.qrcode_describe);
            home.device.awaitThat("the code and its validity shown", () -> validity.getText().length() > 0);

            // another phone's camera reads the code off the screen: the download page with the group's token
            String read = Device.readQrCode(((BitmapDrawable) code.getDrawable()).getBitmap(), DecodeHintType.TRY_HARDER);
            assertTrue(read, read.contains("type=group&value="));
            String value = new String(Base64.getDecoder().decode(read.split("value=")[1]), StandardCharsets.UTF_8);
            String token = value.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");

            try (Peer newcomer = new Peer(carol, "86_13922000703", "secret703")) {
                GroupIQ join = new GroupIQ();
                join.setType(IQ.Type.set);
                join.setQueryType("add_members_by_qrcode");
                join.setJsonContent("{\"token\":\"" + token + "\"}");
                assertEquals(IQ.Type.result, newcomer.ask(join).getType());
            }
            assertTrue(((List<?>) home.backend.group(home.gid).get("members")).contains(carol));
            home.device.back();
            home.device.awaitThat("three members in the chat info", () -> home.device.shows("3 members"));
        }
    }

    /** The management switches (Group management): only admins may rename the group. */
    @Test
    public void aSwitchTurnedOnReachesTheServerAndTheMembers() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001401").openChatInfo()) {
            home.device.scrollTo("Group management");
            home.device.tap("Group management");
            home.device.awaitScreen(ManagmentGroupActivity.class);
            home.device.tap(R.id.sb_forbid_set_name);

            home.device.awaitThat("the setting at the server",
                    () -> Collections.singletonList("forbid_set_name").equals(home.backend.group(home.gid).get("forbidden")));
            home.device.awaitThat("the setting here", () -> GroupSql.queryGroupFromId(home.gid).getForbid_set_name());
            home.device.awaitThat("the notice at the member", () -> home.noticeAtAnn("17") != null);
            assertTrue(home.noticeAtAnn("17").contains("is_forbid"));
        }
    }

    /** Group administrators (Group management, Group administrators, Add). */
    @Test
    public void theOwnerMakesAMemberAdminAndTheChatTellsIt() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001301").openChatInfo()) {
            home.device.scrollTo("Group management");
            home.device.tap("Group management");
            home.device.tap("Group administrators");
            home.device.awaitScreen(AdministratorListActivity.class);
            home.device.tap("Add");
            home.device.awaitScreen(AddAdministratorActivity.class);
            // a member renames the group meanwhile: the group's info fetched again leaves the picker open
            GroupIQ rename = new GroupIQ();
            rename.setType(IQ.Type.set);
            rename.setQueryType("set_group_name");
            rename.setJsonContent("{\"gid\":\"" + home.gid + "\",\"group_name\":\"Summit\"}");
            home.ann.ask(rename);
            home.device.awaitThat("the new name here", () -> "Summit".equals(GroupSql.queryGroupFromId(home.gid).getGroupName()));
            home.device.pass(Duration.ofSeconds(1));
            assertTrue(String.valueOf(home.device.screen()), home.device.screen() instanceof AddAdministratorActivity);
            home.device.tap("ann_hiker");
            home.device.tap("Done(1)");

            home.device.awaitThat("the admin at the server",
                    () -> Collections.singletonList(home.ann.jid).equals(home.backend.group(home.gid).get("admins")));
            home.device.awaitThat("the notice at the member", () -> home.noticeAtAnn("21") != null);
            // the chat keeps the notice and shows its line
            MessageModel[] notice = new MessageModel[1];
            home.device.awaitThat("the notice kept", () -> (notice[0] = adminsNotice(home)) != null);
            while (!(home.device.screen() instanceof ChatGroupActivity)) {
                home.device.back();
            }
            String line = MsgModelUtils.getGroupNotify(notice[0]);
            assertTrue(line, line.contains("ann_hiker"));
            home.device.awaitThat("the line in the chat", () -> home.device.shows(line));
        }
    }

    /** Group administrators, Add: a member with no user row here is made admin by her own jid. */
    @Test
    public void aMemberWithNoUserRowHereIsMadeAdmin() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922003101").openChatInfo()) {
            home.device.scrollTo("Group management");
            home.device.tap("Group management");
            home.device.tap("Group administrators");
            home.device.awaitScreen(AdministratorListActivity.class);
            BaseApp.getDaoSession().getUserModelDao().deleteByKey(home.ann.jid);
            home.device.tap("Add");
            home.device.awaitScreen(AddAdministratorActivity.class);
            home.device.tap(R.id.item_friends_container);
            home.device.tap("Done(1)");

            home.device.awaitThat("the admin at the server",
                    () -> Collections.singletonList(home.ann.jid).equals(home.backend.group(home.gid).get("admins")));
        }
    }

    /** Group administrators: Done pressed on the list without a tap keeps the admins. */
    @Test
    public void doneWithoutATapKeepsTheAdmins() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922003201").openChatInfo()) {
            home.device.scrollTo("Group management");
            home.device.tap("Group management");
            home.device.tap("Group administrators");
            home.device.tap("Add");
            home.device.awaitScreen(AddAdministratorActivity.class);
            home.device.tap("ann_hiker");
            home.device.tap("Done(1)");
            home.device.awaitThat("the admin here",
                    () -> String.valueOf(GroupSql.queryGroupFromId(home.gid).getAdmins()).contains(home.ann.jid));
            home.device.awaitScreen(AdministratorListActivity.class);
            home.device.back();
            home.device.tap("Group administrators");
            home.device.awaitScreen(AdministratorListActivity.class);
            home.device.tap(R.id.confirm);

            home.device.awaitThat("the second admins notice", () -> MessageSql.queryMessages(home.me, home.gid + "@mc", 50, 0, "1")
                    .stream().filter(message -> "21".equals(message.getDoType())).count() == 2);
            assertEquals(Collections.singletonList(home.ann.jid), home.backend.group(home.gid).get("admins"));
        }
    }

    private static MessageModel adminsNotice(GroupOwnerHome home) {
        for (MessageModel message : MessageSql.queryMessages(home.me, home.gid + "@mc", 50, 0, "1")) {
            if ("21".equals(message.getDoType())) {
                return message;
            }
        }
        return null;
    }

    /** The transfer screen (Group management, Transfer group ownership). */
    @Test
    public void ownershipMovesToAMember() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000201").openChatInfo()) {
            home.device.scrollTo("Group management");
            home.device.tap("Group management");
            home.device.tap("Transfer group ownership");
            home.device.awaitScreen(GroupTransferActivity.class);
            home.device.tap("ann_hiker");
            home.device.tap("Confirm");

            home.device.awaitScreen(ManagmentGroupActivity.class);
            assertEquals(home.ann.jid, home.backend.group(home.gid).get("owner"));
            home.device.awaitThat("the new owner here",
                    () -> home.ann.jid.equals(GroupSql.queryGroupFromId(home.gid).getOwnerJid()));
            home.device.awaitThat("the notice at the new owner", () -> home.noticeAtAnn("15") != null);
        }
    }

    /** The group's burn time (Group management, the burn setting). */
    @Test
    public void aBurnTimeReachesTheMembersAndTheMessages() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000301").openChatInfo()) {
            home.device.scrollTo("Group management");
            home.device.tap("Group management");
            home.device.tap(R.id.setting_group_burn);
            // the wheel turned down from "off" by a tap below its middle; when it rests, confirmed
            home.device.tapAt(R.id.msg_func_burn_wheel, 0.5f, 0.8f);
            home.device.pass(Duration.ofSeconds(1));
            home.device.tap("Confirm");

            home.device.awaitThat("the burn time at the server", () -> (Long) home.backend.group(home.gid).get("burn_time") > 0);
            long burnTime = (Long) home.backend.group(home.gid).get("burn_time");
            home.device.awaitThat("the notice at the member", () -> home.noticeAtAnn("14") != null);
            // the notice's content is the setting as JSON text inside the notice's JSON
            assertTrue(home.noticeAtAnn("14").contains("burn_time\\\":\\\"" + burnTime + "\\\""));
            TextView shown = home.device.screen().findViewById(R.id.setting_group_burn);
            home.device.awaitThat("the time shown", () -> shown.getText().length() > 0);

            // a message sent now carries the burn time to the members
            home.device.back();
            home.device.back();
            home.device.awaitScreen(ChatGroupActivity.class);
            home.device.type(R.id.new_chat_edit, "this will burn");
            home.device.tap(R.id.new_chat_send);
            home.device.awaitThat("the message at the member", () -> home.ann.receivedText("this will burn") != null);
            assertEquals(String.valueOf(burnTime), home.ann.receivedText("this will burn").getBurnTime());

            // the member's message with the burn time, read in the open chat, burns when the time has passed
            home.ann.sendGroupText(home.gid + "@mc", "read and burnt", burnTime);
            home.device.awaitThat("the member's message shown", () -> home.device.shows("read and burnt"));
            home.device.pass(Duration.ofMillis(burnTime / 2));
            assertTrue(home.device.shows("read and burnt"));
            home.device.pass(Duration.ofMillis(burnTime / 2));
            home.device.awaitThat("the message gone from the chat and the phone", () -> !home.device.shows("read and burnt")
                    && MessageSql.queryMessages(home.me, home.gid + "@mc", 50, 0, "1").stream()
                    .noneMatch(message -> "read and burnt".equals(message.getText())));
        }
    }

    /** Another group's burn time, set while this group's chat info is open, stays that group's. */
    @Test
    public void anotherGroupsBurnTimeLeavesThisGroupAlone() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922001901").openChatInfo()) {
            String other = home.backend.addGroup("Campers", home.ann.jid, home.me);
            GroupBurnTimeIQ set = new GroupBurnTimeIQ();
            set.setType(IQ.Type.set);
            set.setQueryType(GroupBurnTimeIQ.SET_BURN_TIME);
            set.setJsonContent("{\"gid\":\"" + other + "\",\"burn_time\":\"30000\"}");
            assertEquals(IQ.Type.result, home.ann.ask(set).getType());

            home.device.awaitThat("the other group's notice here", () -> MessageSql.queryMessages(home.me, other + "@mc", 50, 0, "1")
                    .stream().anyMatch(message -> "14".equals(message.getDoType())));
            home.device.pass(Duration.ofSeconds(1));
            BurnModel burn = BurnSql.query(home.me, home.gid + "@mc", "1");
            assertEquals(0L, burn == null ? 0L : burn.getGroupBurnTime());
        }
    }

    /** The group picture (Group management, Group picture, Choose from album); the switches on stay on. */
    @Test
    public void aNewPictureReachesTheMembers() throws Exception {
        File picture = folder.newFile("summit.png");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            image.setRGB(i, i, Color.ORANGE.getRGB());
        }
        ImageIO.write(image, "png", picture);
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000901").openChatInfo()) {
            home.device.scrollTo("Group management");
            home.device.tap("Group management");
            home.device.tap(R.id.sb_forbid_set_name);
            home.device.awaitThat("renaming forbidden", () -> GroupSql.queryGroupFromId(home.gid).getForbid_set_name());
            home.device.tap(R.id.sb_forbid_add_member);
            home.device.awaitThat("adding forbidden", () -> GroupSql.queryGroupFromId(home.gid).getForbid_add_member());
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
            home.device.pass(Duration.ofSeconds(2));
            assertEquals(Arrays.asList("forbid_set_name", "forbid_add_member"), home.backend.group(home.gid).get("forbidden"));
            ManagmentGroupActivity screen = home.device.awaitScreen(ManagmentGroupActivity.class);
            assertTrue(((CompoundButton) screen.findViewById(R.id.sb_forbid_set_name)).isChecked());
            assertTrue(((CompoundButton) screen.findViewById(R.id.sb_forbid_add_member)).isChecked());
        }
    }

    /** The group robot screen (Group management, Group robot). */
    @Test
    public void theOwnerCreatesARobot() throws Exception {
        try (GroupOwnerHome home = new GroupOwnerHome("86_13922000101").openChatInfo()) {
            home.device.scrollTo("Group management");
            home.device.tap("Group management");
            home.device.tap("Group robot");
            home.device.awaitScreen(GroupRobotActivity.class);
            home.device.type(R.id.group_robot_edit, "Trail bot");
            // the button under the name (the title reads the same)
            home.device.tap(R.id.group_robot_add);

            home.device.awaitScreen(ManagmentGroupActivity.class);
            Map<?, ?> robot = (Map<?, ?>) home.backend.group(home.gid).get("robot");
            assertEquals("Trail bot", robot.get("robot_name"));
            assertTrue(GroupSql.queryGroupFromId(home.gid).getRobot().contains("Trail bot"));
        }
    }
}
