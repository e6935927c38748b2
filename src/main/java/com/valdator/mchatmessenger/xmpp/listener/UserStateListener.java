/*
 * Turns login state codes into LoginResponse broadcasts so the UI can react to failed, replaced or
 * token logins. Each code maps to one action name and result code, and every broadcast reports
 * failure.
 */
package com.valdator.mchatmessenger.xmpp.listener;

import android.util.Log;

import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.proxy.ResultCode;
import com.valdator.mchatmessenger.xmpp.response.LoginResponse;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;

/**
 * 登录状态监听
 *
 */
public class UserStateListener implements XMPPTCPConnection.LoginStateListener {

    @Override
    public void onStateChange(int state) {
        Log.e("UserStateListener", "onStateChange  state:" +state);
        // State 4 becomes action "login" with code "10003", state 5 "login" with "10004".
        if (state == 4) {
            ResponseTransferBroadcast.sendBroadcast(new LoginResponse("login", "10003", false));
        } else if(state == 5){
            ResponseTransferBroadcast.sendBroadcast(new LoginResponse("login", "10004", false));
        }else if(state == 6){
            // States 6 and 1 both report a replaced login with ResultCode.REPLACE_LOGIN.
            ResponseTransferBroadcast.sendBroadcast(new LoginResponse("replaceLogin", ResultCode.REPLACE_LOGIN, false));
        }else if(state == 1){
            ResponseTransferBroadcast.sendBroadcast(new LoginResponse("replaceLogin", ResultCode.REPLACE_LOGIN, false));
        }else if(state == 7){
            // State 7 uses its own action "loginFromToken" with code "10005".
            ResponseTransferBroadcast.sendBroadcast(new LoginResponse("loginFromToken", "10005", false));
        }else{
            // Every other state, including unknown ones, falls back to "login" with "10005".
            ResponseTransferBroadcast.sendBroadcast(new LoginResponse("login", "10005", false));
        }
    }
}
