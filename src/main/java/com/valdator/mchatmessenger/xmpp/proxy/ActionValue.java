/*
 * Holds the string keys that name xmpp actions. Each field is an implicit public static final
 * compile-time constant, which is what lets it appear as an @Action value on the manager
 * interfaces. ActionProxy matches an Intent's action against those values with an exact,
 * case-sensitive HashMap lookup. It then reads the request from the Intent extra stored under the
 * same string, so one value serves as both the dispatch key and the extra name. Values must stay
 * distinct among the methods ActionProxy scans, because a repeated value makes its constructor
 * throw a RuntimeException.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

/**
 * xmpp 动作常量
 */

public interface ActionValue {

    /**
     * 获取离线 jwt token
     */
    String GET_OFFLINE_TOKEN = "get_offline_token";


    /**
     * 获取当前用户推送设置
     */
    String GET_SESSION_PRIVACY = "get_session_privacy";

    /**
     * 获取当前用户群组全局设置
     */
    String GET_GROUP_SESSION_PRIVACY = "get_group_session_privacy";

    /**
     * 关注好友
     */
    String ADD_CONCERN = "add_concern";
    /**
     * 取消关注好友
     */
    String CANCEL_CONCERN = "cancel_concern";
    /**
     * Key for FriendsManager.addBlack, which takes a FriendHandleRequest; its value differs from
     * BLOCK, so the two are separate dispatch entries.
     */
    String ADD_BLACK = "add_black";
    /**
     * Key for FriendsManager.cancelBlack; as with ADD_BLACK, the FriendHandleRequest is read from
     * the extra stored under cancel_black.
     */
    String CANCEL_BLACK = "cancel_black";
    /**
     * Key for FriendsManager.queryBlock, also with a FriendHandleRequest; matching is exact, so
     * query_block never collides with QUERY or QUERY_MYSELF.
     */
    String QUERY_BLOCK = "query_block";
    /**
     * Matched as the whole string query_myself, so an Intent carrying only query or query_block
     * never reaches a method annotated with this key.
     */
    String QUERY_MYSELF = "query_myself";

    /**
     * 绑定订单账号
     */
    String BIND_ORDER_ACCOUNT = "bind_order_account";


    /**
     * 添加登录认证
     */
    String LOGIN_AUTH = "login_auth";
    /**
     * 获取授权Token
     */
    String GET_GRANT_AUTH_TOKEN = "get_grant_auth_token";
    /**
     * 设置群管理员
     */
    String SET_GROUP_ADMINS="set_group_admins";

    /**
     * 转让群主权限
     */
    String TRANSFER_OWNER="TRANSFER_OWNER";

    /**
     * 本地化推送开关控制
     */
    String START_LOCALITY_PUSH_CONTROL = "start_locality_push_control";

    /**
     * 换取好友密钥
     */
    String LOAD_FRIEND_KEY = "loadFriendKey";

    /**
     * Key for AccountManager.vipRegister with a VipRegisterRequest. It is a separate entry from
     * REGISTER, so a VIP registration Intent must use vip_register both as its action and as its
     * extra name.
     */
    String VIP_REGISTER = "vip_register";
    /**
     * 登录
     */
    String LOGIN = "login";
    /**
     * 注册
     */
    String REGISTER = "register";
    /**
     * 修改密码
     */
    String MODIFY_PASSWORD = "modifyPassword";
    /**
     * 设置备注名
     */
    String SET_REMARKS = "setRemarks";
    /**
     * 注销
     */
    String UNREGISTER = "unregister";
    /**
     * 请求加好友
     */
    String REQUEST_FRIEND = "requestFriend";
    /**
     * 被请求加好友
     */
    String REC_FRIEND_ADD = "receiveFriendAdd";
    /**
     * 对方同意加好友
     */
    String FRIEND_REQUEST_PASS = "friend_request_pass";
    /**
     * 确认添加好友
     */
    String CONFIRM_ADD = "confirmAdd";
    /**
     * 请求删除好友
     */
    String REQUEST_DELETE_FRIEND = "requestDeleteFriend";
    /**
     * 对方拒绝加好友
     */
    String REC_FRIEND_REFUSE = "receiveFriendRefuse";

    /*--------------------------------------------新接口-----------------------------------------------------------*/
    /**
     * 请求加好友
     */
    String NEW_ADD_FRIEND = "newAddFriend";

    /**
     * 同意加好友
     */
    String NEW_AGREE_FRIEND = "newAgreeFriend";

    /**
     * 请求删除好友
     */
    String NEW_DELETE_FRIEND = "newDeleteFriend";
    /**
     * 对方请求删除好友
     */
    String REC_FRIEND_DELETE = "receiveFriendDelete";
    /**
     * 对方同意加好友
     */
    String REC_FRIEND_AGREE = "receiveFriendAgree";
    /**
     * 获取好友
     */
    String GET_FRIENDS = "getFriends";
    /**
     * 获取特别好友
     */
    String GET_SPECIAL_FRIENDS = "get_special_friends";
    /**
     * 检查是否注册
     */
    String CHECK = "check";
    /**
     * 检查是否绑定
     */
    String IS_BIND = "isBind";
    /**
     * 发送短信验证码
     */
    String SMS = "sms";
    /**
     * 是否注册的数组
     */
    String IS_REGISTER_ARRAY = "isRegisterArray";
    /**
     * 是否注册
     */
    String IS_REGISTER = "isRegister";
    /**
     * 接收消息
     */
    String REC_MESSAGE = "ReceiveMessage";

    /**
     * 好友群相关操作
     */
    String FRIEND_GROUP = "friend_group";
    /**
     * 换登
     */
    String REPLACE_LOGIN = "replaceLogin";
    /**
     * 离线
     */
    String OFFLINE = "offline";
    /**
     * 用户被注销
     */
    String USER_UNREGISTERED = "userUnregistered";
    /**
     * 删除
     */
    String DELETE = "delete";
    /**
     * 删除消息
     */
    String DELETE_MESSAGE = "deleteMessage";
    /**
     * 发消息
     */
    String SEND_MESSAGE = "sendMessage";
    /**
     * id更新
     */
    String SET_USER_ID = "set_user_id";
    /**
     * fingerprint
     */
    String FINGERPRINT = "fingerprint";
    /**
     * sendSdp
     */
    String SEND_SDP = "sendSdp";
    /**
     * receiveSdp
     */
    String RECEIVE_SDP = "receiveSdp";
    /**
     * friendStatus
     */
    String FRIEND_STATUS = "friendStatus";
    /**
     * sendMessageNotFriend
     */
    String SEND_MESSAGE_NOT_FRIEND = "sendMessageNotFriend";
    /**
     * 消息撤回
     */
    String REC_CANCEL_MESSAGE = "recCancelMessage";
    /**
     * 消息撤回
     */
    String SEND_CANCEL_MESSAGE = "sendCancelMessage";
    /**
     * 设置会话阅后即焚
     */
    String SET_SESSION_BURN_TIME = "setSessionBurnTime";
    /**
     * 获取会话阅后即焚时间
     */
    String GET_SESSION_BURN_TIME = "getSessionBurnTime";

    /**
     * query
     */
    String QUERY = "query";
    /**
     * block
     */
    String BLOCK = "block";
    /**
     * unblock
     */
    String UNBLOCK = "unblock";
    /**
     * add
     */
    String ADD = "add";


    /**
     * about_agora
     */
    String ABOUT_AGORA = "about_agora";
    /**
     * about_agora_group
     */
    String ABOUT_AGORA_GROUP = "about_agora_group";
    /**
     * about_web_login
     */
    String ABOUT_WEB_LOGIN = "about_web_login";
    /**
     * about_reserve
     */
    String ABOUT_RESERVE = "about_reserve";

    /**
     * 绑定MM账号
     */
    String BIND_MM_ACCOUNT = "bind_mm_account";

    /**
     * 绑定企业号账号
     */
    String BIND_OFFICIAL_ACCOUNT = "bind_bl";
    /**
     * 获取企业号token
     */
    String OFFICIAL_ACCOUNTS = "get_service_token";

    /**
     * 获取企业号web列表
     */
    String GET_OFFICIAL_WEB_URL = "get_official_web_url";

    /**
     * 绑定企业号账号信息
     */
    String BIND_OFFICIAL_ACCOUNT_INFO = "bind_bl_info";

    /**
     * 图片下载成功
     */
    String DOWN_IMG_SUCCESS = "downImgSuccess";
    /**
     * 图片下载失败
     */
    String DOWN_IMG_FAIL = "downImgFail";
    /**
     * 更新企业号信息
     */
    String UPDATE_CRM_ACCOUNT = "update_crm";
    //---------------------------------------------------------------xmpp关键动作---------------------------------------------
    String LOGIN_FROM_TOKEN = "loginFromToken";
    /**
     * 连接失败
     */
    String CONNECT_FAIL = "connect_fail";
    /**
     * 连接成功
     */
    String CONNECT_SUCCESS = "connect_success";

    /**
     * Its value equals the name of FriendsManager.addFriend, but dispatch goes by annotation value
     * only, and that method is bound to REQUEST_FRIEND. An Intent with action addFriend reaches
     * only a method annotated with this constant.
     */
    String ADD_FRIEND = "addFriend";
    /**
     * searchs
     */
    String SEARCHS = "searchs";

    /**
     * Key for IObtainToken.getFriendsCircleToken, a method with no parameters, so ActionProxy
     * invokes it without reading any extra for this action.
     */
    String GET_FRIENDS_CIRCLE_TOKE = "get_friends_circle_toke";
    /**
     * 刷新好友关系
     */
    String REFRESH_FRIEND_RELATION = "refreshFriendRelation";
    /**
     * Key for IObtainToken.getRemindToken, also parameterless; any extra put under get_remind_toke
     * is never read.
     */
    String GET_REMIND_TOKE = "get_remind_toke";
    /**
     * Key for IObtainToken.getOssAuthToken, which is invoked with no argument.
     */
    String GET_OSS_AUTH_TOKEN = "get_oss_auth_token";
    /**
     * Key for IObtainToken.getAesGcmToken; the constant name and the method name differ, but only
     * this value matters for dispatch.
     */
    String GET_CUSTOM_GCM_TOKE = "get_custom_gcm_toke";
    /**
     * Key for ActionTimestamps.getServerTimestamps, whose single BaseRequest argument is read from
     * the extra named get_server_timestamps.
     */
    String GET_SERVER_TIMESTAMPS = "get_server_timestamps";
    /**
     * Its value matches the name of FriendsManager.deleteFriend, yet that method is annotated with
     * REQUEST_DELETE_FRIEND, so deleteFriend and requestDeleteFriend are separate keys.
     */
    String DELETE_FRIEND = "deleteFriend";
    /**
     * 安全提醒
     */
    String SECURITY_REMINDER = "securityReminder";
    /**
     * 发送阅读消息
     */
    String SEND_PRIVATE_MESSAGE = "sendPrivateMessage";
    /**
     * 收到已读
     */
    String REC_PRIVATE_MESSAGE = "receivePrivateMessage";
    /**
     * receivePrivateReceipt
     */
    @Deprecated
    String REC_PRIVATE_RECEIPT = "receivePrivateReceipt";
    /**
     * sendPrivateNotice
     */
    String SEND_PRIVATE_NOTICE = "sendPrivateNotice";
    /**
     * 发送查看的消息
     */
    String SEND_READ_MSG = "sendReadMsg";
    /**
     * 发送已读广播
     */
    String SEND_RECEIVE_MSG = "sendReceiveMsg";


    /**
     * 发送查询设备数量
     */
    String GET_DEVICES = "get_devices";
    /**
     * ChangeMessage
     */
    String CHANGE_MESSAGE = "ChangeMessage";
    /**
     * sendCancelPrivateMessage
     */
    String SEND_CANCEL_PRIVATE_MESSAGE = "sendCancelPrivateMessage";
    /**
     * 上传日志文件
     */
    String UP_LOG_FILE = "up_log_file";

    /**
     * 手势密码
     */
    String GESTURE = "gesture";
    /**
     * 禁止通话
     */
    String FORBID_CALLING = "forbid_calling";
    /**
     * 网络
     */
    String NETWORK = "network";
    /**
     * 获取群组版本
     */
    String GET_GROUPS_VERSION = "get_groups_version";
    /**
     * 获取群组
     */
    String GET_GROUPS_V2 = "get_groups_v2";
    /**
     * 获取群组
     */
    String GET_GROUPS_V3 = "get_groups_v3";
    /**
     * 群被删除
     */
    String REMOVED_GROUP = "removedGroup";

    /**
     * 创建群组
     */
    String CREATE_GROUP_V2 = "create_group_v2";
    /**
     * 删除阅后即焚消息
     */
    String DELETE_BURN_MESSAGE = "deleteBurnMessage";
    /**
     * 群主踢出了自己
     */
    String KICK = "kick";
    /**
     * keep_group
     */
    String KEEP_GROUP = "keep_group";
    /**
     * 退群
     */
    String LEAVE_GROUP = "leave_group";
    /**
     * 修改群名
     */
    String CHANGE_GROUPNAME = "change_groupname";
    /**
     * 添加群成员
     */
    String ADD_MEMBER_V2 = "add_member_v2";
    /**
     * 设置群昵称
     */
    String SET_GROUP_NOTE = "set_group_nickname";
    /**
     * 设置群名称
     */
    String SET_GROUP_NAME = "set_group_name";
    /**
     * 搜索
     */
    String SEARCH = "search";
    /**
     * 添加未注册成员
     */
    String ADD_MEMBER_UNREGISTERED = "addMemberUnregistered";
    /**
     * 设置群头像
     */
    String SET_GROUP_PHOTO = "set_group_photo";
    /**
     * 群组信息管理
     */
    String GROUP = "group";
    /**
     * 获取群成员
     */
    String GET_MEMBERS_V3 = "get_members_v3";
    /**
     * 设置群阅后即焚
     */
    String SET_GROUP_BURN_TIME = "set_group_burn_time";
    /**
     * 获取群二维码
     */
    String GET_GROUP_QRCODE_TOKEN = "get_group_qrcode_token_v2";
    /**
     * 移除群成员
     */
    String DELETE_MEMBER_V2 = "delete_member_v2";
    /**
     * 解散群组
     */
    String CLOSE_GROUP_OUT = "CLOSE_GROUP_OUT";
    /**
     * 群主解散了群
     */
    String CLOSE_GROUP_IN = "CLOSE_GROUP_IN";
    /**
     * search_v2
     */
    String SEARCH_V2 = "search_v2";
    /**
     * 扫码入群的
     */
    String ADD_MEMBERS_BY_QRCODE = "add_members_by_qrcode";
    /**
     * readNews
     */
    String READ_NEWS = "readNews";
    /**
     * Like every value here, chatResend is compared case-sensitively, so an Intent action of
     * ChatResend finds no method and is only logged.
     */
    String CHAT_RESEND = "chatResend";
    /**
     * 语音准备成功
     */
    String VOICE_SENT_SUCCESS = "voiceSentSuccess";
    /**
     * 语音准备失败
     */
    String VOICE_SENT_FAILURE = "voiceSentFailure";
    /**
     * 发送短信验证码成功
     */
    String SEND_SMS_SUCCESS = "sendSmsSuccess";
    /**
     * 推送
     */
    String PUSH = "push";
    /**
     * Distinct from START_LOCALITY_PUSH_CONTROL, which is the key
     * AccountManager.startLocalityPushControl uses, so an Intent built with this one does not
     * reach that method.
     */
    String START_PUSH_CONTROL = "start_push_control";
    /**
     * When this key is placed on a one-parameter XmppAction method, the request object must also
     * be stored as the Intent extra named get_body.
     */
    String GET_BODY = "get_body";
    /**
     * Key for IObtainToken.getUploadFilesToken, a parameterless method, so no request object
     * travels with this action.
     */
    String GET_UPLOAD_FILES_TOKE = "get_upload_files_toke";
    /**
     * If start_android_send ever matches another annotated value, constructing ActionProxy throws
     * a RuntimeException.
     */
    String START_ANDROID_SEND = "start_android_send";
    /**
     * sync_new
     */
    String SYNC_NEW = "sync_new";
    /**
     * retrievePassword
     */
    String RETRIEVE_PASSWORD = "retrievePassword";
    /**
     * 获取文件传输资源地址
     */
    String GET_FILE_TRANSFER_RES_URL = "get_file_transfer_res_url";
    /**
     * sendMessageBlack
     */
    String SEND_MESSAGE_BLACK = "sendMessageBlack";
    /**
     * 无数据
     */
    String NO_DATA = "no_data";
    /**
     * 收藏列表
     */
    String COLLECTION = "collection";
    /**
     * 同步VIP锁屏密码
     */
    String SYNC_VIP_LOCK_SCREEN_PWD = "sync_vip_info";
    /**
     * 获取VIP全局设置
     */
    String GET_VIP_GLOBAL_INFO_CONFIG = "get_vip_info";
    /**
     * 设置VIP全局设置
     */
    String SET_VIP_GLOBAL_SETTING = "set_global_info";
    /**
     * 设置VIP全局消息阅后即焚
     */
    @Deprecated
    String SET_VIP_GLOBAL_BURN_TIME = "set_global_burn_time";
    /**
     * 设置VIP全局消息不删除本地
     */
    @Deprecated
    String SET_VIP_GLOBAL_NOT_LOCAL_BURN = "set_global_not_burn";
    /**
     * 设置VIP全局消息撤销不通知
     */
    @Deprecated
    String SET_VIP_GLOBAL_NOT_MSG_CANCEL_NOTICE = "set_global_not_msg_cancel_notice";
    /**
     * 设置VIP全局消息截屏不通知
     */
    @Deprecated
    String SET_VIP_GLOBAL_NOT_SCREENSHOT_NOTICE = "set_global_not_screenshot_notice";
    /**
     * 设置假密码
     */
    String SET_FAKE_PASSWORD = "set_fake_password";

    /**
     * 高级假密码
     */
    String SET_SENIOR_FAKE_PASSWORD = "set_senior_fake_password";
    /**
     * 设置销毁密码
     */
    String SET_DESTROY_PASSWORD = "set_destroy_password";
    /**
     * 设置解锁密码
     */
    String SET_UNLOCK_PASSWORD = "set_unlock_password";
    /**
     * 退出 马赛克模式
     */
    String QUIT_MOSIAC = "quit_mosaic";
    /**
     * 禁言
     */
    String FORBID_TALKING = "forbid_talking";
    /**
     * 禁止添加成员
     */
    String FORBID_ADD_MEMBER = "forbid_add_member";
    /**
     * 禁止修改名称
     */
    String FORBID_SET_NAME = "forbid_set_name";
    /**
     * 禁止加好友
     */
    String FORBID_MAKE_FRIEND = "forbid_make_friend";
    /**
     * 阅后即焚
     */
    String BURN_TIME = "burn_time";
    /**
     * 收藏
     */
    String COLLECT = "collect";
    /**
     * 取消收藏
     */
    String UN_COLLECT = "unCollect";

    /**
     * 注册个人信息设置完成
     */
    String SET_REGISTER_PROFILE_COMPLETE = "set_register_profile_complete";
    /**
     * 个人信息
     */
    String SET_USER_INFO = "setUserInfo";
    /**
     * clear_out
     */
    String CLEAR_OUT = "clear_out";
    /**
     * exit
     */
    String EXIT = "exit";
    /**
     * 删除好友双方通知动作
     */
    String DELETE_FRIEND_BOTH = "delete_friend_both";

}
