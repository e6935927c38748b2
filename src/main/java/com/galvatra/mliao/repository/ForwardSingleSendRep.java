/*
 * Forwards one or more stored messages to a chat by building a fresh outgoing message for each
 * one. The forwardMsg list inherited from ForwardSendRep drives three steps: initForwardContent
 * builds the preview text, initForwardImgUrl builds the preview image, and forwardSend resends
 * each message. Text, location and card messages are created, saved and passed by id to
 * XmppManager straight away. Voice, video, image and file messages first go through a
 * ResendFileTask. The replacement message is built in the task's completion callback, which reuses
 * the original's remote URLs and AES key.
 */
package com.galvatra.mliao.repository;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AudioBean;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.utils.SendMsgUtils;
import com.galvatra.mliao.task.ResendFileTask;
import com.galvatra.mliao.task.UpFileTask;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.response.MessageResponse;

import java.util.List;

/**
 * 单条消息的转发
 */

public class ForwardSingleSendRep extends ForwardSendRep {

    /**
     * The id list and jid go straight to ForwardSendRep; the forwardMsg list that every method
     * here reads is not declared in this class and comes from that parent.
     */
    public ForwardSingleSendRep(@NonNull List<Long> msgId, @NonNull String jid) {
        super(msgId, jid);
    }

    @Override
    public String initForwardContent() {
        // For a single message, media body types map to a localized label and other types fall
        // back to the message text. An image (body type 4) gives null, so its preview depends on
        // initForwardImgUrl alone.
        String content;
        if (forwardMsg.size() == 1) {
            MessageModel model = forwardMsg.get(0);
            switch (model.getBodyType()) {
                case "1":
                    content = LanguageUtils.getString(R.string.voice);
                    break;
                case "2":
                    content = LanguageUtils.getString(R.string.video);
                    break;
                case "3":
                    content = LanguageUtils.getString(R.string.position);
                    break;
                case "4":
                    content = null;
                    break;
                case "24"://名片
                    content = LanguageUtils.getString(R.string.card);
                    break;
                default:
                    content = model.getText();
                    break;
            }
        } else {
            // Several messages give a count phrase; for example, three messages give the start
            // string, then "3", then the end string.
            content = LanguageUtils.getString(R.string.forwardSingleSendRep_start) + forwardMsg.size() + LanguageUtils.getString(R.string.forwardSingleSendRep_end);
        }
        return content;
    }

    @Override
    public String initForwardImgUrl() {

        // Only a single image message gets a preview image; every other case, including several
        // messages, returns null.
        String forwardImgUrl = null;

        if (forwardMsg.size() == 1) {
            MessageModel messageModel = forwardMsg.get(0);
            if ("4".equals(messageModel.getBodyType())) {
                // The local thumbnail is preferred, and the thumbnail URL is used only when that
                // is null or empty.
                forwardImgUrl = TextUtils.isEmpty(messageModel.getThumbnail()) ? messageModel.getThumbUrl() : messageModel.getThumbnail();
            }
        }
        return forwardImgUrl;
    }

    @Override
    public void forwardSend(@NonNull String userJid, @NonNull String chatJid, @NonNull String
            chatType, long burnTime) {
        // Messages are handled in list order, but file-backed types finish later and possibly out
        // of order, because their tasks run on the thread pool. Body types not listed in the
        // switch are skipped without sending anything.
        int forwardSize = forwardMsg.size();
        for (int i = 0; i < forwardSize; i++) {

            MessageModel forwardModel = forwardMsg.get(i);

            switch (forwardModel.getBodyType()) {
                case "0":
                case "13":
                    sendText(userJid, chatJid, chatType, forwardModel.getText(), burnTime);
                    break;
                case "3":
                    // Location is sent without the burn time, so a forwarded location never
                    // becomes a burn-after-reading message.
                    sendLocation(userJid, chatJid, chatType, forwardModel.getText());
                    break;
                case "24":
                    sendPersonalCard(userJid, chatJid, chatType, forwardModel.getData(), burnTime);
                    break;
                case "1":
                case "2":
                case "4":
                case "5":
                    checkFile(userJid, chatJid, chatType, burnTime, forwardModel);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 发送地址
     */
    private void sendLocation(@NonNull String userJid, @NonNull String chatJid, @NonNull String
            chatType, @NonNull String address) {
        // sendMsg receives only the id, so the message must be saved first to exist and have that
        // id.
        MessageModel message = SendMsgUtils.getBaseMsg(userJid, chatJid, chatType, "3");
        message.setText(address);
        message.save();
        XmppManager.getInstance().sendMsg(message.getId());
    }

    /**
     * 发送名片
     */
    private void sendPersonalCard(@NonNull String userJid, @NonNull String chatJid, @NonNull String
            chatType, @NonNull String data, long burnTime) {
        // The card payload is copied unchanged from the original message, and the message type is
        // forced to chat before saving.
        MessageModel messageModel = SendMsgUtils.sendMsgWithData(userJid, chatJid, chatType,
                "24", data);
        if (burnTime > 0) {
            messageModel.setBurn(true);
            messageModel.setBurnTime(burnTime);
        }
        messageModel.setType("chat");
        messageModel.save();
        XmppManager.getInstance().sendMsg(messageModel.getId());
    }

    /**
     * @param burnTime 阅后即焚时间
     */
    private void sendText(@NonNull String userJid, @NonNull String chatJid, @NonNull String
            chatType, String text, long burnTime) {
        MessageModel messageModel = SendMsgUtils.sendText(userJid, chatJid, "0",
                chatType, text);
        // A burnTime of zero or below leaves the message as a normal one; only positive values
        // turn on burn-after-reading.
        if (burnTime > 0) {
            messageModel.setBurn(true);
            messageModel.setBurnTime(burnTime);
        }
        messageModel.setType("chat");
        messageModel.save();
        XmppManager.getInstance().sendMsg(messageModel.getId());
    }


    private void sendFile(String userJid, String chatJid, String chatType, String time, String
            fileName, String fileLength, String filePath, MessageModel forwardModel) {
        MessageModel message = SendMsgUtils.sendFile(userJid, chatJid, chatType, time, fileName,
                fileLength, filePath);
        message.setAesKey(forwardModel.getAesKey());
        message.save();

        MessageResponse messageResponse = new MessageResponse("sendMessage", message.getId(), message.getChatJid());
        ResponseTransferBroadcast.sendBroadcast(messageResponse);
        new UpFileTask(message.getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 验证文件可用性
     */
    private void checkFile(@NonNull String userJid, @NonNull String chatJid, @NonNull String
            chatType, long burnTime, MessageModel forwardModel) {
        // ResendFileTask receives the original message, and onPostExecute then runs on the main
        // thread to build the new message of the same kind.
        new ResendFileTask(forwardModel) {
            @Override
            public void onPostExecute(Boolean aBoolean) {
                MessageModel messageModel = null;

                switch (forwardModel.getBodyType()) {
                    case "1":
                        // Voice is rebuilt from the local file name and the original duration,
                        // then marked as forwarded, with the original voice URL carried over.
                        AudioBean audioBean = new AudioBean(PathUtils.getFileName(forwardModel
                                .getVoice()));
                        audioBean.setTime(forwardModel.getVoiceTime());
                        messageModel = SendMsgUtils.sendAudio(userJid, chatJid, chatType, audioBean);
                        messageModel.setTranspond("1");
                        messageModel.setIsUp(true);
                        messageModel.setCancel(false);
                        messageModel.setVoiceUrl(forwardModel.getVoiceUrl());
                        break;
                    case "2":
                        // Video has no helper here, so every field is copied by hand.
                        messageModel = new MessageModel();
                        messageModel.setUserJid(userJid);
                        messageModel.setChatJid(chatJid);
                        messageModel.setChatType(chatType);
                        messageModel.setIsRead(1);
                        messageModel.setSendState(0);
                        messageModel.setMsgType(1);
                        messageModel.setTime(System.currentTimeMillis());
                        messageModel.setFileName(forwardModel.getFileName());
                        messageModel.setVideoName(forwardModel.getVideoTime());//时长
                        messageModel.setVideoSize(forwardModel.getVideoSize());//大小
                        messageModel.setVideoUrl(forwardModel.getVideoUrl());//url
                        messageModel.setThumbUrl(forwardModel.getThumbUrl());
                        messageModel.setOriginalUrl(forwardModel.getOriginalUrl());
                        messageModel.setVideoSavePath(forwardModel.getVideoSavePath());
                        // The duration from getVideoTime was stored in the video name field above
                        // and is copied back here, so both fields hold the duration.
                        messageModel.setVideoTime(messageModel.getVideoName());//时长

                        messageModel.setIsUp(true);
                        messageModel.setBodyType("2");
                        messageModel.setThumbnail(forwardModel.getThumbnail());
                        messageModel.setOriginal(forwardModel.getOriginal());
                        messageModel.setThuWidth(forwardModel.getThuWidth());
                        messageModel.setThuHeight(forwardModel.getThuHeight());
                        messageModel.setSavePath(forwardModel.getSavePath());
                        break;
                    case "5":
                        // File messages are built by hand the same way, copying the name, URL,
                        // size and save path.
                        messageModel = new MessageModel();
                        messageModel.setUserJid(userJid);
                        messageModel.setChatJid(chatJid);
                        messageModel.setChatType(chatType);
                        messageModel.setIsRead(1);
                        messageModel.setSendState(0);
                        messageModel.setMsgType(1);
                        messageModel.setTime(System.currentTimeMillis());
                        messageModel.setFileName(forwardModel.getFileName());
                        messageModel.setFileUrl(forwardModel.getFileUrl());
                        messageModel.setFileSize(forwardModel.getFileSize());
                        messageModel.setSavePath(forwardModel.getSavePath());
                        messageModel.setIsUp(true);
                        messageModel.setBodyType("5");
                        break;
                    case "4":
                        // Images go through sendImg with the local thumbnail, original and
                        // thumbnail size, and then the original's remote URLs are copied onto the
                        // new message.
                        ImgModel imgModel = new ImgModel(forwardModel.getThumbnail(),
                                forwardModel.getOriginal(), forwardModel.getThuWidth(),
                                forwardModel.getThuHeight());
                        messageModel = SendMsgUtils.sendImg(userJid, chatJid, chatType, imgModel);
                        messageModel.setThumbUrl(forwardModel.getThumbUrl());
                        messageModel.setOriginalUrl(forwardModel.getOriginalUrl());
                        break;
                }

                // The null check covers a body type outside the four cases. Unlike text and cards,
                // burn-after-reading is set here for any non-zero burnTime, before the message is
                // saved and its id is sent.
                if (messageModel != null) {
                    messageModel.setAesKey(forwardModel.getAesKey());
                    if (burnTime != 0) {
                        messageModel.setBurnTime(burnTime);
                        messageModel.setBurn(true);
                    }
                    messageModel.save();
                    XmppManager.getInstance().sendMsg(messageModel.getId());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
