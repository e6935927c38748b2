package com.valdator.mchatmessenger.event;

/**
 * 退出群组
 *
 */
public class DissmissDialogEvent {
}
