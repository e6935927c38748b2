/*
 * Converts chat messages in both directions between the local MessageModel and the Smack Message
 * stanza plus its body extensions. For outgoing messages, modelToMessage fills the stanza's header
 * attributes and modelToBody builds the matching MessageBody from the body type. For incoming
 * messages, messageToModel reads a stanza and its extension collection back into a model. Both
 * directions read the current account's jid from Variables and look up friends, members and users
 * in the local SQL tables. Several fields are written in one direction and read in the other: the
 * track id, the burn flags, the thumbnail size string and the chat type.
 */
package com.galvatra.mliao.xmpp.factory;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.ForwardMsgDataBean;
import com.galvatra.mliao.bean.MsgGroupNoticeBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupMemberSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.AppUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.analysis.AnalysisXml;
import com.galvatra.mliao.xmpp.extension.AtExtension;
import com.galvatra.mliao.xmpp.extension.AudioExtension;
import com.galvatra.mliao.xmpp.extension.DataExtension;
import com.galvatra.mliao.xmpp.extension.DeliverExtension;
import com.galvatra.mliao.xmpp.extension.FileExtension;
import com.galvatra.mliao.xmpp.extension.GroupIdExtension;
import com.galvatra.mliao.xmpp.extension.GroupNoticeExtension;
import com.galvatra.mliao.xmpp.extension.InfoExtension;
import com.galvatra.mliao.xmpp.extension.LocationExtension;
import com.galvatra.mliao.xmpp.extension.MessageBody;
import com.galvatra.mliao.xmpp.extension.OrderExtension;
import com.galvatra.mliao.xmpp.extension.PictureExtension;
import com.galvatra.mliao.xmpp.extension.ReadExtension;
import com.galvatra.mliao.xmpp.extension.RevertExtension;
import com.galvatra.mliao.xmpp.extension.RobotExtension;
import com.galvatra.mliao.xmpp.extension.SenderExtension;
import com.galvatra.mliao.xmpp.extension.TextExtension;
import com.galvatra.mliao.xmpp.extension.TitleExtension;
import com.galvatra.mliao.xmpp.extension.VideoExtension;
import com.galvatra.mliao.xmpp.utils.OfflineMsgUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;

/**
 * Stateless helper; every method is static and builds a new Message, MessageBody or MessageModel
 * on each call, so callers never share results.
 */
public class MsgFactory {

    private final static String TAG = MsgFactory.class.getSimpleName();

    /**
     * 消息转化为与服务器通讯的Message消息
     */
    public static Message modelToMessage(MessageModel msg) {
        // A null model gives a null stanza, so callers must check before sending.
        if (msg == null) {
            return null;
        }
        Message message = new Message();
        // Burn time goes out as its decimal string and the burn flag as "1" or "0"; messageToModel
        // parses both back the same way.
        message.setBurnTime(String.valueOf(msg.getBurnTime()));
        message.setIsBurn(msg.getBurn() ? "1" : "0");
        // Chat types "0", "3" and "4" all go out as group-chat "0". messageToModel recovers "3"
        // from the private namespace and "4" from the sender not being a friend, so those rules
        // must stay in step with this switch.
        switch (msg.getChatType()) {
            case "0":
            case "3":
            case "4":
                message.setGroupChat("0");
                break;
            default:
                message.setGroupChat(msg.getChatType());
                break;
        }
        message.setBodyType(msg.getBodyType());
        String group = msg.getGroup();
        // An empty group leaves the stanza's group unset; a group containing "mc" is passed
        // through JidFactory.deleteService before it is set.
        if (!TextUtils.isEmpty(group)) {
            if (group.contains("mc")) {
                message.setGroup(JidFactory.deleteService(group));
            } else {
                message.setGroup(group);
            }
        }
        // The sender attribute is only written for chat type "1", taken from the model's user jid.
        if ("1".equals(msg.getChatType())) {
            message.setSender(msg.getUserJid());
        }
        // Handle type is "0" for every body type listed here and "1" for any other, for example
        // "15" or "16". messageToModel turns "0" back into a true handler flag.
        switch (msg.getBodyType()) {
            case "0":
            case "6":
                message.setHandleType("0");
                break;
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "7":
            case "8":
            case "9":
            case "10":
            case "12":
            case "13":
            case "23":
            case "26":
            case "29":
                message.setHandleType("0");
                break;
            default:
                message.setHandleType("1");
                break;
        }
        // Private messages and chat type "3" use the private namespace; messageToModel checks for
        // that namespace to mark the model private again.
        if (msg.getPrivateMsg() || "3".equals(msg.getChatType())) {
            message.setXmlns("bx:private_message");
        } else {
            message.setXmlns("bx:message");
        }
        // A track id of "0" or empty means the message has no id yet, so Smack's own id is kept.
        // Otherwise the same value becomes both the id and the stanza id, and messageToModel reads
        // it back with getId as the track id.
        if (!"0".equals(msg.getTrackId()) && !TextUtils.isEmpty(msg.getTrackId())) {
            message.setId(msg.getTrackId());
            // 扩展id
            message.setStanzaId(msg.getTrackId());
        }
        message.setAesKey(msg.getAesKey());

        return message;
    }

    /**
     * 消息转化为与服务器通讯的Body消息
     */
    public static MessageBody modelToBody(MessageModel msg) {
        // The model is dereferenced right away, so a non-null model is required. The body type
        // alone decides which extensions are added. Any type not listed, for example "11", gives
        // an empty body.
        MessageBody messageBody = new MessageBody ();
        switch (msg.getBodyType()) {
            // Body type "13" carries two children, the revert data and then the text.
            // messageToModel reads both through its "revert" and "text" cases.
            case "13":
                RevertExtension revert = new RevertExtension();
                revert.setRevert(msg.getReferenceContent());
                revert.setUser(msg.getUser());
                revert.setType(msg.getType());
                revert.setTargetId(msg.getTargetid());
                messageBody.putChildElement(revert);

                TextExtension text = new TextExtension();
                text.setText(msg.getText());
                messageBody.putChildElement(text);
                break;
            case "5":
                FileExtension file = new FileExtension();
                file.setFile(msg.getFileUrl());
                file.setName(msg.getFileName());
                file.setSize(msg.getFileSize());
                messageBody.putChildElement(file);
                break;
            case "1":
                AudioExtension audio = new AudioExtension();
                audio.setAudio(msg.getVoiceUrl());
                audio.setAudioTime(String.valueOf(msg.getVoiceTime()));
                // The transpond value is only added when it is non-empty, which keeps the audio
                // element free of an empty value.
                if (!TextUtils.isEmpty(msg.getTranspond())) {
                    audio.setTranspond(msg.getTranspond());
                }
                messageBody.putChildElement(audio);
                break;
            case "4":
            case "10":
                PictureExtension thu = new PictureExtension("thumbnail");
                // Thumbnail size is written as width@height, for example 320@240. messageToModel
                // splits on "@" to read it back.
                thu.setSize(msg.getThuWidth() + "@" + msg.getThuHeight());
                thu.setImg(msg.getThumbUrl());
                messageBody.putChildElement(thu);
                PictureExtension ori = new PictureExtension("normal");
                ori.setImg(msg.getOriginalUrl());
                messageBody.putChildElement(ori);
                break;
            case "24":
            case "26":
                DataExtension extension = new DataExtension();
                extension.setData(msg.getData());
                messageBody.putChildElement(extension);
                break;
            case "3":
                LocationExtension loc = new LocationExtension();
                loc.setLocation(msg.getText());
                messageBody.putChildElement(loc);
                break;
            case "2":
                // A video body has three children in this order: the video element, then the
                // thumbnail picture, then the normal picture. The two pictures are the same as in
                // body types "4" and "10".
                VideoExtension video = new VideoExtension();
                video.setVideo(msg.getVideoUrl());
                video.setSize(msg.getFileSize());
                video.setDuration(msg.getVideoTime() + "");
                messageBody.putChildElement(video);
                PictureExtension thumb = new PictureExtension("thumbnail");
                thumb.setSize(msg.getThuWidth() + "@" + msg.getThuHeight());
                thumb.setImg(msg.getThumbUrl());
                messageBody.putChildElement(thumb);
                PictureExtension original = new PictureExtension("normal");
                original.setImg(msg.getOriginalUrl());
                messageBody.putChildElement(original);
                break;
            case "0":
                String text2 = msg.getText();
                // Mention data is only worked out for chat type "1" with non-empty text. Other
                // chat types send the text element alone.
                if ("1".equals(msg.getChatType())) {
                    if (!TextUtils.isEmpty(text2)) {
                        AtExtension at = null;
                        // Matches "@all" in any letter case when it is not followed by a letter,
                        // digit or underscore. So "@All thanks" matches, while "@allen" and
                        // "@ALLEN" do not. A match sends the fixed list ["all"] and skips the
                        // member lookup.
                        boolean toLowerCase = Pattern.compile("@all(?![a-z0-9_])", Pattern.CASE_INSENSITIVE).matcher(text2).find();
                        if (toLowerCase) {
                            at = new AtExtension();
                            at.setAt("[\"all\"]");
                        } else {
                            // Members are loaded from the local table by the chat jid after
                            // JidFactory.deleteService. If the group has no stored members, no
                            // mention extension is sent.
                            String group = JidFactory.deleteService(msg.getChatJid());
                            List<GroupMemberModel> members = GroupMemberSql.queryMembers(group);
                            if (members != null && !members.isEmpty()) {
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0, len = members.size(); i < len; i++) {
                                    GroupMemberModel m = members.get(i);
                                    if (m != null) {
                                        String nickName = m.getNickName();
                                        // A member without a group nickname falls back to the
                                        // user's stored nickname, or to an empty string if the
                                        // user is not stored.
                                        if (TextUtils.isEmpty(nickName)) {
                                            UserModel user = UserSql.queryUser(members.get(i).getUserJid());
                                            if (user == null) {
                                                nickName = "";
                                            } else {
                                                nickName = user.getNickName();
                                            }
                                        }
                                        String s = "@" + nickName;
                                        // A member is mentioned when "@" plus their nickname
                                        // appears anywhere in the text. For example, "hi @Tom"
                                        // with a member named Tom adds that member's jid.
                                        if (text2.contains(s)) {
                                            list.add(members.get(i).getUserJid());
                                        }
                                    }
                                }
                                // Matched jids are sent as a JSON array of strings. If nobody
                                // matched, at stays null and no mention extension is added.
                                if (list.size() > 0) {
                                    at = new AtExtension();
                                    String alist = JSON.toJSONString(list);
                                    at.setAt(alist);
                                }
                            }
                        }
                        if (at != null) {
                            messageBody.putChildElement(at);
                        }
                    }
                }
                // The text element always follows any mention element for body type "0", in every
                // chat type.
                TextExtension text1 = new TextExtension();
                text1.setText(msg.getText());
                messageBody.putChildElement(text1);
                break;
            case "6":
            case "7":
            case "8":
            case "9":
            case "12":
            case "23":
            case "29":
            case "50":
                TextExtension text3 = new TextExtension();
                text3.setText(msg.getText());
                messageBody.putChildElement(text3);
                break;
            case "15":
                // A delivery receipt refers to the received message by its track id and time. The
                // sender is only added when the model has a group id, and it is taken from the
                // chat jid.
                DeliverExtension deliver = new DeliverExtension();
                deliver.setDeliver(msg.getTrackId());
                deliver.setTime(msg.getTime());
                if (!TextUtils.isEmpty(msg.getGroup_id())) {
                    deliver.setSender(msg.getChatJid());
                }
                messageBody.putChildElement(deliver);
                break;
            case "16":
                // A read receipt carries the referenced track id, the time and the burn flag as
                // "1" or "0". As with delivery receipts, the sender is added only for messages
                // that have a group id.
                ReadExtension read = new ReadExtension();
                read.setRead(msg.getTrackId());
                if (!TextUtils.isEmpty(msg.getGroup_id())) {
                    read.setSender(msg.getChatJid());
                }
                read.setTimestamp(msg.getTime());
                if (msg.getBurn()) {
                    read.setIs_burn("1");
                } else {
                    read.setIs_burn("0");
                }
                messageBody.putChildElement(read);
                break;
            case "25":
                DataExtension play = new DataExtension();
                play.setData(msg.getData());
                messageBody.putChildElement(play);
                break;
            case "27":
                DataExtension data = new DataExtension();
                // For body type "27", the stored data is parsed twice: once into a
                // ForwardMsgDataBean, sent as JSON inside an InfoExtension, and once into a list
                // of Messages, each added after it. If the data is empty or the bean fails to
                // parse, an empty data element is still added.
                if (msg.getData() != null && !TextUtils.isEmpty(msg.getData())) {
                    ForwardMsgDataBean forwardMsgDataBean = AnalysisXml.mergeForwardAnalysis(msg.getData());
                    if (forwardMsgDataBean != null) {
                        String s = JSON.toJSONString(forwardMsgDataBean);
                        InfoExtension info = new InfoExtension(s);
                        data.getElements().add(info);

                        List<Message> messages = AnalysisXml.mergeForwardMsgAnalysis(msg.getData());

                        if (messages != null && !messages.isEmpty()) {
                            for (Message m : messages) {
                                data.getElements().add(m);
                            }
                        }
                    }
                }
                messageBody.putChildElement(data);
                break;
            default:
                break;
        }
        return messageBody;
    }

    /**
     * 与服务器通讯的消息的Message和Body转化为本地MessageModel
     */
    public static MessageModel messageToModel(Message message, Collection<ExtensionElement> bodys) {
        // A null stanza gives a null model. Otherwise the model's direction, jids, chat type and
        // body fields are all taken from the stanza and the given extensions.
        if (message == null) {
            return null;
        }
        // The resource is removed from from, to and sender so they can be compared with the
        // account's bare jid and with each other.
        String from = JidFactory.deleteResource(message.getFrom());
        String to = JidFactory.deleteResource(message.getTo());
        String send = "";
        if (!TextUtils.isEmpty(message.getSender())) {
            send = JidFactory.deleteResource(message.getSender());
        }
        MessageModel model = new MessageModel();

        //标记是否是web发送的
        boolean flag = false;
        // Three cases decide the direction. If the stanza is from this account, it is an outgoing
        // message already sent and read. If the stanza's sender equals its recipient, and it is
        // not a delivery or read receipt, it is this account's own message from another client.
        // Anything else is an incoming message.
        if (Variables.getInstance().getJid().equals(from)) {
            // 自己的主动发送
            model.setMsgType(1);
            model.setUserJid(from);
            model.setChatJid(to);
            model.setSendState(1);
            model.setReadTime(System.currentTimeMillis());
            model.setIsRead(1);
        } else if (!TextUtils.isEmpty(send) && send.equals(to) && !"16".equals(message.getBodyType()) && !"15".equals(message.getBodyType())) {
            // 自己在web端发送的消息
            BLog.e(TAG, "MsgFactory 收到自己的消息" + message.getBodyType());
            model.setMsgType(1);
            model.setUserJid(Variables.getInstance().getJid());
            // For a message from another client, the chat partner is the from address. Send state
            // is 2 here instead of 1, and the flag causes the sender to be cleared after the
            // extensions are read.
            model.setChatJid(from);
            model.setSendState(2);
            model.setReadTime(System.currentTimeMillis());
            model.setIsRead(1);
            flag = true;
        } else {
            // 对方的主动发送
            model.setMsgType(0);
            model.setUserJid(to);
            model.setChatJid(from);
        }
        // When the from address is not a friend, the group is taken from the stanza and the
        // sender's vCard is requested using the full from address, including its resource.
        if (!FriendSql.isFriendNoFilterPrivacy(Variables.getInstance().getJid(), from)) {
            model.setGroup(JidFactory.createJidNoResource(message.getGroup()));
            XmppManager.getInstance().loadVCardIfNull(message.getFrom());
        }
        model.setTrackId(message.getId());
        model.setBodyType(message.getBodyType());
        model.setBurn("1".equals(message.getIsBurn()));
        // A burn time or timestamp that is not a number is logged and ignored, and the model keeps
        // its default value for that field.
        if (!TextUtils.isEmpty(message.getBurnTime())) {
            try {
                model.setBurnTime(Long.valueOf(message.getBurnTime()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try{
            model.setTime(Long.valueOf(message.getTimestamp()));
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // This undoes the chat-type folding in modelToMessage. Group-chat "0" becomes "3" in the
        // private namespace, "4" when the sender is not a friend, and stays "0" otherwise. Any
        // other value is copied as it is.
        if ("0".equals(message.getGroupChat())) {
            if ("bx:private_message".equals(message.getXmlns())) {
                // 私密消息
                model.setPrivateMsg(true);
                model.setChatType("3");
            } else {
                if (!FriendSql.isFriendNoFilterPrivacy(Variables.getInstance().getJid(), from)) {
                    model.setChatType("4");
                } else {
                    model.setChatType(message.getGroupChat());
                }
            }
        } else {
            model.setChatType(message.getGroupChat());
        }

        // 当为助手账号的信息时,设置聊天类型为单聊
        if (!TextUtils.isEmpty(from)) {
            // Applied after the mapping above, so an address containing "@assistant.mc" is always
            // a one-to-one chat, even if the stanza said otherwise.
            if (from.contains("@assistant.mc")) {
                model.setChatType("0");
            }
        }

        // 存储时间，离线时获取
        OfflineMsgUtils.saveOffineTime(model.getTime());
        // The stanza's sender is the starting value. A non-empty sender extension replaces it, and
        // a message from another client clears it to an empty string at the end.
        model.setSender(message.getSender());
        model.setHandlerType("0".equals(message.getHandleType()));
        model.setAesKey(message.getAesKey());
        if (bodys != null) {
            Iterator<ExtensionElement> iterator = bodys.iterator();
            while (iterator.hasNext()) {
                ExtensionElement ext = iterator.next();
                // Extensions are matched by element name and cast to the class that name implies.
                // Later elements overwrite fields set by earlier ones, so a group_id element
                // replaces the chat jid chosen above.
                switch (ext.getElementName()) {
                    case "group_id":
                        GroupIdExtension gid = (GroupIdExtension) ext;
                        model.setChatJid(JidFactory.createJidNoResource(gid.getGroupId()));
                        break;
                    case "location":
                        LocationExtension location = (LocationExtension) ext;
                        model.setText(location.getLocation());
                        break;
                    case "file":
                        FileExtension file = (FileExtension) ext;
                        model.setFileName(file.getName());
                        model.setFileUrl(AppUtils.replaceUrl(file.getFile()));
                        model.setFileSize(file.getSize());
                        break;
                    case "order":
                        OrderExtension order = (OrderExtension) ext;
                        model.setOrder(order.getOrder());
                        break;
                    case "revert":
                        RevertExtension revert = (RevertExtension) ext;
                        model.setTargetid(revert.getTargetId());
                        model.setUser(revert.getUser());
                        model.setType(revert.getType());
                        model.setReferenceContent(revert.getRevert());
                        break;
                    case "robot":
                        RobotExtension robot = (RobotExtension) ext;
                        model.setTitle(robot.getRobot());
                        break;
                    case "video":
                        VideoExtension video = (VideoExtension) ext;
                        model.setVideoUrl(AppUtils.replaceUrl(video.getVideo()));
                        model.setVideoTime(video.getDuration());
                        model.setVideoSize(video.getSize());
                        break;
                    case "picture":
                        PictureExtension picture = (PictureExtension) ext;
                        if ("thumbnail".equals(picture.getType())) {
                            model.setThumbUrl(AppUtils.replaceUrl(picture.getImg()));
                            try {
                                // Reads the width@height string written by modelToBody. For
                                // example, "320.0@240" gives 320 by 240. A missing or bad size
                                // leaves both dimensions unchanged.
                                String[] size = picture.getSize().split("@");
                                model.setThuWidth((int) Double.valueOf(size[0]).doubleValue());
                                model.setThuHeight((int) Double.valueOf(size[1]).doubleValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("normal".equals(picture.getType())) {
                            model.setOriginalUrl(AppUtils.replaceUrl(picture.getImg()));
                        }
                        break;
                    case "audio":
                        AudioExtension audio = (AudioExtension) ext;
                        try {
                            // An audio length that is not a number becomes 1. New audio is always
                            // marked as not yet played.
                            model.setVoiceTime(Integer.valueOf(audio.getAudioTime()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            model.setVoiceTime(1);
                        }
                        if (!TextUtils.isEmpty(audio.getTranspond())) {
                            model.setTranspond(audio.getTranspond());
                        }
                        model.setVoiceUrl(AppUtils.replaceUrl(audio.getAudio()));
                        model.setIsPlay(false);
                        break;
                    case "text":
                        TextExtension text = (TextExtension) ext;
                        model.setText(text.getText());
                        break;
                    case "title":
                        TitleExtension title = (TitleExtension) ext;
                        model.setTitle(title.getTitle());
                        break;
                    case "at":
                        // Mention data is only checked when the chat type is "1", which is why
                        // this relies on the chat type already being set above. A list containing
                        // "all" in any case marks the message as a mention. Otherwise, the message
                        // is a mention only if the list text contains this model's user jid.
                        if ("1".equals(model.getChatType())) {
                            AtExtension at = (AtExtension) ext;
                            String at1 = at.getAt();
                            if (TextUtils.isEmpty(at1)) {
                                model.setIsAt(false);
                            } else {
                                boolean isAll = at1.toLowerCase().contains("all");
                                if (isAll) {
                                    model.setIsAt(true);
                                } else {
                                    boolean isAt = at1.contains(model.getUserJid());
                                    model.setIsAt(isAt);
                                }
                            }
                        }
                        break;
                    case "deliver":
                        // Delivery and read receipts both store the referenced message id as the
                        // target id, taken from their element.
                        DeliverExtension deliver = (DeliverExtension) ext;
                        model.setTargetid(deliver.getDeliver());
                        break;
                    case "read":
                        ReadExtension read = (ReadExtension) ext;
                        model.setTargetid(read.getRead());
                        break;
                    case "group_notice":
                        GroupNoticeExtension groupNotice = (GroupNoticeExtension) ext;
                        // The group notice text is parsed as JSON into a MsgGroupNoticeBean. Its
                        // content field is stored as the group burn time.
                        MsgGroupNoticeBean bean = JSON.parseObject(groupNotice.getGroupNotice(),
                                MsgGroupNoticeBean.class);
                        model.setGroupPassword(bean.getPasswd());
                        model.setDoer(bean.getDoer());
                        model.setDoList(bean.getAction());
                        model.setDoType(bean.getDo_type());
                        model.setGroupBurnTime(bean.getContent());
                        break;
                    case "sender":
                        SenderExtension sender = (SenderExtension) ext;
                        String s = JidFactory.deleteResource(sender.getSender());
                        if (!TextUtils.isEmpty(s)) {
                            model.setSender(s);
                        }
                        break;
                    case "data":
                        DataExtension data = (DataExtension) ext;
                        // Data text is XML-unescaped before storing, so the stored data holds the
                        // plain characters.
                        model.setData(StringEscapeUtils.unescapeXml(data.getData()));
                        break;
                    default:
                        break;
                }
            }
            // This clearing only happens when an extension collection was passed. With a null
            // collection, the message keeps the stanza's sender.
            if (flag) {
                BLog.e(TAG, "来自web的消息   send为空" );
                model.setSender("");
            }
        }
        return model;
    }
}
