/*
 * Holds one chat message as a record that BaseModel persists, that fastjson turns into JSON and
 * that Java serialization can carry. String and int constants define the codes kept in chatType,
 * bodyType, sendState, isRead and the group-operation fields, and most members are plain getter
 * and setter pairs over those fields. save() rewrites the three JID fields to drop their resource
 * part before handing the row to BaseModel, and skips text messages that have no text. Equality
 * and hashing follow the database id once it is positive. Several media getters pass stored
 * addresses through AppUtils.replaceUrl, so readers see rewritten URLs while the fields keep the
 * raw values.
 */
package com.valdator.mchatmessenger.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

import java.io.Serializable;

/**
 * Storage comes from BaseModel, whose save() and delete() are overridden here. No field is marked
 * transient, so Java serialization carries every field, including those that serialize = false
 * keeps out of fastjson output.
 */
public class MessageModel extends BaseModel implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 50000L;
    /**
     * serialize = false leaves the local id out of JSON written by fastjson. groupBurnTime,
     * content, doType, groupPassword and doList carry the same annotation, while the full
     * constructor and Java serialization still include them.
     */
    @JSONField(serialize = false)
    private Long id;
    //消息来源
    public static final int MSG_TYPE_RECEIVE = 0;
    public static final int MSG_TYPE_SEND = 1;
    /**
     * An int that is never set stays 0, which equals MSG_TYPE_RECEIVE, so a model built without
     * setMsgType counts as received.
     */
    private int msgType;
    //聊天类型
    public static final String CHAT_SINGLE = "0";     //单聊
    public static final String CHAT_GROUP = "1";     //群聊
    public static final String CHAT_PRI = "3";        //个人
    public static final String CHAT_STRANGER = "4";   //陌生人
    /**
     * Compared as a string code and initialised to CHAT_SINGLE ("0"); the declared values skip
     * "2", so that code matches none of the constants above.
     */
    private String chatType = "0";
    //消息体类型
    public static final String BODY_TEXT = "0";            	 //文本
    public static final String BODY_AUDIO = "1";           	 //语音
    public static final String BODY_VIDEO = "2";           	 //视频
    public static final String BODY_LOCATION = "3";        	 //位置
    public static final String BODY_IMAGE = "4";           	 //图片
    public static final String BODY_FILE = "5";            	 //文件
    public static final String BODY_VOICE_TALK = "6"; 	 	 //语音聊天
    public static final String BODY_VIDEO_TALK = "7";     	 //视频聊天
    public static final String BODY_CANCEL = "8";     	     //撤回消息
    public static final String BODY_SNAPCHAT_TEXT = "9";     //阅后即焚的文本消息
    public static final String BODY_SNAPCHAT_IMG = "10"; 	 //阅后即焚的图片消息
    public static final String BODY_RTC = "12";              //音视频通话
    public static final String BODY_REVERT = "13";           //回复消息
    public static final String BODY_BURN_TIME = "50";        //焚毁时间
    public static final String BODY_FRIENDS = "1009";        //好友请求
    public static final String BODY_NOT_FRIENDS = "1008";
    public static final String BODY_ADD_MEMBER_FAILED_UNREGISTERED = "1012";//邀请成员其中有未注册（未注册）
    public static final String BODY_USER_UNREGISTERED = "1011";//用户未注册（拒收）
    public static final String BODY_ROBOT_TEXT = "21";//机器人文本消息
    public static final String BODY_ROBOT_IMG = "22";//机器人多图消息
    public static final String BODY_SCREEN = "23";//截屏消息
    public static final String BODY_PERSONAL_CARD = "24";//名片消息
    public static final String BODY_AUDIO_PLAY = "25";//语音消息已播放
    public static final String BODY_OFFICIAL_ACCOUNT = "26";//官方账号消息
    public static final String BODY_MERGE_FORWARD = "27";//合并转发消息
    public static final String BODY_ANNOUNCEMENT = "30";//群公告
    public static final String BODY_REMIND = "29";//紧急提醒
    public static final String BODY_CHAT_RESEND = "20";
    public static final String BODY_KEY_UPDATE = "102";//对称密钥更新与公钥
    public static final String BODY_DELIVER = "15";          //交货
    public static final String BODY_READ = "16";          //已读回执
    public static final String BODY_ORDER = "17" ;//订单
    public static final String BODY_QUIT_MOSAIC = "51" ;//退出马赛克					(群聊提示)
    public static final String BODY_PUBLIC_TEXT = "52" ;
    public static final String BODY_SECURITY_REMINDER = "53";//安全提醒
    public static final String BODY_NOTICE = "100";//通知
    public static final String BODY_NOTICE_BLACK = "200";
    public static final String BODY_AGORA_GROUP = "105";
    public static final String BODY_AGORA_GROUP_STATUS = "1100";
    /**
     * Named as a chat type but declared among the body codes; its value "100" is the same string
     * as BODY_NOTICE, so its meaning depends on whether it is compared with chatType or bodyType.
     */
    public static final String CHAT_OFFICIAL_ACCOUNT = "100";
    public static final String BODY_GROUP_BURN_TIME = "1101";//群聊天焚毁时间
    public static final String BODY_RESERVE_STATUS = "1102";
    /**
     * Starts as BODY_TEXT ("0"), so a new MessageModel is a text message as far as save() is
     * concerned: without setText or a different bodyType, save() returns true and passes nothing
     * to BaseModel.
     */
    private String bodyType = "0";

    //群操作类型
    public static final String DO_ADD = "0";
    /**
     * The DO_* codes together with SET_GROUP_PHOTO form one run of string codes from "0" to "22"
     * in which no constant takes "13"; SET_GROUP_PHOTO is "16" despite lacking the DO_ prefix.
     */
    public static final String DO_REMOVE = "1";
    public static final String DO_OUT = "2";
    public static final String DO_CREATE = "3";
    public static final String DO_CHANGE_GROUP_NAME = "4";
    public static final String DO_TYPE_GROUP_NOTE = "5";
    public static final String DO_CLOSE_GROUP = "6";
    public static final String DO_CLOSE_GROUP_ENTRY = "7";
    public static final String DO_CLOSE_GROUP_JOIN = "8";
    public static final String DO_CLOSE_GROUP_OUT = "9";
    public static final String DO_CLOSE_GROUP_IN = "10";
    public static final String DO_START_GROUP_CHAT = "11";
    public static final String DO_START_GROUP_CHAT_END = "12";
    public static final String DO_GROUP_BURN = "14";
    public static final String DO_TRANSFER_OWNER = "15";
    public static final String SET_GROUP_PHOTO = "16";
    public static final String DO_FORBID_SET_NAME = "17";
    public static final String DO_FORBID_ADD_MEMBER = "18";
    public static final String DO_FORBID_MAKE_FRIEND = "19";
    public static final String DO_FORBID_TALKING = "20";
    public static final String DO_SET_GROUP_ADMINS = "21";
    public static final String DO_FORBID_CALLING = "22";

    //文本
    private String text;

    //机器人功能
    private String robot;

    //标题
    private String title;

    //密聊功能
    private boolean privateMsg;

    //自己的账号id
    private String userJid;
    //聊天对象的账号id
    private String chatJid;
    //发送者  收到群消息的时候，记录由谁发送
    private String sender;
    //消息加密密钥
    private String aesKey;
    //发送时间或接收时间
    private long time;
    //消息是否焚毁
    public static final String BURN_NO = "0";
    /**
     * String codes for the burn state, while the burn field below is a boolean; nothing in this
     * class converts between the two.
     */
    public static final String BURN = "1";
    private boolean burn;
    //焚毁时间（秒）
    private long burnTime;
    //群内焚毁时间
    @JSONField(serialize = false)
    private String groupBurnTime;
    private boolean isAdvanceBurn;
    //消息是否需要解密
    private boolean needHide;
    //消息类型， 0：普通类型   1：燃点模糊 2：空白类型（打字状态，会出现占位消息）
    private int fake;
    //加急消息
    private boolean isUgent;
    //false 0 发送者
    //true 1 接受者
    private boolean handlerType;
    //消息id
    private String trackId;
    //发送状态
    public static final int SEND_FAIL = -1;
    public static final int SEND_LOADING = 0;
    public static final int SEND_SUCCESS = 1;
    public static final int SEND_CHAT_RECEIVE = 2;
    public static final int SEND_CHAT_READ = 3;
    public static final int SEND_EXPIRE = 4;
    /**
     * Starts at SEND_LOADING (0). The declared codes run from SEND_FAIL (-1) to SEND_EXPIRE (4),
     * and setSendState accepts any int.
     */
    private int sendState = 0;
    //图片缩略图
    private String thumbnail;
    //图片源文件
    private String original;
    //图片宽度
    private int thuWidth;
    //图片长度
    private int thuHeight;
    //语音地址
    private String voice;
    //语音时长
    private int voiceTime;
    //群号
    private String groupName;
    //文件地址
    private String fileUrl;
    //文件名称
    private String fileName;
    //文件大小
    private String fileSize;
    //保存位置
    private String savePath;
    //是否读过
    private int isRead;//0:未读，1:已读
    /**
     * Codes for isRead; its default of 0 means a new message counts as UN_READ.
     */
    public static final int UN_READ = 0;
    public static final int READ = 1;
    //是否@我
    private boolean isAt;
    //读取时间戳
    private long readTime;
    //设备mac地址
    private String deviceMac;
    //控制语音是否播放
    private boolean isPlay;
    //新的AES EN 对应的JID确认标识
    @JSONField(serialize = false)
    private String content;
    /**
     * app无用字段
     * 业务逻辑处理需要
     */
    //控制是否显示
    private boolean isUp = true;
    public static final int TYPE_ADVANCE_FUNCTION_NORMAL = 0;
    public static final int TYPE_ADVANCE_FUNCTION_FAKE = 1;
    public static final int TYPE_NULL_FAKE = 2;
    private int deleteMsgType;
    //取消视频语音聊天
    private boolean isCancel = false;
    //判断语音图片文件文件是否下载
    private boolean isDownload = false;
    //判断是否从不差异性群里面查
    private int from;
    private boolean isFriendReq = false;//判断 ： 是否要删本地可能是好友请求的消息
    /**
     * Remote addresses for the thumbnail, original image and voice. Their getters return them
     * through AppUtils.replaceUrl, as do the getters of thumbnail, original and fileUrl.
     */
    private String thumbUrl;
    private String originalUrl;
    private String voiceUrl;

    /**
     * 视频 & 解密失败标识
     */
    private String videoUrl;
    private String videoName;
    private String videoSize;
    private String videoSavePath;
    private String videoTime;
    private boolean decryptErr;

    /**
     * 红包 & h5
     */
    private String targetid;
    private String user;
    private String type;
    private String referenceContent;

    /**
     * 图文加群
     */
    private String group_id;
    /**
     * Like id, doType and groupPassword are skipped by fastjson output but still travel through
     * the full constructor, Java serialization and toString.
     */
    @JSONField(serialize = false)
    private String doType;
    @JSONField(serialize = false)
    private String groupPassword;//报名加群密码
    /**
     * One of the three JID fields that save() strips of its resource part, together with chatJid
     * and userJid.
     */
    private String doer;

    /**
     * 聊天消息体加上群约定字段
     */
    private String base_info_version;
    private String group_information_version;
    private String prev_group_information_version;
    /**
     * Accessors for prev_group_information_version sit among the field declarations; the other two
     * version fields have theirs near the end of the class.
     */
    public String getPrev_group_information_version() {
        return prev_group_information_version;
    }
    public void setPrev_group_information_version(String prev_group_information_version) {
        this.prev_group_information_version = prev_group_information_version;
    }
    //转发消息
    private String order;
    private String data;
    private String group;
    private String transpond;

    /**
     * Each model built this way gets a fresh trackId from TextTransferUtil.getUUID() before any
     * other field is set. To keep an existing message id instead, overwrite it with setTrackId.
     */
    public MessageModel() {
        trackId = TextTransferUtil.getUUID();
    }

    /**
     * Copies each argument into its field with no checks. trackId comes from its parameter, and
     * the JIDs keep any resource part until save() runs. The parameter order differs from the
     * field order, and many neighbouring parameters share a type, e.g. the run of Strings from
     * text to original, so a shifted argument still compiles.
     */
    public MessageModel(Long id, int msgType, String chatType, String bodyType, String userJid, String chatJid, String sender, long time, String trackId, int sendState, int isRead, boolean isAt, boolean privateMsg, boolean decryptErr, long readTime, String deviceMac, boolean handlerType, String text, String robot, String title, String thumbnail, String thumbUrl, String originalUrl, String original, int thuWidth, int thuHeight, boolean isPlay, String voice, String voiceUrl, int voiceTime, String groupName, String fileUrl, String fileName, String fileSize, String savePath, boolean isUp, boolean isCancel, boolean isDownload, boolean isFriendReq, String aesKey, String videoUrl, String videoName, String videoSize, String videoSavePath, String videoTime, String targetid, String user, String type, String referenceContent, boolean burn, long burnTime, String order, String group_id, String data, String group, String transpond, int fake, String doList, String doType, String groupPassword, String doer, boolean isUgent, String groupBurnTime, String content, boolean needHide, int deleteMsgType, boolean isAdvanceBurn,int from, String base_info_version, String group_information_version, String prev_group_information_version) {
        TextTransferUtil.getUUID();
        this.id = id;
        this.msgType = msgType;
        this.chatType = chatType;
        this.bodyType = bodyType;
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.sender = sender;
        this.time = time;
        this.trackId = trackId;
        this.sendState = sendState;
        this.isRead = isRead;
        this.isAt = isAt;
        this.privateMsg = privateMsg;
        this.decryptErr = decryptErr;
        this.readTime = readTime;
        this.deviceMac = deviceMac;
        this.handlerType = handlerType;
        this.text = text;
        this.robot = robot;
        this.title = title;
        this.thumbnail = thumbnail;
        this.thumbUrl = thumbUrl;
        this.originalUrl = originalUrl;
        this.original = original;
        this.thuWidth = thuWidth;
        this.thuHeight = thuHeight;
        this.isPlay = isPlay;
        this.voice = voice;
        this.voiceUrl = voiceUrl;
        this.voiceTime = voiceTime;
        this.groupName = groupName;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.savePath = savePath;
        this.isUp = isUp;
        this.isCancel = isCancel;
        this.isDownload = isDownload;
        this.isFriendReq = isFriendReq;
        this.aesKey = aesKey;
        this.videoUrl = videoUrl;
        this.videoName = videoName;
        this.videoSize = videoSize;
        this.videoSavePath = videoSavePath;
        this.videoTime = videoTime;
        this.targetid = targetid;
        this.user = user;
        this.type = type;
        this.referenceContent = referenceContent;
        this.burn = burn;
        this.burnTime = burnTime;
        this.order = order;
        this.group_id = group_id;
        this.data = data;
        this.group = group;
        this.transpond = transpond;
        this.fake = fake;
        this.doList = doList;
        this.doType = doType;
        this.groupPassword = groupPassword;
        this.doer = doer;
        this.isUgent = isUgent;
        this.groupBurnTime = groupBurnTime;
        this.content = content;
        this.needHide = needHide;
        this.deleteMsgType = deleteMsgType;
        this.isAdvanceBurn = isAdvanceBurn;
        this.from = from;
        this.base_info_version = base_info_version;
        this.group_information_version = group_information_version;
        this.prev_group_information_version = prev_group_information_version;
    }

    /**
     * Strips the resource part from chatJid, userJid and doer in place first, so the object is
     * changed even when the insert is then skipped. A BODY_TEXT message whose text is null or ""
     * returns true without reaching super.save(); for example, bodyType "0" with text "" reports
     * success and is not passed on. Other body types are stored even with empty text.
     */
    @Override
    public boolean save() {
        this.chatJid = JidFactory.deleteResource(this.chatJid);
        this.userJid = JidFactory.deleteResource(this.userJid);
        this.doer = JidFactory.deleteResource(this.doer);
        //空的文本消息不入库
        if (MessageModel.BODY_TEXT.equals(this.bodyType) && TextUtils.isEmpty(this.getText()))
            return true;
        // Only non-text bodies and text messages with content reach this call, and its result is
        // returned unchanged.
        return super.save();
    }

    /**
     * Compares ids only when both are non-null and positive: ids 5 and 5 are equal, while 5
     * against null or 0 falls back to BaseModel's equals. Anything that is not a MessageModel,
     * null included, gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MessageModel) {
            MessageModel s = (MessageModel) o;
            if (this.id != null && s.id != null && this.id > 0 && s.id > 0) {
                return this.id.equals(s.id);
            } else {
                return super.equals(o);
            }
        }
        return false;
    }

    /**
     * A null, zero or negative id falls back to BaseModel's hash; id 7 gives
     * Long.valueOf(7).hashCode(), which is 7. Assigning an id later changes the hash, so set it
     * before using the model as a key in a hash-based collection.
     */
    @Override
    public int hashCode() {
        // Matches equals: a row with a database id hashes by that id.
        if (this.id != null && this.id > 0) {
            return this.id.hashCode();
        }
        return super.hashCode();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    /**
     * After save() this holds the JID without its resource part; before that it returns whatever
     * was set.
     */
    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getChatJid() {
        return chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }

    /**
     * Unlike chatJid and userJid, sender is not stripped by save(), so it keeps whatever form it
     * was set in.
     */
    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTrackId() {
        return trackId;
    }
    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    /**
     * Meant to hold UN_READ (0) or READ (1); setIsRead stores any int without checking.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public boolean getIsAt() {
        return isAt;
    }

    public void setIsAt(boolean isAt) {
        this.isAt = isAt;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRobot() {
        return robot;
    }

    public void setRobot(String robot) {
        this.robot = robot;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored value after AppUtils.replaceUrl, so it may differ from what setThumbnail
     * received; toString shows the raw value.
     */
    public String getThumbnail() {
        return AppUtils.replaceUrl(thumbnail);
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Goes through AppUtils.replaceUrl like getThumbnail, while setOriginal stores the raw value.
     */
    public String getOriginal() {
        return AppUtils.replaceUrl(original);
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public int getThuWidth() {
        return thuWidth;
    }

    public void setThuWidth(int thuWidth) {
        this.thuWidth = thuWidth;
    }

    public int getThuHeight() {
        return thuHeight;
    }

    public void setThuHeight(int thuHeight) {
        this.thuHeight = thuHeight;
    }

    public boolean getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Rewritten by AppUtils.replaceUrl on every read, whereas savePath is returned as stored.
     */
    public String getFileUrl() {
        return AppUtils.replaceUrl(fileUrl);
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public boolean getIsUp() {
        return isUp;
    }

    public void setIsUp(boolean isUp) {
        this.isUp = isUp;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReferenceContent() {
        return referenceContent;
    }

    public void setReferenceContent(String referenceContent) {
        this.referenceContent = referenceContent;
    }
    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
    public String getDoType() {
        return doType;
    }

    public void setDoType(String doType) {
        this.doType = doType;
    }
    public String getGroupPassword() {
        return groupPassword;
    }

    public void setGroupPassword(String groupPassword) {
        this.groupPassword = groupPassword;
    }

    public String getDoer() {
        return doer;
    }

    public void setDoer(String doer) {
        this.doer = doer;
    }

    public int getMsgType() {
        return msgType;
    }
    public boolean getBurn() {
        return burn;
    }

    public void setBurn(boolean burn) {
        this.burn = burn;
    }

    public long getBurnTime() {
        return burnTime;
    }

    public void setBurnTime(long burnTime) {
        this.burnTime = burnTime;
    }

    public boolean getPrivateMsg() {
        return privateMsg;
    }
    public void setPrivateMsg(boolean privateMsg) {
        this.privateMsg = privateMsg;
    }

    public boolean getDecryptErr() {
        return decryptErr;
    }
    public void setDecryptErr(boolean decryptErr) {
        this.decryptErr = decryptErr;
    }

    public boolean getHandlerType() {
        return handlerType;
    }

    public void setHandlerType(boolean handlerType) {
        this.handlerType = handlerType;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
    /**
     * Declared here, away from the other group fields, yet set by the full constructor; serialize
     * = false keeps it out of fastjson output.
     */
    @JSONField(serialize = false)
    private String doList;

    public String getDoList() {
        return doList;
    }

    public void setDoList(String doList) {
        this.doList = doList;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
    public String getTranspond() {
        return transpond;
    }

    public void setTranspond(String transpond) {
        this.transpond = transpond;
    }
    /**
     * isCancel() with setCancel and getIsCancel with setIsCancel read and write the same field, so
     * either pair works; isDownload has the same two pairs.
     */
    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }
    public boolean getIsCancel() {
        return isCancel;
    }
    public void setIsCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public boolean getIsDownload() {
        return isDownload;
    }


    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }


    /**
     * Applies the same AppUtils.replaceUrl rewrite as getThumbnail, here to the remote thumbnail
     * address.
     */
    public String getThumbUrl() {

        return AppUtils.replaceUrl(thumbUrl);
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getOriginalUrl() {
        return AppUtils.replaceUrl(originalUrl);
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getVoiceUrl() {
        return AppUtils.replaceUrl(voiceUrl);
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public int getFake() {
        return fake;
    }

    public void setFake(int fake) {
        this.fake = fake;
    }


    /**
     * Unlike the image, file and voice addresses, videoUrl is returned as stored, with no
     * AppUtils.replaceUrl rewrite.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public boolean getIsUgent() {
        return isUgent;
    }

    public void setIsUgent(boolean isUgent) {
        this.isUgent = isUgent;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoSavePath() {
        return videoSavePath;
    }

    public void setVideoSavePath(String videoSavePath) {
        this.videoSavePath = videoSavePath;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    /**
     * Kept as a String, while burnTime is a long, and left out of fastjson output.
     */
    public String getGroupBurnTime() {
        return groupBurnTime;
    }

    public void setGroupBurnTime(String groupBurnTime) {
        this.groupBurnTime = groupBurnTime;
    }

    public boolean getIsAdvanceBurn() {
        return isAdvanceBurn;
    }

    public void setIsAdvanceBurn(boolean isAdvanceBurn) {
        this.isAdvanceBurn = isAdvanceBurn;
    }
    public boolean getIsFriendReq(){return isFriendReq;}
    public void setIsFriendReq(boolean isFriendReq){this.isFriendReq = isFriendReq; }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getBase_info_version() {
        return base_info_version;
    }
    public void setBase_info_version(String base_info_version){
        this.base_info_version = base_info_version;
    }
    public String getGroup_information_version(){return group_information_version;}
    public void setGroup_information_version(String group_information_version){
        this.group_information_version = group_information_version;
    }
    /**
     * Left out of fastjson output by its field annotation, though the full constructor sets it and
     * toString prints it.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Only delegates to BaseModel.delete(); unlike save(), it applies no JID clean-up or filtering
     * first.
     */
    @Override
    public void delete() {
        super.delete();
    }

    public boolean getNeedHide() {
        return needHide;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }
    public int getDeleteMsgType(){return deleteMsgType;}
    public void setDeleteMsgType(int deleteMsgType){this.deleteMsgType = deleteMsgType;}



    /**
     * Lists every field, including aesKey, groupPassword and those fastjson skips, and prints URL
     * fields as stored rather than through AppUtils.replaceUrl. A null String shows as the quoted
     * word, e.g. text='null'.
     */
    @Override
    public String toString() {
        return "MessageModel{" +
                "id=" + id +
                ", msgType=" + msgType +
                ", chatType='" + chatType + '\'' +
                ", bodyType='" + bodyType + '\'' +
                ", userJid='" + userJid + '\'' +
                ", chatJid='" + chatJid + '\'' +
                ", sender='" + sender + '\'' +
                ", time=" + time +
                ", trackId='" + trackId + '\'' +
                ", sendState=" + sendState +
                ", isRead=" + isRead +
                ", isAt=" + isAt +
                ", privateMsg=" + privateMsg +
                ", decryptErr=" + decryptErr +
                ", readTime=" + readTime +
                ", deviceMac='" + deviceMac + '\'' +
                ", handlerType=" + handlerType +
                ", text='" + text + '\'' +
                ", robot='" + robot + '\'' +
                ", title='" + title + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", originalUrl='" + originalUrl + '\'' +
                ", original='" + original + '\'' +
                ", thuWidth=" + thuWidth +
                ", thuHeight=" + thuHeight +
                ", isPlay=" + isPlay +
                ", voice='" + voice + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", voiceTime=" + voiceTime +
                ", groupName='" + groupName + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", savePath='" + savePath + '\'' +
                ", isUp=" + isUp +
                ", isCancel=" + isCancel +
                ", isDownload=" + isDownload +
                ", isFriendReq=" + isFriendReq +
                ", aesKey='" + aesKey + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoName='" + videoName + '\'' +
                ", videoSize='" + videoSize + '\'' +
                ", videoSavePath='" + videoSavePath + '\'' +
                ", videoTime='" + videoTime + '\'' +
                ", targetid='" + targetid + '\'' +
                ", user='" + user + '\'' +
                ", type='" + type + '\'' +
                ", referenceContent='" + referenceContent + '\'' +
                ", burn=" + burn +
                ", burnTime=" + burnTime +
                ", order='" + order + '\'' +
                ", group_id='" + group_id + '\'' +
                ", data='" + data + '\'' +
                ", group='" + group + '\'' +
                ", transpond='" + transpond + '\'' +
                ", fake=" + fake +
                ", doList='" + doList + '\'' +
                ", doType='" + doType + '\'' +
                ", groupPassword='" + groupPassword + '\'' +
                ", doer='" + doer + '\'' +
                ", isUgent=" + isUgent +
                ", groupBurnTime='" + groupBurnTime + '\'' +
                ", content='" + content + '\'' +
                ", needHide=" + needHide +
                ", deleteMsgType=" + deleteMsgType +
                ", isAdvanceBurn=" + isAdvanceBurn +
                ", from=" + from +
                ", base_info_version='" + base_info_version + '\'' +
                ", group_information_version='" + group_information_version + '\'' +
                ", prev_group_information_version='" + prev_group_information_version + '\'' +
                '}';
    }
}
