/*
 * Forwards a list of stored messages to one chat target and builds the preview text and thumbnail
 * shown for that forward. forwardSend walks the inherited forwardMsg list in order. Text-like
 * bodies, cards and locations are rebuilt and sent at once through XmppManager, while image,
 * audio, video and file bodies are first checked by their remote URLs. Media that pass the check
 * go through an OssForwardAsyncTask and the rest through a ResendFileTask. Both tasks finish in
 * onPostExecute by building a new message from the old one, saving it, and then either sending it
 * or marking it failed and broadcasting the change.
 */
package com.valdator.mchatmessenger.repository;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AudioBean;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.AlbumSql;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.oss.helper.OssForwardAsyncTask;
import com.valdator.mchatmessenger.task.ResendFileTask;
import com.valdator.mchatmessenger.task.UpFileTask;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the inherited forwardMsg list; every method here reads that list and none adds to or
 * removes from it.
 */
public class ForwardSingleSendRep extends ForwardSendRep {

    public ForwardSingleSendRep(List<Long> ids, String userJid) {
        super(ids, userJid);
    }

    /**
     * Builds the preview text for the forward. For a single message it is a localized label chosen
     * by body type, or the message text itself for text and any unlisted type. For any other count
     * it is a localized count phrase.
     */
    @Override
    public String initForwardContent() {
        if (forwardMsg.size() == 1) {
            MessageModel msgModel = forwardMsg.get(0);
            switch (msgModel.getBodyType()) {
                case MessageModel.BODY_AUDIO:
                    return LanguageUtils.getString(R.string.voice);
                case MessageModel.BODY_VIDEO:
                    return LanguageUtils.getString(R.string.video);
                case MessageModel.BODY_LOCATION:
                    return LanguageUtils.getString(R.string.position);
                case MessageModel.BODY_IMAGE:
                    // A single image gets no text label; its preview comes from initForwardImgUrl,
                    // which returns the image thumbnail in exactly this case.
                    return null;
                case MessageModel.BODY_PERSONAL_CARD:
                    return LanguageUtils.getString(R.string.card);
                default:
                    return msgModel.getText();
            }
        }
        // Reached for zero or for several messages. With three messages the result is the start
        // string, then 3, then the end string.
        return LanguageUtils.getString(R.string.forwardSingleSendRep_start) + forwardMsg.size() + LanguageUtils.getString(R.string.forwardSingleSendRep_end);
    }

    @Override
    public String initForwardImgUrl() {
        // Only a single image message yields a thumbnail. The local thumbnail is preferred, and
        // the remote thumbUrl is used only when the local one is empty; every other case returns
        // null.
        if (forwardMsg.size() == 1) {
            MessageModel msgModel = forwardMsg.get(0);
            if (MessageModel.BODY_IMAGE.equals(msgModel.getBodyType())) {
                if (TextUtils.isEmpty(msgModel.getThumbnail())) {
                    return msgModel.getThumbUrl();
                } else {
                    return msgModel.getThumbnail();
                }
            }
        }
        return null;
    }

    /**
     * Forward sending processing
     */
    @Override
    public synchronized void forwardSend(String userJid, String targetId, String targetType, long delTime) {
        // The list size is read once before the loop, and messages are sent in list order. Because
        // the method is synchronized, two forwardSend calls on this instance cannot interleave
        // their loops.
        ArrayList<MessageModel> forwardMsg = this.forwardMsg;
        int size = forwardMsg.size();
        for (int i = 0; i < size; i++) {
            MessageModel msgModel = forwardMsg.get(i);
            // The switch has no default, so a body type not listed below is skipped without
            // sending anything.
            switch (msgModel.getBodyType()) {
                // BODY_TEXT, BODY_REVERT and BODY_PUBLIC_TEXT fall through to the same plain-text
                // send, so each is forwarded as a new text message.
                case MessageModel.BODY_TEXT:
                    //Text
                case MessageModel.BODY_REVERT:
                case MessageModel.BODY_PUBLIC_TEXT:
                    sendText(userJid, targetId, targetType, msgModel.getText(), delTime);
                    break;
                case MessageModel.BODY_PERSONAL_CARD:
                    //Business card
                    sendPersonalCard(userJid, targetId, targetType, msgModel.getData(), delTime);
                    break;
                case MessageModel.BODY_LOCATION:
                    //geographical location
                    sendLocation(userJid, targetId, targetType, msgModel.getText());
                    break;
                // The four media types fall through to one branch. The URL check decides per
                // message whether the static forwardSend path is used; otherwise checkFile runs a
                // ResendFileTask.
                case MessageModel.BODY_IMAGE:
                    //picture
                case MessageModel.BODY_AUDIO:
                    //Voice
                case MessageModel.BODY_VIDEO:
                    //Video
                case MessageModel.BODY_FILE:
                    //document
                    if (forwardSendCheck(msgModel)) {
                        forwardSend(userJid, targetId, targetType, delTime, msgModel);
                    } else {
                        checkFile(userJid, targetId, targetType, delTime, msgModel);
                    }
                    break;
            }
        }
    }

    /**
     * Returns true only when every remote URL the body type relies on passes the URL check. Images
     * need both the thumbnail and the original URL, while audio, video and files need one URL
     * each. A null message or any other body type returns false, which sends the message down the
     * checkFile path.
     */
    private boolean forwardSendCheck(MessageModel msgModel) {
        if (msgModel == null) {
            return false;
        }
        switch (msgModel.getBodyType()) {
            case MessageModel.BODY_IMAGE:
                return forwardSendCheck(msgModel.getThumbUrl()) && forwardSendCheck(msgModel.getOriginalUrl());
            case MessageModel.BODY_AUDIO:
                return forwardSendCheck(msgModel.getVoiceUrl());
            case MessageModel.BODY_VIDEO:
                return forwardSendCheck(msgModel.getVideoUrl());
            case MessageModel.BODY_FILE:
                return forwardSendCheck(msgModel.getFileUrl());
            default:
                return false;
        }
    }

    // Reads the "t" query parameter; any numeric value other than 3 allows a direct forward
    private boolean forwardSendCheck(String url) {
        // Example: for a.jpg?x=1&t=2&y=5 the query becomes x=1&t=2&y=5. The part after t= is then
        // 2&y=5, and the part before & is 2, which parses and is not 3, so the result is true.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String str = url;
        if (str.contains("?")) {
            str = str.substring(str.indexOf("?") + 1);
        }
        if (str.contains("t=")) {
            str = str.substring(str.indexOf("t=") + 2);
        }
        // When no & follows, the rest of the string is kept. When there is no t= at all, the whole
        // query, or the whole URL if there is no ?, is handed to the parser.
        if (str.contains("&")) {
            str = str.substring(0, str.indexOf("&"));
        }
        BLog.i("forwardSendCheck", "url: " + url + ", t: " + str);
        try {
            // A value that is not an integer, including an empty one after t=, throws
            // NumberFormatException and falls through to return false.
            int t = Integer.parseInt(str);
            return t != 3;
        } catch (NumberFormatException e) {

        }
        return false;
    }

    /**
     * The location text is put on a fresh base message, and that message is saved before its id is
     * passed to XmppManager.sendMsg, which takes the id rather than the model.
     */
    private void sendLocation(String userJid, String targetId, String targetType, String text) {
        MessageModel msgModel = SendMsgUtils.getBaseMsg(userJid, targetId, targetType, "3");
        msgModel.setText(text);
        msgModel.save();
        XmppManager.getInstance().sendMsg(msgModel.getId());
    }

    /**
     * Rebuilds a card from the original message's data. A delTime above zero turns on burn with
     * that time, and the type is set to chat before saving and sending by id.
     */
    private void sendPersonalCard(String userJid, String targetId, String targetType, String data, long delTime) {
        MessageModel msgModel = SendMsgUtils.sendMsgWithData(userJid, targetId, targetType, "24", data);
        if (delTime > 0) {
            msgModel.setBurn(true);
            msgModel.setBurnTime(delTime);
        }
        msgModel.setType("chat");
        msgModel.save();
        XmppManager.getInstance().sendMsg(msgModel.getId());
    }

    /**
     * Creates a new text message with the same text. A delTime above zero enables burn with that
     * time, while zero or a negative value leaves burn off.
     */
    private void sendText(String userJid, String targetId, String targetType, String text, long delTime) {
        MessageModel msgModel = SendMsgUtils.sendText(userJid, targetId, "0", targetType, text);
        if (delTime > 0) {
            msgModel.setBurn(true);
            msgModel.setBurnTime(delTime);
        }
        msgModel.setType("chat");
        msgModel.save();
        XmppManager.getInstance().sendMsg(msgModel.getId());
    }

    /**
     * Creates a new file message that keeps the old message's AES key and saves it. It then
     * broadcasts a sendMessage response for the new id and starts an UpFileTask for that id on the
     * thread pool.
     */
    private void sendFile(String userJid, String targetId, String targetType, String fileName, String fileSize, String fileUrl, String filePath, MessageModel oldMsgModel) {
        MessageModel msgModel = SendMsgUtils.sendFile(userJid, targetId, targetType, fileName, fileSize, fileUrl, filePath);
        msgModel.setAesKey(oldMsgModel.getAesKey());
        msgModel.save();
        MessageResponse messageResponse = new MessageResponse("sendMessage", msgModel.getId(), msgModel.getChatJid());
        ResponseTransferBroadcast.sendBroadcast(messageResponse);
        new UpFileTask(msgModel.getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs an OssForwardAsyncTask on the shared thread pool with the old message as its parameter.
     * When the task finishes, onPostExecute builds the new message, and the returned Boolean
     * status picks between sending it and marking it failed. Static synchronized locks on the
     * class, so it serializes only the start of each task across instances, not the task itself.
     */
    private static synchronized void forwardSend(String userJid, String targetId, String targetType, long delTime, MessageModel oldMsgModel) {
        new OssForwardAsyncTask() {
            @Override
            protected void onPostExecute(Boolean status) {
                super.onPostExecute(status);
                MessageModel newMsgModel = null;
                // Only image, file, video and audio bodies are rebuilt. Any other type leaves
                // newMsgModel null, so nothing is saved or sent.
                switch (oldMsgModel.getBodyType()) {
                    case MessageModel.BODY_IMAGE:
                        // An image reuses the old local thumbnail and original paths and their
                        // sizes, then copies both remote URLs onto the new message.
                        ImgModel imgModel = new ImgModel(oldMsgModel.getThumbnail(),
                                oldMsgModel.getOriginal(), oldMsgModel.getThuWidth(),
                                oldMsgModel.getThuHeight());
                        newMsgModel = SendMsgUtils.sendImg(userJid, targetId, targetType, imgModel);
                        newMsgModel.setThumbUrl(oldMsgModel.getThumbUrl());
                        newMsgModel.setOriginalUrl(oldMsgModel.getOriginalUrl());
                        break;
                    case MessageModel.BODY_FILE:
                        // A file is built field by field as an outgoing message that is already
                        // read and in the loading state. It keeps the old name, URL, size and save
                        // path, with setIsUp(true).
                        newMsgModel = new MessageModel();
                        newMsgModel.setUserJid(userJid);
                        newMsgModel.setChatJid(targetId);
                        newMsgModel.setChatType(targetType);
                        newMsgModel.setIsRead(MessageModel.READ);
                        newMsgModel.setSendState(MessageModel.SEND_LOADING);
                        newMsgModel.setMsgType(MessageModel.MSG_TYPE_SEND);
                        newMsgModel.setTime(System.currentTimeMillis());
                        newMsgModel.setFileName(oldMsgModel.getFileName());
                        newMsgModel.setFileUrl(oldMsgModel.getFileUrl());
                        newMsgModel.setFileSize(oldMsgModel.getFileSize());
                        newMsgModel.setSavePath(oldMsgModel.getSavePath());
                        newMsgModel.setIsUp(true);
                        newMsgModel.setBodyType(MessageModel.BODY_FILE);
                        break;
                    case MessageModel.BODY_VIDEO:
                        // A video copies the old video fields, remote URLs, local save paths and
                        // thumbnail details onto a new outgoing message in the loading state.
                        newMsgModel = new MessageModel();
                        newMsgModel.setUserJid(userJid);
                        newMsgModel.setChatJid(targetId);
                        newMsgModel.setChatType(targetType);
                        newMsgModel.setIsRead(MessageModel.READ);
                        newMsgModel.setSendState(MessageModel.SEND_LOADING);
                        newMsgModel.setMsgType(MessageModel.MSG_TYPE_SEND);
                        newMsgModel.setTime(System.currentTimeMillis());
                        newMsgModel.setFileName(oldMsgModel.getFileName());
                        newMsgModel.setVideoName(oldMsgModel.getVideoTime());
                        newMsgModel.setVideoSize(oldMsgModel.getVideoSize());
                        newMsgModel.setVideoUrl(oldMsgModel.getVideoUrl());
                        newMsgModel.setThumbUrl(oldMsgModel.getThumbUrl());
                        newMsgModel.setOriginalUrl(oldMsgModel.getOriginalUrl());
                        newMsgModel.setVideoSavePath(oldMsgModel.getVideoSavePath());
                        newMsgModel.setVideoTime(newMsgModel.getVideoName());
                        newMsgModel.setIsUp(true);
                        newMsgModel.setBodyType(MessageModel.BODY_VIDEO);

                        newMsgModel.setThumbnail(oldMsgModel.getThumbnail());
                        newMsgModel.setOriginal(oldMsgModel.getOriginal());
                        newMsgModel.setThuWidth(oldMsgModel.getThuWidth());
                        newMsgModel.setThuHeight(oldMsgModel.getThuHeight());
                        newMsgModel.setSavePath(oldMsgModel.getSavePath());
                        break;
                    case MessageModel.BODY_AUDIO:
                        // Audio is rebuilt from the file name of the old local voice path and its
                        // duration, marked with transpond 1 and not cancelled. It also keeps the
                        // old remote voice URL.
                        AudioBean audioDao = new AudioBean(PathUtils.getFileName(oldMsgModel.getVoice()));
                        audioDao.setTime(oldMsgModel.getVoiceTime());
                        newMsgModel = SendMsgUtils.sendAudio(userJid, targetId, targetType, audioDao);
                        newMsgModel.setTranspond("1");
                        newMsgModel.setIsUp(true);
                        newMsgModel.setCancel(false);
                        newMsgModel.setVoiceUrl(oldMsgModel.getVoiceUrl());
                        break;
                }
                if (newMsgModel != null) {
                    // Every rebuilt message keeps the old AES key, and any non-zero delTime
                    // enables burn with that time.
                    newMsgModel.setAesKey(oldMsgModel.getAesKey());
                    if (delTime != 0) {
                        newMsgModel.setBurnTime(delTime);
                        newMsgModel.setBurn(true);
                    }
                    // Saved first, because the album entry and the send below both read
                    // newMsgModel.getId().
                    newMsgModel.save();
                    // Image messages are also recorded in AlbumSql under the sender and chat ids.
                    if (MessageModel.BODY_IMAGE.equals(newMsgModel.getBodyType())) {
                        BLog.i("AlbumSql", "Shared Send msgModelId: " + newMsgModel.getId() + ", userJid: " + newMsgModel.getUserJid() + ", chatJid: " + newMsgModel.getChatJid());
                        AlbumSql.save(newMsgModel.getUserJid(), newMsgModel.getChatJid(), newMsgModel.getId());
                    }
                    // On success the id goes to XmppManager. Otherwise notifyMsgListUI marks the
                    // message failed and tells listeners.
                    if (status) {
                        XmppManager.getInstance().sendMsg(newMsgModel.getId());
                    } else {
                        notifyMsgListUI(newMsgModel);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, oldMsgModel);
    }

    /**
     * Sets the send state to failed and updates the stored message. It then broadcasts a
     * sendMessage response carrying true, the id and the chat id, so message lists can refresh.
     */
    private static void notifyMsgListUI(MessageModel msgModel) {
        msgModel.setSendState(MessageModel.SEND_FAIL);
        msgModel.update();
        MessageResponse messageResponse = new MessageResponse("sendMessage", true, msgModel.getId(), msgModel.getChatJid());
        ResponseTransferBroadcast.sendBroadcast(messageResponse);
    }

    /**
     * Follows the same rebuild, save and send steps as the static forwardSend, but is driven by a
     * ResendFileTask built from the old message and run with no parameters. Its Boolean result
     * chooses between sending and notifyMsgListUI, so a change to one branch set must be repeated
     * in the other to keep both paths alike.
     */
    private synchronized void checkFile(String userJid, String targetId, String targetType, long delTime, MessageModel oldMsgModel) {
        new ResendFileTask(oldMsgModel) {
            @Override
            protected void onPostExecute(Boolean result) {
                MessageModel newMsgModel = null;
                switch (oldMsgModel.getBodyType()) {
                    case MessageModel.BODY_IMAGE:
                        ImgModel imgModel = new ImgModel(oldMsgModel.getThumbnail(),
                                oldMsgModel.getOriginal(), oldMsgModel.getThuWidth(),
                                oldMsgModel.getThuHeight());
                        newMsgModel = SendMsgUtils.sendImg(userJid, targetId, targetType, imgModel);
                        newMsgModel.setThumbUrl(oldMsgModel.getThumbUrl());
                        newMsgModel.setOriginalUrl(oldMsgModel.getOriginalUrl());
                        break;
                    case MessageModel.BODY_FILE:
                        newMsgModel = new MessageModel();
                        newMsgModel.setUserJid(userJid);
                        newMsgModel.setChatJid(targetId);
                        newMsgModel.setChatType(targetType);
                        newMsgModel.setIsRead(MessageModel.READ);
                        newMsgModel.setSendState(MessageModel.SEND_LOADING);
                        newMsgModel.setMsgType(MessageModel.MSG_TYPE_SEND);
                        newMsgModel.setTime(System.currentTimeMillis());
                        newMsgModel.setFileName(oldMsgModel.getFileName());
                        newMsgModel.setFileUrl(oldMsgModel.getFileUrl());
                        newMsgModel.setFileSize(oldMsgModel.getFileSize());
                        newMsgModel.setSavePath(oldMsgModel.getSavePath());
                        newMsgModel.setIsUp(true);
                        newMsgModel.setBodyType(MessageModel.BODY_FILE);
                        break;
                    case MessageModel.BODY_VIDEO:
                        newMsgModel = new MessageModel();
                        newMsgModel.setUserJid(userJid);
                        newMsgModel.setChatJid(targetId);
                        newMsgModel.setChatType(targetType);
                        newMsgModel.setIsRead(MessageModel.READ);
                        newMsgModel.setSendState(MessageModel.SEND_LOADING);
                        newMsgModel.setMsgType(MessageModel.MSG_TYPE_SEND);
                        newMsgModel.setTime(System.currentTimeMillis());
                        newMsgModel.setFileName(oldMsgModel.getFileName());
                        newMsgModel.setVideoName(oldMsgModel.getVideoTime());
                        newMsgModel.setVideoSize(oldMsgModel.getVideoSize());
                        newMsgModel.setVideoUrl(oldMsgModel.getVideoUrl());
                        newMsgModel.setThumbUrl(oldMsgModel.getThumbUrl());
                        newMsgModel.setOriginalUrl(oldMsgModel.getOriginalUrl());
                        newMsgModel.setVideoSavePath(oldMsgModel.getVideoSavePath());
                        newMsgModel.setVideoTime(newMsgModel.getVideoName());
                        newMsgModel.setIsUp(true);
                        newMsgModel.setBodyType(MessageModel.BODY_VIDEO);
                        newMsgModel.setThumbnail(oldMsgModel.getThumbnail());
                        newMsgModel.setOriginal(oldMsgModel.getOriginal());
                        newMsgModel.setThuWidth(oldMsgModel.getThuWidth());
                        newMsgModel.setThuHeight(oldMsgModel.getThuHeight());
                        newMsgModel.setSavePath(oldMsgModel.getSavePath());
                        break;
                    case MessageModel.BODY_AUDIO:
                        AudioBean audioDao = new AudioBean(PathUtils.getFileName(oldMsgModel.getVoice()));
                        audioDao.setTime(oldMsgModel.getVoiceTime());
                        newMsgModel = SendMsgUtils.sendAudio(userJid, targetId, targetType, audioDao);
                        newMsgModel.setTranspond("1");
                        newMsgModel.setIsUp(true);
                        newMsgModel.setCancel(false);
                        newMsgModel.setVoiceUrl(oldMsgModel.getVoiceUrl());
                        break;
                }
                if (newMsgModel != null) {
                    newMsgModel.setAesKey(oldMsgModel.getAesKey());
                    if (delTime != 0) {
                        newMsgModel.setBurnTime(delTime);
                        newMsgModel.setBurn(true);
                    }
                    newMsgModel.save();
                    if (MessageModel.BODY_IMAGE.equals(newMsgModel.getBodyType())) {
                        BLog.i("AlbumSql", "Shared Send msgModelId: " + newMsgModel.getId() + ", userJid: " + newMsgModel.getUserJid() + ", chatJid: " + newMsgModel.getChatJid());
                        AlbumSql.save(newMsgModel.getUserJid(), newMsgModel.getChatJid(), newMsgModel.getId());
                    }
                    if (result) {
                        XmppManager.getInstance().sendMsg(newMsgModel.getId());
                    } else {
                        notifyMsgListUI(newMsgModel);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
