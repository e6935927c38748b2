/*
 * Holds one row for SecretKeyModelDao: the jid, which that DAO uses as primary key, and four key
 * strings named rasPublicKey, rasPrivateKey, eccPublicKey and eccPrivateKey. The class stores the
 * text exactly as given and does no encoding, parsing or checking of its own.
 */
package com.valdator.mchatmessenger.model;

/**
 * The key pairs generated for a user: RSA and ECC, each as public and private key text.
 */
public class SecretKeyModel extends BaseModel {
    /**
     * Must be set before the entity is stored, since JID is TEXT PRIMARY KEY NOT NULL; two models
     * with the same jid map to the same row.
     */
    private String jid;
    private String rasPublicKey;
    private String rasPrivateKey;
    private String eccPublicKey;
    private String eccPrivateKey;

    public SecretKeyModel() {
    }

    public SecretKeyModel(String jid, String rasPublicKey, String rasPrivateKey, String eccPublicKey, String eccPrivateKey) {
        this.jid = jid;
        this.rasPublicKey = rasPublicKey;
        this.rasPrivateKey = rasPrivateKey;
        this.eccPublicKey = eccPublicKey;
        this.eccPrivateKey = eccPrivateKey;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getRasPublicKey() {
        return rasPublicKey;
    }

    public void setRasPublicKey(String rasPublicKey) {
        this.rasPublicKey = rasPublicKey;
    }

    public String getRasPrivateKey() {
        return rasPrivateKey;
    }

    public void setRasPrivateKey(String rasPrivateKey) {
        this.rasPrivateKey = rasPrivateKey;
    }

    public String getEccPublicKey() {
        return eccPublicKey;
    }

    public void setEccPublicKey(String eccPublicKey) {
        this.eccPublicKey = eccPublicKey;
    }

    public String getEccPrivateKey() {
        return eccPrivateKey;
    }

    public void setEccPrivateKey(String eccPrivateKey) {
        this.eccPrivateKey = eccPrivateKey;
    }
}
