/*
 * Plain text content whose text is fixed once built; subclasses pass their text through here.
 */
package com.galvatra.mliao.data;

/**
 * Description: MsgTextData
 * 文本
 *
 */

public class MsgTextData extends MsgContentData {
    public final String text;

    public MsgTextData(String text) {
        this.text = text;
    }
}
