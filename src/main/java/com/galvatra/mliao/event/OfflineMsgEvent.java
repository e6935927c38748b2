package com.galvatra.mliao.event;

/**
 * description: 离线消息事件
 */
public class OfflineMsgEvent {
}
