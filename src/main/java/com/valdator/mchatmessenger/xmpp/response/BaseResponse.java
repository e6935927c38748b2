/*
 * Built with the action and, optionally, the result and state. No constructor sets uuid, so it
 * stays null until setUuid copies in the uuid of the request being answered. state defaults to
 * false, so a response made with the one-argument constructor reads as failed until
 * setState(true). Every field has a setter, so a subclass instance can be filled in step by step
 * before it is broadcast.
 */
package com.valdator.mchatmessenger.xmpp.response;

import java.io.Serializable;

/**
 * An answer broadcast by the XMPP layer: the action it answers, its result text, whether it
 * succeeded, and the uuid of the request it answers.
 */
public class BaseResponse implements Serializable {

    private String action;
    private String result;
    private boolean state;
    private String uuid;

    public BaseResponse(String action) {
        this.action = action;
    }

    public BaseResponse(String action, boolean state) {
        this.action = action;
        this.state = state;
    }

    public BaseResponse(String action, String result, boolean state) {
        this.action = action;
        this.result = result;
        this.state = state;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
