/*
 * Represents one chat message as a mutable bean that carries every payload kind at once: text,
 * robot reply, image, audio, file, video, group operation and burn settings. The string codes in
 * bodyType and chatType pick which kind applies, and int codes track direction, send state and
 * read state. Callers fill fields through setters or the positional all-fields constructor, then
 * persist with save(), which first reduces the conversation, owner and doer JIDs via JidFactory
 * before delegating to BaseModel. Equality follows the database id once both sides have a positive
 * one. save, equals and six URL getters first consult the static changeQuickRedirect hook through
 * PatchProxy.
 */
package com.galvatra.mliao.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.galvatra.mliao.util.AppUtils;
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class MessageModel extends BaseModel implements Serializable {
    /**
     * 0xFFFFFFFF is -1 as an int, so a failed send sits below SEND_LOADING (0) and SEND_SUCCESS
     * (1) in sendState; SEND_CHAT_RECEIVE and SEND_CHAT_READ extend the same field to 2 and 3.
     */
    public static final int SEND_FAIL = 0xFFFFFFFF;
    /**
     * Constants for msgType; the field's zero default matches MSG_TYPE_RECEIVE, so an instance
     * counts as received until setMsgType(MSG_TYPE_SEND) is called.
     */
    public static final int MSG_TYPE_RECEIVE = 0;
    public static final int MSG_TYPE_SEND = 1;
    public static final int SEND_LOADING = 0;
    public static final int SEND_SUCCESS = 1;

    /**
     * Constants for isRead; its zero default matches UN_READ.
     */
    public static final int UN_READ = 0;
    public static final int READ = 1;
    //已发送并收到对方已接收回执
    public static final int SEND_CHAT_RECEIVE = 2;
    //已发送并收到对方已读回执
    public static final int SEND_CHAT_READ = 3;

    /**
     * TYPE_ADVANCE_FUNCTION_NORMAL and TYPE_ADVANCE_FUNCTION_FAKE line up with the 0 and 1 noted
     * on the fake field; TYPE_NULL_FAKE adds 2.
     */
    public static final int TYPE_ADVANCE_FUNCTION_NORMAL = 0;
    public static final int TYPE_ADVANCE_FUNCTION_FAKE = 1;
    public static final int TYPE_NULL_FAKE = 2;

    //单聊
    public static final String CHAT_SINGLE = "0";
    //群聊
    public static final String CHAT_GROUP = "1";
    //私密聊天
    public static final String CHAT_PRI = "3";
    //陌生人聊天
    public static final String CHAT_STRANGER = "4";
    //Blizzmi聊天
    public static final String CHAT_GALVATRA = "100";

    //文字
    public static final String BODY_TEXT = "0";
    //语音
    public static final String BODY_AUDIO = "1";
    //视频
    public static final String BODY_VIDEO = "2";
    //位置
    public static final String BODY_LOCATION = "3";
    //图片
    public static final String BODY_IMAGE = "4";
    //文件
    public static final String BODY_FILE = "5";
    //语音通话消息
    public static final String BODY_VOICE_TALK = "6";
    //视频通话消息
    public static final String BODY_VIDEO_TALK = "7";
    //撤回
    public static final String BODY_CANCEL = "8";
    //阅后即焚文本消息
    public static final String BODY_SNAPCHAT_TEXT = "9";
    //阅后即焚图片消息
    public static final String BODY_SNAPCHAT_IMG = "10";
    //撤回
    public static final String BODY_REVERT = "13";
    //RTC 控制消息
    public static final String BODY_RTC = "12";
    //标记已发回执
    public static final String BODY_DELIVER = "15";
    //标记已读回执
    public static final String BODY_READ = "16";
    //下单消息
    public static final String BODY_ORDER = "17";
    //聊天重发
    public static final String BODY_CHAT_RESEND = "20";
    //机器人回答为文字
    public static final String BODY_ROBOT_TEXT = "21";
    //机器人回答为图片
    public static final String BODY_ROBOT_IMG = "22";
    //转接坐席消息
    public static final String BODY_SCREEN = "23";
    //名片消息
    public static final String BODY_PERSONAL_CARD = "24";
    //语音播放消息回执
    public static final String BODY_AUDIO_PLAY = "25";
    // 发送Blizzmi消息
    public static final String BODY_GALVATRA = "26";
    //发送合并转发消息
    public static final String BODY_MERGE_FORWARD = "27";
    // 提醒消息
    public static final String BODY_REMIND = "29";
    // 群公告
    public static final String BODY_ANNOUNCEMENT = "30";
    //隐私聊天
    public static final String BODY_BURN_TIME = "50";
    //中途退出隐私聊天
    public static final String BODY_QUIT_MOSAIC = "51";
    //密钥更换
    public static final String BODY_KEY_UPDATE = "102";
    //提示消息
    public static final String BODY_NOTICE = "100";
    //欲加入黑名单
    public static final String BODY_NOTICE_BLACK = "200";
    //声网群聊消息
    public static final String BODY_AGORA_GROUP = "105";
    //自己不是和对方的好友通知
    public static final String BODY_NOT_FRIENDS = "1008";
    //自己是和对方的好友通知
    public static final String BODY_FRIENDS = "1009";
    //声网群聊状态消息
    public static final String BODY_AGORA_GROUP_STATUS = "1100";
    //群焚毁时间消息
    public static final String BODY_GROUP_BURN_TIME = "1101";
    //预约状态消息
    public static final String BODY_RESERVE_STATUS = "1102";

    /**
     * 增加群成员
     */
    public static final String DO_ADD = "0";

    /**
     * 删除群成员
     */
    public static final String DO_REMOVE = "1";

    /**
     * 退出群
     */
    public static final String DO_OUT = "2";

    /**
     * 创建群
     */
    public static final String DO_CREATE = "3";

    /**
     * 更改群名称
     */
    public static final String DO_CHANGE_GROUP_NAME = "4";

    /**
     * 修改群公告或备注
     */
    public static final String DO_TYPE_GROUP_NOTE = "5";

    /**
     * 关闭群
     */
    public static final String DO_CLOSE_GROUP = "6";

    /**
     * 关闭群后按钮变为进入群
     */
    public static final String DO_CLOSE_GROUP_ENTRY = "7";

    /**
     * 点击群聊窗口进入群
     */
    public static final String DO_CLOSE_GROUP_JOIN = "8";

    /**
     * 关闭群后退出群
     */
    public static final String DO_CLOSE_GROUP_OUT = "9";

    /**
     * 发送时关闭群
     */
    public static final String DO_CLOSE_GROUP_IN = "10";

    /**
     * 开始组播
     */
    public static final String DO_START_GROUP_CHAT = "11";

    /**
     * 结束群组播
     */
    public static final String DO_START_GROUP_CHAT_END = "12";

    /**
     * 群组播消息焚毁
     */
    public static final String DO_GROUP_BURN = "14";

    /**
     * 更改群主
     */
    public static final String DO_TRANSFER_OWNER = "15";

    /**
     * 未焚毁
     */
    public static final String BURN_NO = "0";

    /**
     * 焚毁
     */
    public static final String BURN = "1";

    /**
     * Static hook passed to PatchProxy.proxy in save, equals and the rewriting URL getters; while
     * a call is reported unsupported, each of those methods runs its own body. Being static, it is
     * shared by all instances and is not written by Java serialization.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * MessageModel instances fail to deserialize. MessageSetModel uses 50001.
     */
    private static final long serialVersionUID = 50000;
    /**
     * Database id: fastjson leaves it out of its output, and when it is positive on both sides it
     * alone decides equals and hashCode.
     */
    @JSONField(serialize = false)
    private Long id;
    private int msgType;            // 接收、发送消息
    /**
     * Chat and body types are string codes, so they must be compared with equals(). The same text
     * can appear in both sets: "100" is both CHAT_GALVATRA and BODY_NOTICE, so always check against
     * the matching field.
     */
    private String chatType = CHAT_SINGLE;      // 聊天类型：群聊、单聊
    /**
     * Defaults to BODY_TEXT, but the all-fields constructor overwrites this field and chatType
     * with whatever it is given, null included, because field initialisers run before the
     * constructor body.
     */
    private String bodyType = BODY_TEXT;       // 文字、语音、视频、位置、图片、文件、语音通话、视频通话
    /**
     * save() reassigns this field, chatJid and doer from JidFactory.deleteResource before calling
     * BaseModel's save, so the instance itself keeps the rewritten values afterwards.
     */
    private String userJid;            // 所属于谁
    private String chatJid;            // 会话jid
    private String sender;          // 发送者jid
    private long time;            // 发送时间
    /**
     * Initialised from TextTransferUtil.getUUID() for every instance, including those built by the
     * all-fields constructor, which then replaces it with its trackId argument.
     */
    private String trackId = TextTransferUtil.getUUID();   // 消息id
    /**
     * Zero default matches SEND_LOADING; see SEND_FAIL for the other state codes.
     */
    private int sendState = 0;        // 发送状态
    private int isRead;            // 消息是否已读 未读：0 已读：1
    private boolean isAt;
    private long readTime;            // 读取截止时间
    private String deviceMac;        // 客户端唯一id
    /**
     * privateMsg and decryptErr are independent flags; no method in this class sets or clears one
     * based on the other.
     */
    private boolean privateMsg;        // 私密会话
    private boolean decryptErr;        // 私密消息是否解密失败
    private boolean handlerType;    // 群通知是否绑定事件：是/否


    //文字消息内容
    private String text;
    //机器人回答为文字
    private String robot;

    // 图片消息
    private String title;
    // 缩略图完整URL
    private String thumbnail;
    // 原图完整URL
    private String original;
    /**
     * Stored as given; getThumbUrl, like getThumbnail, getOriginal and getOriginalUrl, returns it
     * passed through AppUtils.replaceUrl, so a get right after a set may not return the same
     * string.
     */
    private String thumbUrl;
    private String originalUrl;
    //缩略图宽度
    private int thuWidth;
    //缩略图高度
    private int thuHeight;

    // 音频消息
    //是否已播放
    private boolean isPlay = false;
    //音频文件名
    private String voice;
    // 音频完整URL
    private String voiceUrl;
    //语音通话 or 音频消息  时间  单位：秒
    private int voiceTime;

    // 群名称
    private String groupName;
    // 文件消息
    private String fileUrl;
    private String fileName;
    private String fileSize;
    private String savePath;
    /**
     * These defaults mark a new file message as uploaded, not cancelled and not downloaded; the
     * all-fields constructor overrides all three.
     */
    private boolean isUp = true;//true 文件上传|false 文件未上传
    private boolean isCancel = false;//取消上传或者下载
    private boolean isDownload = false;

    //对返回参数解析
    private String targetid;//targetId
    private String user;//autoId
    private String type;//autoType

    // 引用消息
    private String referenceContent;

    // 阅后即焚信息
    private boolean burn;
    private long burnTime;

    private String order;

    // 群id
    private String group_id;

    //群用户名
    private String data;

    //群主
    private String group;

    //转发用户
    private String transpond;

    //类型  正常的0  虚假的1
    private int fake;

    /**
     * doList, doType, groupPassword and groupBurnTime share this annotation, so fastjson leaves
     * them out when serializing; Java serialization still writes them because they are not
     * transient.
     */
    @JSONField(serialize = false)
    private String doList;

    @JSONField(serialize = false)
    private String doType;



    @JSONField(serialize = false)
    private String groupPassword;

    //群操作人id
    private String doer;

    //加急图标是否显示
    private boolean isUgent;

    @JSONField(serialize = false)
    private String groupBurnTime;

    //高级隐私
    private boolean isAdvanceBurn;

    //是否是好友请求
    private boolean isFriendReq = false;

    //区分是否加入黑名单的信息
    private int from;

    //密钥
    private String aesKey;

    //视频消息
    private String videoUrl;
    private String videoName;
    /**
     * Video size and duration are kept as Strings, unlike voiceTime, which is an int number of
     * seconds.
     */
    private String videoSize;
    private String videoSavePath;
    private String videoTime;

    /**
     * Keeps every field initialiser: text body, single chat, a trackId from
     * TextTransferUtil.getUUID(), isUp true, and zero for msgType, sendState and isRead.
     */
    public MessageModel() {
    }

    /**
     * Copies every argument without checks. The argument order differs from the field order in
     * places: thumbUrl and originalUrl come before original, and isFriendReq plus the aesKey and
     * video arguments sit between isDownload and targetid. Positional callers must follow this
     * signature, not the field list.
     */
    public MessageModel(Long id, int msgType, String chatType, String bodyType,
                        String userJid, String chatJid, String sender,
                        long time, String trackId, int sendState, int isRead,
                        boolean isAt, boolean privateMsg, boolean decryptErr,
                        long readTime, String deviceMac, boolean handlerType,
                        String text, String robot, String title, String thumbnail,
                        String thumbUrl, String originalUrl, String original, int thuWidth,
                        int thuHeight, boolean isPlay, String voice, String voiceUrl,
                        int voiceTime, String groupName, String fileUrl, String fileName,
                        String fileSize, String savePath, boolean isUp, boolean isCancel,
                        boolean isDownload, boolean isFriendReq, String aesKey, String videoUrl,
                        String videoName, String videoSize, String videoSavePath,
                        String videoTime, String targetid, String user,
                        String type, String referenceContent, boolean burn,
                        long burnTime, String order, String group_id,
                        String data, String group, String transpond, int fake,
                        String doList, String doType, String groupPassword,
                        String doer, boolean isUgent, String groupBurnTime,
                        boolean isAdvanceBurn, int from) {
        // A null or non-positive id makes equals and hashCode fall back to BaseModel.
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
        this.isAdvanceBurn = isAdvanceBurn;
        this.from = from;
    }

    /**
     * Persists the message through BaseModel.save and returns that result, after reducing three
     * JID fields.
     */
    @Override
    public boolean save() {
        // PatchProxy.proxy gets an empty argument array, this instance and the static hook; when
        // it reports isSupported, its result is returned and the JID rewrite and save below are
        // skipped entirely.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3663, new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The three reassignments must come before super.save() so that BaseModel sees the reduced
        // values rather than the ones the caller set.
        this.chatJid = JidFactory.deleteResource(this.chatJid);
        this.userJid = JidFactory.deleteResource(this.userJid);
        this.doer = JidFactory.deleteResource(this.doer);
        return super.save();
    }

    /**
     * Two MessageModel instances with positive ids are equal exactly when the ids match, whatever
     * their other fields; otherwise BaseModel.equals decides, and any non-MessageModel argument,
     * null included, gives false.
     */
    @Override
    public boolean equals(Object o) {
        // Same hook as in save, this time passing o as the single argument.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 3664, new Class[]{Object.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean result;

        if(o instanceof MessageModel){
            MessageModel anther = (MessageModel) o;
            // 两者都有数据库id时按id比较
            if(this.id != null && anther.id != null && this.id > 0 && anther.id > 0){
                result = this.id.equals(anther.id);
            }else{
                result = super.equals(o);
            }
        }else{
            result = false;
        }

        return result;
    }

    /**
     * Returns Long.hashCode of a positive id (for id 7, that is 7), otherwise BaseModel's hash;
     * this method has no PatchProxy check, so it always runs its own body.
     */
    @Override
    public int hashCode() {
        // 与equals一致：有数据库id时按id计算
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
     * Returns the stored thumbnail passed through AppUtils.replaceUrl on every call, while
     * setThumbnail stores the raw value; the hook check can replace the result.
     */
    public String getThumbnail() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3665, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return AppUtils.replaceUrl(thumbnail);
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Same read-time rewrite as getThumbnail, applied to original.
     */
    public String getOriginal() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3666, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return  AppUtils.replaceUrl(original);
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
        return this.isPlay;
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
     * fileUrl gets the AppUtils.replaceUrl rewrite on read; fileName, fileSize and savePath below
     * are returned as stored.
     */
    public String getFileUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3667, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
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
        return this.decryptErr;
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
     * isCancel()/setCancel and getIsCancel()/setIsCancel further down read and write the same
     * field, so either pair works.
     */
    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    /**
     * Same double-accessor arrangement as isCancel, here for isDownload.
     */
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
     * thumbUrl, originalUrl and voiceUrl get the AppUtils.replaceUrl rewrite on read, while
     * videoUrl below is returned as stored.
     */
    public String getThumbUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3668, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return  AppUtils.replaceUrl(thumbUrl);
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getOriginalUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3669, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return  AppUtils.replaceUrl(originalUrl);
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    /**
     * voiceUrl is rewritten on read, whereas voice, the audio file name, comes back unchanged from
     * getVoice.
     */
    public String getVoiceUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3670, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return  AppUtils.replaceUrl(voiceUrl);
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

    /**
     * Returns the raw int; nothing here checks it against TYPE_ADVANCE_FUNCTION_NORMAL,
     * TYPE_ADVANCE_FUNCTION_FAKE or TYPE_NULL_FAKE.
     */
    public int getFake() {
        return fake;
    }

    public void setFake(int fake) {
        this.fake = fake;
    }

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

    public String getGroupBurnTime() {
        return groupBurnTime;
    }

    public void setGroupBurnTime(String groupBurnTime) {
        this.groupBurnTime = groupBurnTime;
    }

    public boolean getIsAdvanceBurn() {
        return isAdvanceBurn;
    }

    /**
     * The parameter drops the is prefix but still writes isAdvanceBurn; setIsFriendReq below
     * follows the same pattern.
     */
    public void setIsAdvanceBurn(boolean advanceBurn) {
        isAdvanceBurn = advanceBurn;
    }

    public boolean getIsFriendReq() {
        return isFriendReq;
    }

    public void setIsFriendReq(boolean friendReq) {
        isFriendReq = friendReq;
    }

    /**
     * Plain int with no matching constants in this class; BODY_NOTICE_BLACK is a separate bodyType
     * code.
     */
    public int getFrom(){
        return from;
    }

    public void setFrom(int from){
        this.from = from;
    }
}
