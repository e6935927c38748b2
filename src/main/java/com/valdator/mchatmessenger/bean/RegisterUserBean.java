/*
 * Holds the id and password for one registration request; the constructor sets both, the setters
 * can replace either later, and the password is kept as plain text in this object.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Registers an account with a user id and password.
 */
public class RegisterUserBean {
    private String user_id;
    private String password;

    public RegisterUserBean(String user_id, String password) {
        this.user_id = user_id;
        this.password = password;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
