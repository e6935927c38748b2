package com.galvatra.mliao.event;

/**
 * <p><b>
 * 功能描述:验证码输入框事件<p>
 */
public class VerifyCodeEvent {
}
