/*
 * Shared string keys and type codes, held as implicitly public static final fields of an interface
 * so any class can refer to them by name; the gesture lock screen reads MODE_START_VIP_SET_LOCK as
 * a boolean intent extra.
 */
package com.valdator.mchatmessenger.ui;

public interface StartConstant {
    String IS_LIST = "isList";
    String IS_ORDER = "isOrder";
    String BACKGROUND_TYPE = "backgroundType";
    String CHAT_TYPE = "chatType";
    int TYPE_RADIO = 0;
    int TYPE_CHECKBOX = 1;
    String TARGET_JID = "targetJid";
    String USER_JID = "userJid";
    String MSG_ID = "msgId";
    String USER_NAME = "userName";
    String GROUP_ID = "groupId";
    String VOICE = "VOICE";

    String FILE_URL = "fileUrl";
    String FILE_NAME = "fileName";
    String FILE_SIZE = "fileSize";

    String CHOICE_TYPE = "choiceType";
    /**
     * These chat choice codes are strings, not ints, so compare them with equals; the values jump
     * from 1 to 4.
     */
    String TYPE_SINGLE = "0";
    String TYPE_STRANGER = "4";
    String TYPE_GROUP = "1";
    String CALL_TYPE = "callType";
    String ALBUM = "album";
    String ADDRESS = "address";
    String IMG_BEAN = "imgBean";
    String ALL = "all";
    String MAP = "map";
    String ADD_FRIEND_REQUEST = "addFriendRequest";
    /**
     * 群组名称
     */
    String GROUP_NAME = "groupName";
    String GROUP_TYPE = "groupType";
    String PERSONAL = "personal";
    /**
     * 模式
     **/
    String MODE_START_VIP_SET_LOCK = "start_vip_set_lock";
    String KEY_IS_SET_LOCK = "is_set_lock";

    String UPDATE_CITY = "update_city";
    /**
     * vip全局信息配置
     */
    String VIP_CONFIG = "vip_config";

    String FRIEND_GROUP_NAME = "friendGroupName";
}
