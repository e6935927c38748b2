/*
 * Integer type codes held as interface constants: one reminder code, a set of news-list codes and
 * a set of chat item codes. No value repeats within or across the groups, so one switch can tell
 * all of them apart.
 */
package com.galvatra.mliao.global;

public interface ItemDataType {

    int MSG_REMIND = 290;

    /**
     * News codes are listed out of numeric order: 1 to 12 plus 100, with 8 declared first.
     */
    int NEWS_ADD_FRIEND = 8;
    int NEWS_SINGLE_MESSAGE = 1;
    int NEWS_GROUP_MESSAGE = 2;
    int NEWS_PRIVATE_MESSAGE = 3;
    int NEWS_CRM_ORDER = 4;
    int NEWS_MM_SERVICE = 5;
    int NEWS_STRANGER_MESSAGE = 6;
    int NEWS_MCHAT_SERVICE = 100;
    int NEWS_BIND = 7;
    int NEWS_SET_HEAD = 9;
    int NEWS_SET_NAME = 10;
    int NEWS_SET_ID = 11;
    int NEWS_SET_PSW = 12;

    /**
     * Chat item codes are 0 for the time header, then 14 to 28, then 30; 13 and 29 are not
     * assigned.
     */
    int TITLE = 0;                  // 时间轴
    int MSG_HINT = 14;              // 提示
    int MSG_TEXT = 15;              // 文字消息
    int MSG_AUDIO = 16;             // 音频
    int MSG_VIDEO = 17;             // 视频
    int MSG_LOCATION = 18;          // 位置
    int MSG_IMAGE = 19;             // 图片
    int MSG_FILE = 20;              // 文件
    int MSG_VOICE_TALK = 21;        // 语音通话
    int MSG_VIDEO_TALK = 22;        // 视频通话
    int MSG_REVERT = 23;            // 撤回消息
    int MSG_ROBOT = 24;             // 机器人官方消息
    int MSG_PERSONAL_CARD = 25;     // 个人名片
    int MSG_MERGE_FORWARD = 26;     // 合并转发
    int MSG_ERROR = 27;             // 该消息无法展示
    int MSG_SERVICE = 28;           // 系统消息
    int MSG_ANNOUNCEMENT = 30;      // 公告(文本样式)

}
