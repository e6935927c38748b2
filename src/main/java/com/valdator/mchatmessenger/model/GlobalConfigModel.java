package com.valdator.mchatmessenger.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class GlobalConfigModel extends BaseModel {
    @Id
    private Long id;

    private String userJid;

    private long burnAfterReadingTime;

    private boolean openGlobalBurnKeepLocal;

    private boolean openGlobalRetreat;

    private boolean openGlobalScreenshots;

    @Generated(hash = 203991676)
    public GlobalConfigModel(Long id, String userJid, long burnAfterReadingTime,
            boolean openGlobalBurnKeepLocal, boolean openGlobalRetreat,
            boolean openGlobalScreenshots) {
        this.id = id;
        this.userJid = userJid;
        this.burnAfterReadingTime = burnAfterReadingTime;
        this.openGlobalBurnKeepLocal = openGlobalBurnKeepLocal;
        this.openGlobalRetreat = openGlobalRetreat;
        this.openGlobalScreenshots = openGlobalScreenshots;
    }

    @Generated(hash = 759674590)
    public GlobalConfigModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return this.userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public long getBurnAfterReadingTime() {
        return this.burnAfterReadingTime;
    }

    public void setBurnAfterReadingTime(long burnAfterReadingTime) {
        this.burnAfterReadingTime = burnAfterReadingTime;
    }

    public boolean getOpenGlobalBurnKeepLocal() {
        return this.openGlobalBurnKeepLocal;
    }

    public void setOpenGlobalBurnKeepLocal(boolean openGlobalBurnKeepLocal) {
        this.openGlobalBurnKeepLocal = openGlobalBurnKeepLocal;
    }

    public boolean getOpenGlobalRetreat() {
        return this.openGlobalRetreat;
    }

    public void setOpenGlobalRetreat(boolean openGlobalRetreat) {
        this.openGlobalRetreat = openGlobalRetreat;
    }

    public boolean getOpenGlobalScreenshots() {
        return this.openGlobalScreenshots;
    }

    public void setOpenGlobalScreenshots(boolean openGlobalScreenshots) {
        this.openGlobalScreenshots = openGlobalScreenshots;
    }

    @Override
    public String toString() {
        return "GlobalConfigModel{" +
                "id=" + id +
                ", userJid='" + userJid + '\'' +
                ", burnAfterReadingTime=" + burnAfterReadingTime +
                ", openGlobalBurnKeepLocal=" + openGlobalBurnKeepLocal +
                ", openGlobalRetreat=" + openGlobalRetreat +
                ", openGlobalScreenshots=" + openGlobalScreenshots +
                '}';
    }
}
