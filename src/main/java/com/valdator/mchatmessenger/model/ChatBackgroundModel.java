/*
 * Holds one chat background record as plain mutable fields: an id, the user and chat identifiers
 * it belongs to, and two background values. ChatBackgroundModelDao fills these fields from the
 * chatBackground table and writes them back to it.
 */
package com.valdator.mchatmessenger.model;


public class ChatBackgroundModel extends BaseModel {
	/**
	 * If the class is serializable, Java serialization compares this value when reading a stored
	 * instance back, so changing it makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 50001L;
	private Long id;
	//用戶號碼
	private String userJid;
	//对话框号码或群号码
	private String chatJid;

	//个人背景
	private String personalBackground;
	//所有背景
	private String allBackground;


	/**
	 * ChatBackgroundModelDao.readEntity passes the columns in exactly this argument order; a null
	 * id means no table row has been assigned yet.
	 */
	public ChatBackgroundModel(Long id, String userJid, String chatJid, String personalBackground, String allBackground) {
		this.id = id;
		this.userJid = userJid;
		this.chatJid = chatJid;
		this.personalBackground = personalBackground;
		this.allBackground = allBackground;
	}

	public ChatBackgroundModel() {
	}

	public String getUserJid() {
		return this.userJid;
	}

	public void setUserJid(String userJid) {
		this.userJid = userJid;
	}

	public String getChatJid() {
		return this.chatJid;
	}

	public void setChatJid(String chatJid) {
		this.chatJid = chatJid;
	}

	public String getPersonalBackground() {
		return this.personalBackground;
	}

	public void setPersonalBackground(String personalBackground) {
		this.personalBackground = personalBackground;
	}

	public String getAllBackground() {
		return this.allBackground;
	}

	public void setAllBackground(String allBackground) {
		this.allBackground = allBackground;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}


}
