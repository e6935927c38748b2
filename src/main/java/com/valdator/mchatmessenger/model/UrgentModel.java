/*
 * Holds one user's urgent settings as plain fields: an owner JID, a server-side id, a sort
 * timestamp, a delay value and five on/off switches. UrgentModelDao moves these values in and out
 * of the urgent table through the full-argument constructor and the getters and setters.
 */
package com.valdator.mchatmessenger.model;


/**
 * 紧急云销毁配置
 */
public class UrgentModel extends BaseModel {

    /**
     * A no-arg instance starts with key 1 rather than null, so it already counts as keyed; the
     * full constructor replaces this value, possibly with null.
     */
    private Long id = 1L;
    private String userJid;
    /**
     * 配置服务端的id
     */
    private String totalId;
    /**
     * 时间戳(用于排序)
     */
    private long time;
    /**
     * 延时销毁时间
     */
    private int delaytime;
    private boolean hidePrivate;//是否暂时隐藏私密空间
    private boolean hideAll;//是否隐藏所有聊天
    private boolean autoSend;//是否自动发送短信
    private boolean signOut;//是否自动注销
    private boolean destroy;//是否删除本地数据
    /**
     * Parameter order matches the column order UrgentModelDao.readEntity passes in; reordering
     * would silently swap same-typed values such as the five booleans.
     */
    public UrgentModel(Long id, String userJid, String totalId, long time, int delaytime,
                       boolean hidePrivate, boolean hideAll, boolean autoSend, boolean signOut,
                       boolean destroy) {
        this.id = id;
        this.userJid = userJid;
        this.totalId = totalId;
        this.time = time;
        this.delaytime = delaytime;
        this.hidePrivate = hidePrivate;
        this.hideAll = hideAll;
        this.autoSend = autoSend;
        this.signOut = signOut;
        this.destroy = destroy;
    }

    public UrgentModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getTotalId() {
        return totalId;
    }

    public void setTotalId(String totalId) {
        this.totalId = totalId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The boolean accessors use a get prefix rather than is, and UrgentModelDao calls them by
     * these names.
     */
    public boolean getHidePrivate() {
        return hidePrivate;
    }

    public void setHidePrivate(boolean hidePrivate) {
        this.hidePrivate = hidePrivate;
    }

    public boolean getHideAll() {
        return hideAll;
    }

    public void setHideAll(boolean hideAll) {
        this.hideAll = hideAll;
    }

    public boolean getAutoSend() {
        return autoSend;
    }

    public void setAutoSend(boolean autoSend) {
        this.autoSend = autoSend;
    }

    public boolean getSignOut() {
        return signOut;
    }

    public void setSignOut(boolean signOut) {
        this.signOut = signOut;
    }

    public boolean getDestroy() {
        return destroy;
    }

    public void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    public int getDelaytime() {
        return delaytime;
    }

    public void setDelaytime(int delaytime) {
        this.delaytime = delaytime;
    }
}
