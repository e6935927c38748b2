/*
 * Plain holder pairing a user jid with a first-login flag. The no-argument constructor leaves
 * usrJid null.
 */
package com.valdator.mchatmessenger.model;


public class FirstLoginModel extends BaseModel {
    private String usrJid;
    /**
     * Starts true, so an instance built without arguments reports a first login until
     * setIsFirst(false) is called.
     */
    private boolean isFirst = true;
    
    public FirstLoginModel() {
        
    }
    public FirstLoginModel(String jid,boolean first) {
        usrJid = jid;
        isFirst = first;
    }
    public String getUsrJid() {
        return usrJid;
    }
    public void setUsrJid(String usrJid) {
        this.usrJid = usrJid;
    }
    public boolean getIsFirst() {
        return isFirst;
    }
    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }
    
}
