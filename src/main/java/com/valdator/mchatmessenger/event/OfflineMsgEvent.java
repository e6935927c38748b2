package com.valdator.mchatmessenger.event;

/**
 * 离线消息处理完成
 *
 */
public class OfflineMsgEvent {
}
