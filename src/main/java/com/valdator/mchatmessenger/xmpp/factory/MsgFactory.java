/*
 * Converts chat messages between the app's MessageModel and Smack Message stanzas, in both
 * directions. For sending, modelToMessage fills the stanza's header attributes (burn flags,
 * group-chat flag, body type, group, sender, handle type, namespace, id, key), and modelToBody
 * separately builds the child extension elements for the body type; neither method attaches the
 * body to the message. For receiving, messageToModel reads a stanza plus its extension elements
 * back into a model. It decides whether the message was sent by this user, echoed from the user's
 * other client, or received, then fixes the chat type and copies each known extension's fields.
 * Along the way it reads the current user's jid from Variables, queries the friend table, may
 * trigger a vCard load and may advance the stored offline-message time.
 */
package com.valdator.mchatmessenger.xmpp.factory;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.ForwardMsgDataBean;
import com.valdator.mchatmessenger.bean.MsgGroupNoticeBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.analysis.AnalysisXml;
import com.valdator.mchatmessenger.xmpp.extension.AtExtension;
import com.valdator.mchatmessenger.xmpp.extension.AudioExtension;
import com.valdator.mchatmessenger.xmpp.extension.DataExtension;
import com.valdator.mchatmessenger.xmpp.extension.DeliverExtension;
import com.valdator.mchatmessenger.xmpp.extension.FileExtension;
import com.valdator.mchatmessenger.xmpp.extension.GroupIdExtension;
import com.valdator.mchatmessenger.xmpp.extension.GroupNoticeExtension;
import com.valdator.mchatmessenger.xmpp.extension.InfoExtension;
import com.valdator.mchatmessenger.xmpp.extension.LocationExtension;
import com.valdator.mchatmessenger.xmpp.extension.MessageBody;
import com.valdator.mchatmessenger.xmpp.extension.OrderExtension;
import com.valdator.mchatmessenger.xmpp.extension.PictureExtension;
import com.valdator.mchatmessenger.xmpp.extension.ReadExtension;
import com.valdator.mchatmessenger.xmpp.extension.RevertExtension;
import com.valdator.mchatmessenger.xmpp.extension.RobotExtension;
import com.valdator.mchatmessenger.xmpp.extension.SenderExtension;
import com.valdator.mchatmessenger.xmpp.extension.TextExtension;
import com.valdator.mchatmessenger.xmpp.extension.TitleExtension;
import com.valdator.mchatmessenger.xmpp.extension.VideoExtension;
import com.valdator.mchatmessenger.xmpp.utils.OfflineMsgUtils;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;

/**
 * 消息xml和实体类转换工厂方法
 */
public class MsgFactory {
  /**
   * Log tag for the BLog calls in messageToModel.
   */
  private final static String TAG = MsgFactory.class.getSimpleName();
  /** "@all" as a whole word, in any case, so that "@Allen" stays a member mention. */
  private final static Pattern AT_ALL = Pattern.compile("@all(?![a-z0-9_])", Pattern.CASE_INSENSITIVE);

  /**
   * 实体类转Message类
   */
  public static Message modelToMessage(MessageModel baseMsg) {
    // A null model gives a null stanza, not an empty one.
    if (baseMsg == null) return null;
    Message message = new Message();
    // Burn time goes out as a decimal string and the burn flag as "1"/"0"; messageToModel parses
    // them back with Long.valueOf and a "1" comparison.
    message.setBurnTime(String.valueOf(baseMsg.getBurnTime()));
    message.setIsBurn(baseMsg.getBurn() ? "1" : "0");

    // 会话类型为0、3、4时,设置为0
    switch (baseMsg.getChatType()) {
      // Single, private and stranger chats all travel with group-chat "0". On receipt,
      // messageToModel tells them apart again by the xmlns and by the friend table.
      case MessageModel.CHAT_SINGLE:
      case MessageModel.CHAT_PRI:
      case MessageModel.CHAT_STRANGER:
        message.setGroupChat("0");
        break;
      default:
        // Any other chat type value is written as the group-chat attribute itself, and
        // messageToModel copies a non-"0" value straight back into the chat type.
        message.setGroupChat(baseMsg.getChatType());
        break;
    }

    message.setBodyType(baseMsg.getBodyType());

    // 设置群jid
    String groupJid = baseMsg.getGroup();
    if (!TextUtils.isEmpty(groupJid)) {
      // This is a plain substring test anywhere in the jid; only jids containing "mc" have their
      // service part removed via JidFactory.deleteService.
      if (groupJid.contains("mc")) { // 去掉群jid后面的服务名
        message.setGroup(JidFactory.deleteService(groupJid));
      } else {
        message.setGroup(groupJid);
      }
    }


    // 会话类型为1时,sender为当前用户jid
    if (MessageModel.CHAT_GROUP.equals(baseMsg.getChatType())) {
      // Only group chats carry a sender attribute, and it is the model's user jid.
      message.setSender(baseMsg.getUserJid());
    }


    // 根据消息类型设置handleType
    switch (baseMsg.getBodyType()) {
      // The body types listed here get handle type "0". Any type not listed, such as deliver,
      // read, personal card or merge forward, falls to "1". messageToModel turns "0" back into
      // handlerType true.
      case MessageModel.BODY_TEXT:// 文本
      case MessageModel.BODY_AUDIO: // 语音
      case MessageModel.BODY_VIDEO: // 视频
      case MessageModel.BODY_LOCATION: // 位置
      case MessageModel.BODY_IMAGE: // 图片
      case MessageModel.BODY_FILE:// 文件
      case MessageModel.BODY_VOICE_TALK:
      case MessageModel.BODY_VIDEO_TALK:
      case MessageModel.BODY_CANCEL:
      case MessageModel.BODY_SNAPCHAT_TEXT:
      case MessageModel.BODY_SNAPCHAT_IMG:// 图片
      case MessageModel.BODY_RTC:
      case MessageModel.BODY_REVERT:// 回复
      case MessageModel.BODY_SCREEN:
      case MessageModel.BODY_OFFICIAL_ACCOUNT:
      case MessageModel.BODY_REMIND:
      case MessageModel.BODY_PUBLIC_TEXT:
        message.setHandleType("0");
        break;
      default:
        message.setHandleType("1");
        break;
    }
    // xmlns 聊天:bx:message ，私信:bx:private_message
    message.setXmlns((baseMsg.getPrivateMsg() || MessageModel.CHAT_PRI.equals(baseMsg.getChatType())) ? "bx:private_message" : "bx:message");

    // 设置trackId,服务器端回执消息的id
    if (!"0".equals(baseMsg.getTrackId()) && !TextUtils.isEmpty(baseMsg.getTrackId())) {
      // A trackId of "0" is treated like an empty one, and the stanza keeps whatever id it already
      // has.
      message.setId(baseMsg.getTrackId());
      // 服务器和客户端发送消息的回执时，我们根据此id进行回调，所以需要赋值
      message.setStanzaId(baseMsg.getTrackId());
    }

    // The AES key is copied as is; messageToModel reads it back from the same attribute.
    message.setAesKey(baseMsg.getAesKey());

    // No body extensions are attached here; modelToBody builds those separately.
    return message;
  }

  /**
   * MessageModel实体类转MessageBody
   */
  public static MessageBody modelToBody(MessageModel msg) {
    // The body starts empty, and body types without a case here (default) are returned with no
    // child elements.
    MessageBody body = new MessageBody();
    // Unlike modelToMessage there is no null check, so msg must not be null.
    switch (msg.getBodyType()) {
      // In a group chat with non-empty text, an at element is added before the text element; other
      // chats get only the text element.
      case MessageModel.BODY_TEXT:// 文本+at
        // 只有群聊才需要组at
        if (MessageModel.CHAT_GROUP.equals(msg.getChatType())) {
          String text = msg.getText();
          if (!TextUtils.isEmpty(text)) {
            AtExtension atExt = null;// 保存最终组好的at
            // "@all" as a whole word in the text sends ["all"] and skips the member lookup.
            if (AT_ALL.matcher(text).find()) {// @all
              // When "@all" matches, no member lookup is done. For example, "hi @all" sends
              // ["all"], while "@Allen" fails the pattern because a letter follows "@all".
              atExt = new AtExtension();
              atExt.setAt("[\"all\"]");
            } else {// 真实at
              // Members are looked up by the chat jid with its service part removed; a null or
              // empty result leaves atExt null, so no at element is sent.
              List<GroupMemberModel> groupMemberList = GroupMemberSql.queryMembers(JidFactory.deleteService(msg.getChatJid()));
              if (groupMemberList != null && !groupMemberList.isEmpty()) {
                List<String> atUserList = new ArrayList<>();// at中的用户列表

                for (int i = 0, len = groupMemberList.size(); i < len; i++) {
                  // Null entries in the member list are skipped.
                  if (groupMemberList.get(i) == null) continue;
                  // 先从群成员列表里取出成员的nickName
                  String memberNickName = groupMemberList.get(i).getNickName();
                  // When the member row has no nickname, the user table's nickname is used; a
                  // missing user gives "", which the check below skips.
                  if (TextUtils.isEmpty(memberNickName)) {
                    // 如果从群成员列表里取不出来就去用户表里取
                    UserModel user = UserSql.queryUser(groupMemberList.get(i).getUserJid());
                    if (user == null) {
                      memberNickName = "";
                    } else {
                      memberNickName = user.getNickName();
                    }
                  }
                  // This is a plain substring test. For example, text "@Tom hi" with a member
                  // whose nickname is Tom adds that member's jid.
                  if (!TextUtils.isEmpty(memberNickName) && text.contains("@" + memberNickName)) {//当前组成员在At列表里
                    atUserList.add(groupMemberList.get(i).getUserJid());
                  }
                }

                // The matched jids are sent as a JSON array, e.g. ["a@x","b@y"]; when nobody
                // matched, no at element is added.
                if (atUserList.size() > 0) {
                  atExt = new AtExtension();
                  atExt.setAt(JSON.toJSONString(atUserList));
                }
              }
            }
            if (atExt != null) {
              body.putChildElement(atExt);
            }
          }
        }
        // The text element is always added for text messages, in any chat type, even when the text
        // is empty.
        TextExtension te = new TextExtension();
        te.setText(msg.getText());
        body.putChildElement(te);
        break;
      case MessageModel.BODY_IMAGE:// 图片
      case MessageModel.BODY_SNAPCHAT_IMG:// 图片
        // Images carry a thumbnail element with size "width@height" (e.g. 120@80) and a normal
        // element with the original URL; messageToModel splits the size on "@".
        PictureExtension thumbnaile = new PictureExtension("thumbnail");
        thumbnaile.setSize(msg.getThuWidth() + "@" + msg.getThuHeight());
        thumbnaile.setImg(msg.getThumbUrl());
        body.putChildElement(thumbnaile);
        PictureExtension normale = new PictureExtension("normal");
        normale.setImg(msg.getOriginalUrl());
        body.putChildElement(normale);
        break;
      case MessageModel.BODY_AUDIO: // 语音
        // The duration is written as a decimal string; transpond is only set when it is non-empty.
        AudioExtension ae = new AudioExtension();
        ae.setAudio(msg.getVoiceUrl());
        ae.setAudioTime(String.valueOf(msg.getVoiceTime()));
        if (!TextUtils.isEmpty(msg.getTranspond())) {
          ae.setTranspond(msg.getTranspond());
        }
        body.putChildElement(ae);
        break;
      case MessageModel.BODY_VIDEO://视频消息
        // Video messages add the video element, then the same thumbnail and normal pair that
        // images use.
        VideoExtension ve = new VideoExtension();
        ve.setVideo(msg.getVideoUrl());
        ve.setSize(msg.getFileSize());
        // The duration is sent as the decimal string form of videoTime.
        ve.setDuration(msg.getVideoTime() + "");
        body.putChildElement(ve);
        // 视频缩略图
        PictureExtension thumbnail = new PictureExtension("thumbnail");
        thumbnail.setSize(msg.getThuWidth() + "@" + msg.getThuHeight());
        thumbnail.setImg(msg.getThumbUrl());
        body.putChildElement(thumbnail);
        // 原图片
        PictureExtension normal = new PictureExtension("normal");
        normal.setImg(msg.getOriginalUrl());
        body.putChildElement(normal);
        break;
      case MessageModel.BODY_LOCATION:// 位置
        // The location is the model's text; messageToModel stores a location element back into
        // text.
        LocationExtension le = new LocationExtension();
        le.setLocation(msg.getText());
        body.putChildElement(le);
        break;
      case MessageModel.BODY_FILE: // 文件
        FileExtension fe = new FileExtension();
        fe.setFile(msg.getFileUrl());
        fe.setName(msg.getFileName());
        fe.setSize(msg.getFileSize());
        body.putChildElement(fe);
        break;
      case MessageModel.BODY_DELIVER: // 已送达
        // The element carries the model's trackId and time. The sender is set to the chat jid only
        // when a group id is present.
        DeliverExtension de = new DeliverExtension();
        de.setDeliver(msg.getTrackId());
        de.setTime(msg.getTime());
        if (!TextUtils.isEmpty(msg.getGroup_id())) {
          de.setSender(msg.getChatJid());
        }
        body.putChildElement(de);
        break;
      case MessageModel.BODY_VOICE_TALK:
      case MessageModel.BODY_VIDEO_TALK:
      case MessageModel.BODY_CANCEL:
      case MessageModel.BODY_SNAPCHAT_TEXT:
      case MessageModel.BODY_RTC:
      case MessageModel.BODY_SCREEN:
      case MessageModel.BODY_REMIND:
      case MessageModel.BODY_BURN_TIME:// 以上类型都走text
        // These body types send only a text element holding the model's text.
        TextExtension gifte = new TextExtension();
        gifte.setText(msg.getText());
        body.putChildElement(gifte);
        break;
      case MessageModel.BODY_READ:// 已读
        // Built like the deliver element, plus a timestamp and the burn flag as "1"/"0".
        ReadExtension re = new ReadExtension();
        re.setRead(msg.getTrackId());
        if (!TextUtils.isEmpty(msg.getGroup_id())) {
          re.setSender(msg.getChatJid());
        }
        re.setTimestamp(msg.getTime());
        if (msg.getBurn()) {
          re.setIs_burn("1");
        } else {
          re.setIs_burn("0");
        }
        body.putChildElement(re);
        break;
      case MessageModel.BODY_REVERT:// 消息回复
        // The revert element holds the quoted content, user, type and target id, and the reply
        // text follows in its own text element. messageToModel reads the revert fields back into
        // the same model fields.
        RevertExtension rte = new RevertExtension();
        rte.setRevert(msg.getReferenceContent());
        rte.setUser(msg.getUser());
        rte.setType(msg.getType());
        rte.setTargetId(msg.getTargetid());
        body.putChildElement(rte);
        // 回复的同时，有文本要发送,再把文本加上
        TextExtension revertTe = new TextExtension();
        revertTe.setText(msg.getText());
        body.putChildElement(revertTe);
        break;
      case MessageModel.BODY_PERSONAL_CARD:
      case MessageModel.BODY_OFFICIAL_ACCOUNT:
      case MessageModel.BODY_PUBLIC_TEXT:
        // These types send the model's data string unchanged; on receipt it is XML-unescaped.
        DataExtension dataExtension = new DataExtension();
        dataExtension.setData(msg.getData());
        body.putChildElement(dataExtension);
        break;
      case MessageModel.BODY_AUDIO_PLAY:
        DataExtension bcDataExtension = new DataExtension();
        bcDataExtension.setData(msg.getData());
        body.putChildElement(bcDataExtension);
        break;
      case MessageModel.BODY_MERGE_FORWARD:// 合并转发消息
        // The data is parsed twice by AnalysisXml. First it becomes a bean, which is serialized as
        // JSON into an info element; then it becomes a list of messages appended after that
        // element. If the data is empty or the bean is null, the data element stays empty.
        DataExtension mergeDataExtension = new DataExtension();
        if (msg.getData() != null && !TextUtils.isEmpty(msg.getData())) {
          ForwardMsgDataBean bean = AnalysisXml.mergeForwardAnalysis(msg.getData());
          if (bean != null) {
            String data = JSON.toJSONString(bean);
            InfoExtension infoExtension = new InfoExtension(data);
            mergeDataExtension.getElements().add(infoExtension);
            List<Message> messages = AnalysisXml.mergeForwardMsgAnalysis(msg.getData());
            if (messages != null && !messages.isEmpty()) {
              for (Message message : messages) {
                mergeDataExtension.getElements().add(message);
              }
            }
          }
        }
        // The data element is added even when it has no children.
        body.putChildElement(mergeDataExtension);
        break;
      default:
        break;
    }

    return body;
  }

  /**
   * Message和他的扩展元素转成基本信息的model实体类
   *
   * @param message        转化前的消息 Message
   * @param extensionCells Message下面的所有子Extension
   * @return MessageModel 消息实体类
   */
  public static MessageModel messageToModel(Message message, Collection<ExtensionElement> extensionCells) {
    // A null stanza gives a null model.
    if (message == null) return null;

    // 为1时表示收到的是自己在其它端发出的消息
    int sendFlag;

    // Resources are stripped so that from, to and the sender compare equal to bare jids such as
    // the current user's.
    String from = JidFactory.deleteResource(message.getFrom());// from 可能是用户的，群的 ,需要去重
    String to = JidFactory.deleteResource(message.getTo());// to 可能是用户的，群的, 需要去重
    // Stays "" when the stanza has no sender attribute, which rules out the echo case below.
    String send = "";
    if (!TextUtils.isEmpty(message.getSender())) {
      send = JidFactory.deleteResource(message.getSender());
    }

    MessageModel msgModel = new MessageModel();
    // Variables' jid must not be null here, since equals is called on it. A message from the
    // current user counts as sent successfully and is marked read now.
    if (Variables.getInstance().getJid().equals(from)) {
      // 1发送消息，当前用户发送消息
      msgModel.setMsgType(MessageModel.MSG_TYPE_SEND);
      msgModel.setUserJid(from);
      msgModel.setChatJid(to);
      msgModel.setSendState(MessageModel.SEND_SUCCESS);
      msgModel.setReadTime(System.currentTimeMillis());
      msgModel.setIsRead(MessageModel.READ);
      sendFlag = 0;
    } else {
      // 接收消息:收到自己的消息，需要转入发送消息
      if (send != null && !TextUtils.isEmpty(send) && send.equals(to)) { // web端收到自己发出去的消息
        int sendState = MessageModel.SEND_SUCCESS;
        if ("15".equals(message.getBodyType())) {
          sendState = MessageModel.SEND_CHAT_RECEIVE;
        } else if ("16".equals(message.getBodyType())) {
          sendState = MessageModel.SEND_CHAT_READ;
        }
        BLog.e(TAG, "MsgFactory 收到自己的消息" + message.getBodyType());
        msgModel.setMsgType(MessageModel.MSG_TYPE_SEND);
        msgModel.setUserJid(Variables.getInstance().getJid());
        msgModel.setChatJid(from);
        msgModel.setSendState(sendState);
        msgModel.setReadTime(System.currentTimeMillis());
        msgModel.setIsRead(MessageModel.READ);
        // A flag of 1 keeps this message from moving the offline time and blanks its sender at the
        // end.
        sendFlag = 1;
      } else {
        // 0普通接收消息
        msgModel.setMsgType(MessageModel.MSG_TYPE_RECEIVE);
        msgModel.setUserJid(to);
        msgModel.setChatJid(from);
        sendFlag = 0;
      }
    }

    // Only when from is not a friend is the group attribute copied and a vCard load requested; for
    // friends the group stays unset here.
    if (!FriendSql.isFriendNoFilterPrivacy(Variables.getInstance().getJid(), from)) {
      msgModel.setGroup(JidFactory.createJidNoResource(message.getGroup()));
      // 如果不是好友，则需要更新用户资料
      XmppManager.getInstance().loadVCardIfNull(message.getFrom());
    }

    /*
     * body属性赋值
     */
    msgModel.setTrackId(message.getId());
    // The body type is taken as is, so the case labels in modelToBody and in the checks here match
    // the raw attribute.
    msgModel.setBodyType(message.getBodyType());
    msgModel.setBurn("1".equals(message.getIsBurn()));// 是否阅后即焚
    if (!TextUtils.isEmpty(message.getBurnTime())) {// 阅后即焚时长
      try {
        // A non-numeric burn time is only printed, and the model keeps its default.
        msgModel.setBurnTime(Long.valueOf(message.getBurnTime()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    try {// 时间戳
      // A bad or missing timestamp leaves the model's default time, which is then what may be
      // saved as the offline time.
      msgModel.setTime(Long.valueOf(message.getTimestamp()));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Group-chat "0" is split back into private (by xmlns), stranger (not a friend) or the friend
    // chat type "0". Other values are copied unchanged.
    if ("0".equals(message.getGroupChat())) {
      // 私信
      if ("bx:private_message".equals(message.getXmlns())) {
        msgModel.setPrivateMsg(true);
        msgModel.setChatType(MessageModel.CHAT_PRI);
      } else {
        // 如果不是好友
        if (!FriendSql.isFriendNoFilterPrivacy(Variables.getInstance().getJid(), from)) {
          msgModel.setChatType(MessageModel.CHAT_STRANGER);
        } else {// 好友
          msgModel.setChatType(message.getGroupChat());
        }
      }
    } else {
      msgModel.setChatType(message.getGroupChat());
    }

    // 助手消息
    if (!TextUtils.isEmpty(from) && from.contains("@assistant.mc")) {
      // Any from containing "@assistant.mc" is forced to a single chat, overriding the type chosen
      // above.
      msgModel.setChatType(MessageModel.CHAT_SINGLE);
    }

    // 已读消息body type=16，不需要处理偏移量
    // 不是自己在其它端发出的消息时，将离线消息更新到该时间
    if (!MessageModel.BODY_READ.equals(msgModel.getBodyType()) && sendFlag == 0) {
      // The offline time advances only for messages that are not read receipts and not echoes from
      // another client.
      OfflineMsgUtils.saveOffineTime(msgModel.getTime());
    }

    // 扩展元素解析，至少保证这几个字段值不能为空
    msgModel.setSender(message.getSender());
    msgModel.setHandlerType("0".equals(message.getHandleType()));

    msgModel.setAesKey(message.getAesKey());

    // With no extensions, the model carries only the header fields set above.
    if (extensionCells == null) return msgModel;

    // Extensions are applied in order, so later ones overwrite earlier ones; text and location
    // both write text, and the last one wins. Each element name must belong to the matching
    // extension class, or the cast fails.
    for (ExtensionElement ec : extensionCells) {
      switch (ec.getElementName()) {
        case "text":// 文本
          msgModel.setText(((TextExtension) ec).getText());
          break;
        case "location":// 位置
          msgModel.setText(((LocationExtension) ec).getLocation());
          break;
        case "picture":// 图片
          PictureExtension pictureEt = (PictureExtension) ec;
          // A picture with no type is treated as a thumbnail. A size of "120.5@80" gives 120 by 80
          // through double truncation. A missing or malformed size is only printed, leaving the
          // dimensions at their defaults.
          if (TextUtils.isEmpty(pictureEt.getType())) {
            msgModel.setThumbUrl(AppUtils.replaceUrl(pictureEt.getImg()));
            try {
              String[] widthAndHeight = pictureEt.getSize().split("@");
              msgModel.setThuWidth((int) Double.valueOf(widthAndHeight[0]).doubleValue());
              msgModel.setThuHeight((int) Double.valueOf(widthAndHeight[1]).doubleValue());
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else if ("thumbnail".equals(pictureEt.getType())) {// 缩略图
            msgModel.setThumbUrl(AppUtils.replaceUrl(pictureEt.getImg()));
            try {
              String[] widthAndHeight = pictureEt.getSize().split("@");
              msgModel.setThuWidth((int) Double.valueOf(widthAndHeight[0]).doubleValue());
              msgModel.setThuHeight((int) Double.valueOf(widthAndHeight[1]).doubleValue());
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else if ("normal".equals(pictureEt.getType())) {// 原图
            msgModel.setOriginalUrl(AppUtils.replaceUrl(pictureEt.getImg()));
          }
          break;
        case "audio":// 音频
          AudioExtension audioEt = (AudioExtension) ec;
          try {
            // A missing or non-numeric audio time falls back to 1.
            msgModel.setVoiceTime(Integer.valueOf(audioEt.getAudioTime()));
          } catch (Exception e) {
            e.printStackTrace();
            msgModel.setVoiceTime(1);
          }
          if (!TextUtils.isEmpty(audioEt.getTranspond())) {
            msgModel.setTranspond(audioEt.getTranspond());
          }
          msgModel.setVoiceUrl(AppUtils.replaceUrl(audioEt.getAudio()));
          // Every received audio message starts out unplayed.
          msgModel.setIsPlay(false);
          break;
        case "video":// 视频
          VideoExtension videoEt = (VideoExtension) ec;
          msgModel.setVideoUrl(AppUtils.replaceUrl(videoEt.getVideo()));
          // Duration and size are stored exactly as the element gives them.
          msgModel.setVideoTime(videoEt.getDuration());
          msgModel.setVideoSize(videoEt.getSize());
          break;
        case "file":// 文件
          FileExtension fileEt = (FileExtension) ec;
          msgModel.setFileName(fileEt.getName());
          msgModel.setFileUrl(AppUtils.replaceUrl(fileEt.getFile()));
          msgModel.setFileSize(fileEt.getSize());
          break;
        case "group_notice": // 通知
          GroupNoticeExtension groupNoticeExt = (GroupNoticeExtension) ec;
          Log.e("msgFactory", "groupNotice:" + groupNoticeExt.getGroupNotice());
          // The notice is JSON. Its content fills both the group burn time and the content field,
          // and a null bean leaves all of these unset.
          MsgGroupNoticeBean msgGroupNoticeBean = JSON.parseObject(groupNoticeExt.getGroupNotice(), MsgGroupNoticeBean.class);
          if (msgGroupNoticeBean != null) {
            msgModel.setGroupPassword(msgGroupNoticeBean.getPasswd());
            msgModel.setDoer(msgGroupNoticeBean.getDoer());
            msgModel.setDoList(msgGroupNoticeBean.getAction());
            msgModel.setDoType(msgGroupNoticeBean.getDo_type());
            msgModel.setGroupBurnTime(msgGroupNoticeBean.getContent());

            msgModel.setContent(msgGroupNoticeBean.getContent());
            // 基本资料版本
            msgModel.setBase_info_version(msgGroupNoticeBean.getBase_info_version());
            // 群信息版本
            msgModel.setGroup_information_version(msgGroupNoticeBean.getGroup_information_version());
            msgModel.setPrev_group_information_version(msgGroupNoticeBean.getPrev_group_information_version());
          }
          break;
        case "title":// 标题
          msgModel.setTitle(((TitleExtension) ec).getTitle());
          break;
        case "deliver":// 已送达
          // Deliver, read and revert elements all write the target id, so a later one of them
          // overwrites an earlier one.
          msgModel.setTargetid(((DeliverExtension) ec).getDeliver());
          break;
        case "read":// 已读
          ReadExtension readEt = (ReadExtension) ec;
          msgModel.setTargetid(readEt.getRead());
          break;
        case "robot":// 机器人
          // The robot text is stored in the title field.
          msgModel.setTitle(((RobotExtension) ec).getRobot());
          break;
        case "order":
          msgModel.setOrder(((OrderExtension) ec).getOrder());
          break;
        case "at":// at
          // 只有群聊才判断是否at了自己
          if (MessageModel.CHAT_GROUP.equals(msgModel.getChatType())) {
            String atIds = ((AtExtension) ec).getAt();
            if (TextUtils.isEmpty(atIds)) { // 完全没传at
              msgModel.setIsAt(false);
            } else {
              if (atIds.toLowerCase().contains("all")) {// 如果有@all
                msgModel.setIsAt(true);
              } else {// 有人
                msgModel.setIsAt(atIds.contains(msgModel.getUserJid()));
              }
            }
          }
          break;
        case "group_id":
          // The group id replaces the chat jid set earlier, so group messages are filed under the
          // group rather than the sender.
          msgModel.setChatJid(JidFactory.createJidNoResource(((GroupIdExtension) ec).getGroupId()));
          break;
        case "sender":
          // The sender element overrides the attribute only when its bare jid is non-empty.
          String senderJid = JidFactory.deleteResource(((SenderExtension) ec).getSender());
          if (!TextUtils.isEmpty(senderJid)) {
            msgModel.setSender(senderJid);
          }
          break;
        case "data":
          DataExtension dataExtension = (DataExtension) ec;
          // Data is XML-unescaped before it is stored.
          msgModel.setData(StringEscapeUtils.unescapeXml(dataExtension.getData()));
          break;
        case "revert":
          RevertExtension revertExtension = (RevertExtension) ec;
          msgModel.setTargetid(revertExtension.getTargetId());
          msgModel.setUser(revertExtension.getUser());
          msgModel.setType(revertExtension.getType());
          msgModel.setReferenceContent(revertExtension.getRevert());
          break;
        default:
          break;
      }
    }

    // 自己在其它端发出的消息，sender置空
    if (sendFlag != 0) {
      BLog.e(TAG, "来自web的消息   send为空");
      // Echoed messages lose their sender, including one taken from a sender element.
      msgModel.setSender("");
    }

    // Fields with no matching extension keep the values set before the loop or the model's
    // defaults.
    return msgModel;
  }

}
