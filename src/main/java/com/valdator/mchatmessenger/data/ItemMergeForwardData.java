/*
 * Plain holder for one message shown inside a merged-forward view. It carries the sender's avatar
 * URL and colour, nikeName and menoName, time text, content, and whether to show the avatar. No
 * setter notifies data binding, so bound views pick up values only when the item is bound.
 */
package com.valdator.mchatmessenger.data;

public class ItemMergeForwardData extends BaseData {

    private String headUrl;
    private String nikeName;
    private String menoName;
    private String time;
    private String content;
    private String bgColor;
    private boolean showHead;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getMenoName() {
        return menoName;
    }

    public void setMenoName(String menoName) {
        this.menoName = menoName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowHead() {
        return showHead;
    }

    public void setShowHead(boolean showHead) {
        this.showHead = showHead;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
