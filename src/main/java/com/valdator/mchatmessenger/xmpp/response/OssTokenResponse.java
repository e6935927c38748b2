package com.valdator.mchatmessenger.xmpp.response;

/**
 * 获取OSS STS信息
 */

public class OssTokenResponse {
}
