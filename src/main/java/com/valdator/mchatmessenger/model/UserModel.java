/*
 * Holds one user's profile as string fields that can be serialized. The public string constants
 * name profile entries, and MALE and FEMALE are the codes stored in sex. Most fields start as
 * empty strings, so a no-arg instance returns "" instead of null, apart from age ("18"), sex
 * ("0"), the two pwd fields ("0") and user_id (null). head and headOriginal are passed through
 * AppUtils.replaceUrl on every set and every get. The other accessors store and return values
 * unchanged.
 */
package com.valdator.mchatmessenger.model;

import com.valdator.mchatmessenger.util.AppUtils;

import java.io.Serializable;

public class UserModel extends BaseModel implements Serializable{
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable while the fields stay
	 * compatible. Changing it makes those instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 50001L;
	public static final String TAG="TAG";
	public static final String JID="JID";
	public static final String HEAD="HEAD";
	public static final String HEAD_ORIGINAL="HEADORIGINAL";
	public static final String SEX="SEX";
	public static final String AGE="AGE";
	public static final String PROVINCE="PROVINCE";
	public static final String CITY="CITY";
	public static final String VIDEO="VIDEO";
	public static final String VOICE="VOICE";
	public static final String MOTTO="MOTTO";
	public static final String ONLINELV="ONLINELV";
	public static final String ONLINEEXP="ONLINEEXP";
	public static final String LICK="LICK";
	public static final String CREDIT="CREDIT";
	public static final String BACKGROUND="BACKGROUND";
	/**
	 * The constant is named ID, but its value is "NUMBERID". Anything matching on the literal text
	 * must use "NUMBERID".
	 */
	public static final String ID="NUMBERID";
	public static final String TEL="TEL";
	/**
	 * Sex codes are the strings "0" and "1", not booleans or ints. setSex does not check that a
	 * value is one of them.
	 */
	public static final String MALE="0";
	public static final String FEMALE="1";
	private String jid="";
	private String head="";
	private String headOriginal="";
	private String nickName="";
	private String nickNamePY="";
	/**
	 * Age is kept as a string with a default of "18", so callers must parse it to compare
	 * numerically.
	 */
	private String age="18";
	private String sex=MALE;
	private String province="";
	private String city="";
	private String video="";
	private String voice="";
	private String motto="";
	private String onlinelv="";
	private String onlineexp="";
	private String background="";
	private String tag="";
	private String lick="";
	private String credit="";
	private String id="";
	private String tel="";// 手机号码
	private String noSearch="";
	/**
	 * Both pwd fields default to the string "0" rather than to an empty string.
	 */
	private String gesturesPwd="0";
	private String fingerprintPwd="0";
	/**
	 * user_id is the only field with no initializer, so getUser_id returns null on a no-arg
	 * instance until it is set.
	 */
	private String user_id;
	
	public UserModel(){
		
	}
	/**
	 * Arguments are assigned positionally to all 24 fields, so the order must match the field list
	 * exactly. Swapping two adjacent String parameters compiles without error but stores the
	 * values in the wrong fields.
	 */
	public UserModel(String jid, String head, String headOriginal,
			String nickName, String nickNamePY, String age, String sex,
			String province, String city, String video, String voice,
			String motto, String onlinelv, String onlineexp,
			String background, String tag, String lick, String credit,
			String id, String tel, String noSearch, String gesturesPwd,
			String fingerprintPwd, String user_id) {
		super();
		this.jid = jid;
		// Unlike setHead and setHeadOriginal, the constructor stores head and headOriginal without
		// calling replaceUrl. Those values pass through replaceUrl only once, when read.
		this.head = head;
		this.headOriginal = headOriginal;
		this.nickName = nickName;
		this.nickNamePY = nickNamePY;
		this.age = age;
		this.sex = sex;
		this.province = province;
		this.city = city;
		this.video = video;
		this.voice = voice;
		this.motto = motto;
		this.onlinelv = onlinelv;
		this.onlineexp = onlineexp;
		this.background = background;
		this.tag = tag;
		this.lick = lick;
		this.credit = credit;
		this.id = id;
		this.tel = tel;
		this.noSearch = noSearch;
		this.gesturesPwd = gesturesPwd;
		this.fingerprintPwd = fingerprintPwd;
		this.user_id = user_id;
	}

	public String getJid() {
		return jid;
	}
	public void setJid(String jid) {
		this.jid = jid;
	}
	public String getHead() {
		// replaceUrl runs on each read. A value stored through setHead has therefore gone through
		// it twice: once on set and once here.
		return AppUtils.replaceUrl(head);
	}
	public void setHead(String head) {
		this.head = AppUtils.replaceUrl(head);
	}
	public String getHeadOriginal() {
		return AppUtils.replaceUrl(headOriginal);
	}
	public void setHeadOriginal(String headOriginal) {
		// Like setHead, this rewrites the value on the way in, and getHeadOriginal rewrites it
		// again on the way out.
		this.headOriginal = AppUtils.replaceUrl(headOriginal);
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getVideo() {
		return video;
	}
	public void setVideo(String video) {
		this.video = video;
	}
	public String getVoice() {
		return voice;
	}
	public void setVoice(String voice) {
		this.voice = voice;
	}
	public String getMotto() {
		return motto;
	}
	public void setMotto(String motto) {
		this.motto = motto;
	}
	public String getOnlinelv() {
		return onlinelv;
	}
	public void setOnlinelv(String onlinelv) {
		this.onlinelv = onlinelv;
	}
	public String getOnlineexp() {
		return onlineexp;
	}
	public void setOnlineexp(String onlineexp) {
		this.onlineexp = onlineexp;
	}
	public String getBackground() {
		return background;
	}
	public void setBackground(String background) {
		this.background = background;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public String getLick() {
		return lick;
	}
	public void setLick(String lick) {
		this.lick = lick;
	}
	public String getCredit() {
		return credit;
	}
	public void setCredit(String credit) {
		this.credit = credit;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getNickNamePY() {
		return nickNamePY;
	}
	public void setNickNamePY(String nickNamePY) {
		this.nickNamePY = nickNamePY;
	}
	public String getNoSearch() {
		return noSearch;
	}
	public void setNoSearch(String noSearch) {
		this.noSearch = noSearch;
	}
	public String getGesturesPwd() {
		return gesturesPwd;
	}

	public void setGesturesPwd(String gesturesPwd) {
		this.gesturesPwd = gesturesPwd;
	}

	public String getFingerprintPwd() {
		return fingerprintPwd;
	}

	public void setFingerprintPwd(String fingerprintPwd) {
		this.fingerprintPwd = fingerprintPwd;
	}

	public String getUser_id() {
		// Returns null unless the value came from the full constructor or from setUser_id.
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
