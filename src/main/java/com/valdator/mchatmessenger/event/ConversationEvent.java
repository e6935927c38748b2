package com.valdator.mchatmessenger.event;

/**
 * 删除对话
 *
 */
public class ConversationEvent {
}
