/*
 * Serializable data holder for one row of the DisguisePassword table. DisguisePasswordModelDao
 * reads and writes it column by column through its getters, its setters and the five-argument
 * constructor.
 */
package com.valdator.mchatmessenger.model;

import java.io.Serializable;

/**
 * Serializable row of the DisguisePassword table.
 */
public class DisguisePasswordModel extends BaseModel implements Serializable {
    /**
     * A fixed value lets instances serialized earlier still be read after the class is recompiled.
     */
    private static final long serialVersionUID = 50042L;
	/**
	 * The empty-string default applies only to the no-argument constructor. The five-argument
	 * constructor stores whatever it is given, including null.
	 */
	private String jid = "";
	private int loginType;
	private String TEL;
	private String NICK_NAME_PY;
	private String password;
	public DisguisePasswordModel() {}

    public DisguisePasswordModel(String jid, int loginType, String TEL, String NICK_NAME_PY,
                                 String password) {
        this.jid = jid;
        this.loginType = loginType;
        this.TEL = TEL;
        this.NICK_NAME_PY = NICK_NAME_PY;
        this.password = password;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    public String getNICK_NAME_PY() {
        return NICK_NAME_PY;
    }

    public void setNICK_NAME_PY(String NICK_NAME_PY) {
        this.NICK_NAME_PY = NICK_NAME_PY;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
