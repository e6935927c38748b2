package com.galvatra.mliao.data;

/**
 * Description: MsgContentData
 * 消息内容
 * 文本{@link MsgTextData}
 * 文件{@link MsgFileData}
 * 图片{@link MsgImageData}
 * 语音{@link MsgAudioData}
 * 地址{@link MsgLocationData}
 * 个人{@link MsgPersonalData}
 * 服务号{@link MsgServiceData}
 * 小助手{@link MsgRobotData}
 *
 */
public class MsgContentData extends BaseData{

}
