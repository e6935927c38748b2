/*
 * Describes one stored lock password for an account: the stored password value and an int type
 * code. Text types use codes 5 to 8 and gesture types use 1 to 4, each split into normal,
 * camouflage, advanced camouflage and destroy kinds. The two predicates only classify the code as
 * text or gesture.
 */
package com.valdator.mchatmessenger.model;


public class LockPswModel extends BaseModel {
    /**
     * String labels for the two input modes; pswType itself holds the int codes below.
     */
    public final static String TYPE_PASSWORD = "type_password";// 密码
    public final static String TYPE_GESTURE = "type_gesture";// 手势

    public final static int TYPE_TEXT_NORMAL_PASSWORD = 5;// 普通文字密码
    public final static int TYPE_TEXT_CAMOUFLAGE_PASSWORD = 6;// 伪装文字密码
    public final static int TYPE_TEXT_ADVANCE_CAMOUFLAGE_PASSWORD = 7;// 高级伪装文字密码
    public final static int TYPE_TEXT_DESTROY_PASSWORD = 8;// 自毁文字密码

    public final static int TYPE_GESTURE_NORMAL_PASSWORD = 1;// 普通手势密码
    public final static int TYPE_GESTURE_CAMOUFLAGE_PASSWORD = 2;// 伪装手势密码
    public final static int TYPE_GESTURE_ADVANCE_CAMOUFLAGE_PASSWORD = 3;// 高级伪装手势密码
    public final static int TYPE_GESTURE_DESTROY_PASSWORD = 4;// 自毁手势密码


    /**
     * Row id, null until assigned.
     */
    private Long id;

    /**
     * Defaults to "" rather than null when built with the no-arg constructor.
     */
    private String jid = "";// 当前帐号

    private String lockPsw;// 存储到数据库中的密码

    /**
     * One of the codes 1 to 8 above; the no-arg constructor leaves it 0, which makes both
     * predicates return false.
     */
    private int pswType;// 当前设置的哪种密码

    public LockPswModel(){}

    public LockPswModel(Long id, String jid, String lockPsw, int pswType){
        this.id = id;
        this.jid = jid;
        this.lockPsw = lockPsw;
        this.pswType = pswType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getPswType() {
        return pswType;
    }

    public void setPswType(int pswType) {
        this.pswType = pswType;
    }

    public String getLockPsw() {
        return lockPsw;
    }

    public void setLockPsw(String lockPsw) {
        this.lockPsw = lockPsw;
    }

    /**
     * True only for codes 5, 6, 7 or 8. For example, pswType 2 (camouflage gesture) returns false
     * here and true from isLockScreenGesture.
     */
    public boolean isLockScreenPsw(){
        return pswType == TYPE_TEXT_NORMAL_PASSWORD || pswType == TYPE_TEXT_CAMOUFLAGE_PASSWORD|| pswType == TYPE_TEXT_ADVANCE_CAMOUFLAGE_PASSWORD
                || pswType == TYPE_TEXT_DESTROY_PASSWORD;
    }

    /**
     * True only for codes 1, 2, 3 or 4; any other value, including 0, returns false.
     */
    public boolean isLockScreenGesture() {
        return pswType == TYPE_GESTURE_NORMAL_PASSWORD || pswType == TYPE_GESTURE_CAMOUFLAGE_PASSWORD || pswType == TYPE_GESTURE_ADVANCE_CAMOUFLAGE_PASSWORD
                || pswType == TYPE_GESTURE_DESTROY_PASSWORD;
    }
}
