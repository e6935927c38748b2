/*
 * Constants that screens share when they start one another. The two int codes tell radio-style
 * choice from checkbox-style choice. The string codes "0", "1" and "4" mark single, group and
 * stranger chats. The other strings are key names.
 */
package com.galvatra.mliao.ui;

/**
 * <p>
 * Description: 启动参数常量
 * </p>
 */

public interface StartConstant {
    int TYPE_RADIO = 0;
    int TYPE_CHECKBOX = 1;

    String GROUP_NAME = "groupName";
    String GROUP_ID = "groupId";
    String TYPE_SINGLE = "0";
    String TYPE_GROUP = "1";
    String TYPE_STRANGER = "4";
    String FILE_SIZE = "fileSize";
    String FILE_NAME = "fileName";
    String FILE_URL = "fileUrl";
    String ALL = "all";
    String USER_NAME = "userName";
    String PERSONAL = "personal";
    String ALBUM = "album";
    String MAP = "map";
    String CALL_TYPE = "callType";
    String MSG_ID = "msgId";
    String TARGET_JID = "targetJid";
    String VOICE = "VOICE";
    String CHAT_TYPE = "chatType";
    String CHOICE_TYPE = "choiceType";
    String BACKGROUND_TYPE = "backgroundType";
    String ADDRESS = "address";
    String USER_JID = "userJid";
    String IS_LIST = "isList";
    String ADD_FRIEND_REQUEST = "addFriendRequest";
    String IMG_BEAN = "imgBean";
}
