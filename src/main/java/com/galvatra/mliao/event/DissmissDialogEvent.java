package com.galvatra.mliao.event;

/**
 * 描述：关闭对话框事件
 */

public class DissmissDialogEvent {
}
