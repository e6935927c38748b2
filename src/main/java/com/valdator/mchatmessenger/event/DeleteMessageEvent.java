package com.valdator.mchatmessenger.event;

/**
 * 删除消息
 *
 */
public class DeleteMessageEvent {

}
