/*
 * Integer type codes for list entries, in two groups: conversation and notice entries use 0 to 12
 * plus 100, and message kinds inside a conversation use 2, 4, 14 to 28, 30 and 290. The groups
 * overlap, since MSG_HINT_TIME and NEWS_GROUP_MESSAGE are both 2, so a code only identifies a kind
 * within its own group.
 */
package com.valdator.mchatmessenger.global;

/**
 * Title: ItemData个元素的类型
 */

public interface ItemDataType {
    int TITLE = 0;//标题类型
    int NEWS_SINGLE_MESSAGE = 1;//单聊信息
    int NEWS_GROUP_MESSAGE = 2;//群聊信息
    int NEWS_PRIVATE_MESSAGE = 3;
    int NEWS_CRM_ORDER = 4;//CRM订单
    int NEWS_MM_SERVICE = 5;
    int NEWS_STRANGER_MESSAGE = 6;//陌生人信息
    int NEWS_BIND = 7;

    int NEWS_ADD_FRIEND = 8;//加人

    int NEWS_SET_HEAD = 9;//修改了头

    int NEWS_SET_NAME = 10;


    int NEWS_SET_ID = 11;


    int NEWS_SET_PSW = 12;//修改了PSW
    int NEWS_MCHAT_SERVICE = 100;//MChat服务
    //***************************************子元素消息状态****************************************
    int MSG_HINT_TIME = 2;

    int MSG_HINT_BURN = 4;

    int MSG_HINT = 14;
    int MSG_TEXT = 15;
    int MSG_AUDIO = 16;
    int MSG_VIDEO = 17;
    int MSG_LOCATION = 18;
    int MSG_IMAGE = 19;
    int MSG_FILE = 20;
    int MSG_VOICE_TALK = 21;
    int MSG_VIDEO_TALK = 22;
    int MSG_REVERT = 23;
    int MSG_ROBOT = 24;
    int MSG_PERSONAL_CARD = 25;
    int MSG_MERGE_FORWARD = 26;
    int MSG_ERROR = 27;
    int MSG_SERVICE = 28;
    int MSG_ANNOUNCEMENT = 30;//群公告

    /**
     * 阅后即焚提醒
     */
    int MSG_REMIND = 290;

}
