/*
 * Collects the action strings that @Action annotations bind to methods and that Intents carry as
 * their action. Because they are compile-time constants, they can appear as annotation values.
 * ActionProxy matches the exact string, case included, and reads the request extra under that same
 * key, so a sender must use the value, not the constant name. Every value here is distinct, which
 * matters because ActionProxy's constructor throws when two annotated XmppAction methods share
 * one.
 */
package com.galvatra.mliao.xmpp.proxy;

public interface ActionValue {
    /**
     * 注册
     */

    public static final String REGISTER = "register";
    /**
     * 登录
     */
    public static final String LOGIN = "login";
    /**
     * 使用Token自动登录
     */
    public static final String LOGIN_FROM_TOKEN = "loginFromToken";
    /**
     * 加载好友密钥
     */
    public static final String LOAD_FRIEND_KEY = "loadFriendKey";
    /**
     * Compile-time constants are inlined into every class that reads them, so changing a value
     * such as "replaceLogin" only reaches callers that are recompiled.
     */
    public static final String REPLACE_LOGIN = "replaceLogin";
    public static final String OFFLINE = "offline";
    /**
     * The two CONNECT_ values are snake_case, unlike the camelCase ones above. Since lookups
     * compare exact strings, senders should use the constant instead of retyping a spelling.
     */
    public static final String CONNECT_SUCCESS="connect_success";
    public static final String CONNECT_FAIL="connect_fail";

    /**
     * isRegister 检测是否注册
     * isBind 检测是否绑定
     */
    public static final String IS_REGISTER = "isRegister";
    /**
     * IS_REGISTER_ARRAY only extends the IS_REGISTER text with a suffix; as a map key it is a
     * wholly separate action, and a shared prefix never makes one match the other.
     */
    public static final String IS_REGISTER_ARRAY = "isRegisterArray";
    public static final String IS_BIND = "isBind";
    public static final String CHECK = "check";
    /**
     * modifyPassword 修改密码
     * retrievePassword 找回密码
     */

    public static final String MODIFY_PASSWORD = "modifyPassword";
    public static final String RETRIEVE_PASSWORD = "retrievePassword";
    /**
     * sms 发送短信验证 sendSmsSuccess 发送短信验证查询响应
     */

    public static final String SMS = "sms";
    /**
     * SMS is the value bound to Sms.sms; SEND_SMS_SUCCESS is a different string and never reaches
     * that method.
     */
    public static final String SEND_SMS_SUCCESS = "sendSmsSuccess";
    /**
     * searchs 模糊搜索
     */

    public static final String SEARCHS = "searchs";
    /**
     * search 精确搜索
     */

    public static final String SEARCH = "search";
    /**
     * 精确搜索
     */
    public static final String SEARCH_V2 ="search_v2";
    /**
     * 查询应该是消息服务器的消息数
     */
    public static final String SYNC_NEW = "sync_new";

    /**
     * setUserInfo 修改个人信息
     * setRemarks 修改好友备注
     * receiveSdp 发送密钥
     * sendSdp 密钥接收成功
     * requestFriend 请求添加好友
     * confirmAdd 请求添加好友 同意拒绝
     * receiveFriendAdd 接收添加好友消息，需要确认同意与拒绝
     * receiveFriendAgree 对方同意添加好友
     * receiveFriendRefuse 对方拒绝添加好友
     * receiveFriendDelete 被对方删除
     * getFriends 获取好友
     * refreshFriendRelation 刷新 好友关系
     * addBlack 添加黑名单
     * cancelBlack 取消黑名单
     * addConcern 加关注
     * cancelConcern 取消关注
     * block 阻止
     * unblock 取消阻止
     * query_block 查询阻止
     * requestDeleteFriend 删除好友
     * receivePrivateMessage 接收通知消息
     * sendPrivateMessage 发送通知消息
     * chatResend 消息重发
     * sendMessage 单聊-群聊消息发送
     * sendMessageBlack 黑名单消息发送
     * sendMessageNotFriend 非好友消息发送
     * receivePrivateReceipt 通知消息响应
     * sendCancelMessage 发送撤消消息
     * sendReadMsg 发送读消息回复
     * sendReceiveMsg 发送消息回复
     */
    public static final String SET_USER_INFO = "setUserInfo";
    /**
     * SET_USER_ID is not in the list above and, unlike SET_USER_INFO, its value is snake_case.
     */
    public static final String SET_USER_ID = "set_user_id";
    /**
     * Bound to FriendsManager.setRemarks: an Intent with action "setRemarks" and a
     * SetRemarksAction extra under key "setRemarks" becomes setRemarks(that extra).
     */
    public static final String SET_REMARKS = "setRemarks";
    public static final String REFRESH_FRIEND_RELATION = "refreshFriendRelation";
    public static final String RECEIVE_SDP = "receiveSdp";
    public static final String SEND_SDP = "sendSdp";
    /**
     * FriendsManager.addFriend is bound to REQUEST_FRIEND ("requestFriend"), not to this
     * "addFriend" value, despite the method's name.
     */
    public static final String ADD_FRIEND = "addFriend";
    public static final String REQUEST_FRIEND = "requestFriend";
    public static final String CONFIRM_ADD = "confirmAdd";
    /**
     * The REC_FRIEND_ constant names shorten the prefix, but their strings spell out "receive",
     * for example "receiveFriendAdd".
     */
    public static final String REC_FRIEND_ADD = "receiveFriendAdd";
    public static final String REC_FRIEND_AGREE = "receiveFriendAgree";
    public static final String REC_FRIEND_REFUSE = "receiveFriendRefuse";
    public static final String REC_FRIEND_DELETE = "receiveFriendDelete";
    /**
     * Bound to the parameterless getFriends, so ActionProxy invokes it with no arguments and
     * ignores any extra the Intent carries.
     */
    public static final String GET_FRIENDS = "getFriends";
    public static final String GET_SPECIAL_FRIENDS = "get_special_friends";
    /**
     * ADD_BLACK through QUERY_BLOCK bind the FriendsManager methods that take FriendHandleRequest.
     * Each request must sit under its own key, for example "add_black" for addBlack.
     */
    public static final String ADD_BLACK = "add_black";
    public static final String CANCEL_BLACK = "cancel_black";
    public static final String ADD_CONCERN = "add_concern";
    public static final String CANCEL_CONCERN = "cancel_concern";
    public static final String BLOCK = "block";
    public static final String UNBLOCK = "unblock";
    public static final String QUERY_BLOCK = "query_block";
    /**
     * FriendsManager.deleteFriend is bound to REQUEST_DELETE_FRIEND, so an Intent whose action is
     * this "deleteFriend" value does not reach it through that binding.
     */
    public static final String DELETE_FRIEND = "deleteFriend";
    public static final String REQUEST_DELETE_FRIEND = "requestDeleteFriend";
    public static final String REC_PRIVATE_MESSAGE = "receivePrivateMessage";
    public static final String SEND_PRIVATE_MESSAGE = "sendPrivateMessage";
    @Deprecated
    public static final String REC_PRIVATE_RECEIPT = "receivePrivateReceipt";
    /**
     * CHAT_RESEND, SEND_MESSAGE, SEND_CANCEL_MESSAGE, SEND_READ_MSG and SEND_RECEIVE_MSG are the
     * values bound by SendMsg. The black-list, non-friend and private-cancel variants between them
     * are separate strings.
     */
    public static final String CHAT_RESEND = "chatResend";
    public static final String SEND_MESSAGE = "sendMessage";
    public static final String SEND_MESSAGE_BLACK = "sendMessageBlack";
    public static final String SEND_MESSAGE_NOT_FRIEND = "sendMessageNotFriend";
    public static final String SEND_CANCEL_MESSAGE = "sendCancelMessage";
    public static final String SEND_CANCEL_PRIVATE_MESSAGE = "sendCancelPrivateMessage";
    public static final String SEND_READ_MSG = "sendReadMsg";
    public static final String SEND_RECEIVE_MSG = "sendReceiveMsg";

    /**
     * 推送消息接收
     * sendPrivateNotice   发送通知消息
     * start_push_control  控制推送
     */

    public static final String PUSH = "push";
    public static final String SEND_PRIVATE_NOTICE = "sendPrivateNotice";
    public static final String START_PUSH_CONTROL = "start_push_control";

    /**
     * ChangeMessage 广播消息
     * ReceiveMessage 广播消息
     */

    public static final String CHANGE_MESSAGE = "ChangeMessage";
    /**
     * CHANGE_MESSAGE and REC_MESSAGE start with a capital letter in the string itself. Lookups are
     * case-sensitive, so "receiveMessage" would not match.
     */
    public static final String REC_MESSAGE = "ReceiveMessage";
    public static final String REC_CANCEL_MESSAGE = "recCancelMessage";
    public static final String DOWN_IMG_FAIL = "downImgFail";
    public static final String DOWN_IMG_SUCCESS = "downImgSuccess";
    public static final String CLEAR_OUT = "clear_out";
    public static final String FRIEND_STATUS = "friendStatus";
    public static final String VOICE_SENT_SUCCESS = "voiceSentSuccess";
    public static final String VOICE_SENT_FAILURE = "voiceSentFailure";
    public static final String NO_DATA = "no_data";
    public static final String REMOVED_GROUP = "removedGroup";
    /**
     * BURN_TIME is a different string from SET_GROUP_BURN_TIME, which is the value
     * GroupManager.setBurnTime is bound to.
     */
    public static final String BURN_TIME = "burn_time";

    /**
     * 收藏
     * collection 收藏
     */

    public static final String COLLECTION = "collection";
    /**
     * COLLECT ("collect") differs from COLLECTION ("collection"), which is the value
     * MarkManager.collection is bound to.
     */
    public static final String COLLECT = "collect";

    /**
     * 收藏
     * unCollect 取消收藏
     */
    public static final String UN_COLLECT = "unCollect";

    /**
     * 指纹
     * start_android_send 发送消息成功返回消息id串
     * get_devices 获取当前登录的设备列表
     */

    public static final String NETWORK = "network";
    public static final String START_ANDROID_SEND = "start_android_send";
    public static final String GET_DEVICES = "get_devices";
    public static final String FINGERPRINT = "fingerprint";
    public static final String GESTURE = "gesture";

    /**
     * query 查询服务信息
     * get_body 查询身体信息
     * group 群操作
     */

    public static final String QUERY = "query";
    public static final String QUERY_MYSELF = "query_myself";
    public static final String GET_BODY = "get_body";
    /**
     * Bound to GroupManager.group; ADD through CLOSE_GROUP_OUT below are short generic strings
     * such as "add" and "exit".
     */
    public static final String GROUP = "group";
    public static final String ADD = "add";
    public static final String DELETE = "delete";
    public static final String CHANGE_GROUPNAME = "change_groupname";
    public static final String EXIT = "exit";
    public static final String KICK = "kick";
    /**
     * TRANSFER_OWNER and both CLOSE_GROUP_ values are upper case in the string itself, so
     * lower-case spellings of the same words do not match.
     */
    public static final String TRANSFER_OWNER = "TRANSFER_OWNER";
    public static final String CLOSE_GROUP_IN = "CLOSE_GROUP_IN";
    public static final String CLOSE_GROUP_OUT = "CLOSE_GROUP_OUT";

    /**
     * readNews 阅读新消息
     */

    public static final String READ_NEWS = "readNews";
    /**
     * Bound to BindCrmAccountManager.fetchOfficialAccountsToken; the string is
     * "get_service_token", not a form of the constant name.
     */
    public static final String OFFICIAL_ACCOUNTS = "get_service_token";

    /**
     * 账号绑定
     * about_agora  关于项目
     * about_agora_group  关于群
     * about_reserve  关于咨询
     */
    public static final String BIND_GALVATRA_INFO = "bind_bl_info";
    /**
     * The value uses "bl" rather than the constant's spelling. BIND_GALVATRA_INFO likewise carries
     * "bind_bl_info".
     */
    public static final String BIND_GALVATRA = "bind_bl";
    public static final String ABOUT_AGORA = "about_agora";
    public static final String ABOUT_AGORA_GROUP = "about_agora_group";
    public static final String ABOUT_RESERVE = "about_reserve";
    /**
     * BIND_ORDER_ACCOUNT and BIND_MM_ACCOUNT are bound to bindOrderAccount and bindMMAccount, and
     * both methods take BindCrmAccountRequest.
     */
    public static final String BIND_ORDER_ACCOUNT = "bind_order_account";
    public static final String BIND_MM_ACCOUNT = "bind_mm_account";

    /**
     * 数据集合安全删除
     */
    public static final String DELETE_MESSAGE = "deleteMessage";
    public static final String DELETE_BURN_MESSAGE = "deleteBurnMessage";

    /**
     * 设置群阅后即焚时间
     */
    public static final String SET_GROUP_BURN_TIME = "set_group_burn_time";

    /**
     * 获取群二维码信息
     */
    public static final String GET_GROUP_QRCODE_TOKEN = "get_group_qrcode_token_v2";

    /**
     * 通过群二维码信息添加成员
     */
    public static final String ADD_MEMBERS_BY_QRCODE = "add_members_by_qrcode";

    /**
     * 全新的群组接口
     * get_groups_v2 获取群列表
     * get_groups_version 获取群列表版本
     */
    public static final String GET_GROUPS_V2 = "get_groups_v2";
    public static final String GET_GROUPS_VERSION = "get_groups_version";
    public static final String CREATE_GROUP_V2 = "create_group_v2";
    public static final String ADD_MEMBER_V2 = "add_member_v2";
    public static final String DELETE_MEMBER_V2 = "delete_member_v2";
    public static final String SET_GROUP_NAME = "set_group_name";
    /**
     * SET_GROUP_NOTE carries "set_group_nickname", so senders must use that string, which does not
     * contain the constant's word "note".
     */
    public static final String SET_GROUP_NOTE = "set_group_nickname";
    public static final String KEEP_GROUP = "keep_group";
    public static final String LEAVE_GROUP = "leave_group";

    /**
     * get_grant_auth_token 用来获取授权码Token
     */

    public static final String GET_GRANT_AUTH_TOKEN = "get_grant_auth_token";
    /**
     * 获取公告列表 get_members_v3
     */
    public static final String GET_MEMBERS_V3 = "get_members_v3";
    /**
     * 更新crm账号 update_crm
     */
    public static final String UPDATE_CRM_ACCOUNT = "update_crm";
    public static final String QUIT_MOSIAC = "quit_mosaic";

}
