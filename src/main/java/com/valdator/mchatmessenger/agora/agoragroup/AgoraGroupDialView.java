/*
 * Shows the incoming group call screen. It reads the local member's inviter and every member from
 * UserSql, and shows the inviter's name and avatar above a horizontal strip of member avatars. The
 * answer and hang-up buttons become join_call and stop_call signals. Members with no UserSql
 * record are left out of the strip rather than shown blank.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.ui.adapter.AgoraGroupDialAdapter;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.widget.CircleImageView;

import java.util.ArrayList;

public class AgoraGroupDialView {
    private Activity mContext;
    private AgoraGroupInfo mInfo; //通话信息

    private RelativeLayout agora_group_dial_layout;
    private CircleImageView agora_group_dial_head;
    private TextView agora_group_dial_name;
    private RecyclerView agora_group_dial_list;
    private Button agora_group_dial_hung;
    private Button agora_group_dial_answer;

    private AgoraGroupDialAdapter mAdapter;
    /**
     * Filled only by initData, which appends to it without clearing.
     */
    private ArrayList<UserModel> statusData = new ArrayList<>();

    //初始化呼叫 流程界面
    public AgoraGroupDialView(Activity mContext, AgoraGroupInfo mInfo) {
        this.mContext = mContext;
        this.mInfo = mInfo;
        initView();
    }

    public void initView() { //初始化界面
        agora_group_dial_layout = mContext.findViewById(R.id.agora_group_dial_layout);
        agora_group_dial_head = mContext.findViewById(R.id.agora_group_dial_head);
        agora_group_dial_name = mContext.findViewById(R.id.agora_group_dial_name);
        agora_group_dial_list = mContext.findViewById(R.id.agora_group_dial_list);
        agora_group_dial_hung = mContext.findViewById(R.id.agora_group_dial_hung);
        agora_group_dial_answer = mContext.findViewById(R.id.agora_group_dial_answer);
        initData();
        setListen();
    }

    public void initData() {
        int uSize = mInfo.getmUsersSize();
        // Name and jid stay empty when no member is local or the inviter has no record. The title
        // is then set to that empty name and the avatar is left untouched.
        String inviterName = "";
        String inviterJid = "";
        for (int i = 0; i < uSize; i++) {
            UserStatusData mData = mInfo.members.get(i);
            //是自己的记录时 显示邀请人
            if (mData.isLocalUser()) {
                UserModel inviterInfo = UserSql.queryUser(mData.inviter); //显示谁在邀请我
                if(inviterInfo != null){
                    inviterInfo.getHead();
                    inviterName = inviterInfo.getNickName();
                    inviterJid = inviterInfo.getJid();
                }
            }
            // The local user is looked up too, so the strip includes them whenever their own
            // record exists.
            UserModel userItem = UserSql.queryUser(mData.jid);
            if (userItem != null) {
                statusData.add(userItem);
            }
        }
        agora_group_dial_name.setText(inviterName);
        // loadHead repeats the lookup by jid and loads nothing when no record matches.
        loadHead(agora_group_dial_head,inviterJid);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        agora_group_dial_list.setLayoutManager(layoutManager);
        mAdapter = new AgoraGroupDialAdapter(mContext, statusData);
        agora_group_dial_list.setAdapter(mAdapter);
    }

    public void setListen() {
        //点击加入
        agora_group_dial_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answering only sends join_call. Unlike hang-up, it neither hides this layout nor
                // finishes the activity.
                AgoraGroupSignaExtra mExtra = new AgoraGroupSignaExtra();
                mExtra.gid = JidFactory.deleteService(mInfo.gid);
                BLog.e("----------点击加入","发起加入请求" + mExtra.toJson().toString());
                XmppManager.getInstance().getAgoraGroupAbout("join_call", mExtra.toJson());
            }
        });

        //点击挂断
        agora_group_dial_hung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgoraGroupSignaExtra mExtra = new AgoraGroupSignaExtra();
                mExtra.gid = JidFactory.deleteService(mInfo.gid);
                BLog.e("----------点击挂断","发起挂断请求" + mExtra.toJson().toString());
                // Hang-up sends stop_call and finishes the activity at once, without waiting for
                // any reply.
                XmppManager.getInstance().getAgoraGroupAbout("stop_call", mExtra.toJson());
                mContext.finish();
            }
        });
    }

    public void show() {
        agora_group_dial_layout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        agora_group_dial_layout.setVisibility(View.GONE);
    }

    /**
     * Skips loading when the jid has no record, so the view keeps whatever image it already had.
     */
    private void loadHead(ImageView album_head_other, String jid) {
        UserModel chatUserInfo = UserSql.queryUser(jid);
        if (chatUserInfo != null) {
            ImgBindingAdapter.loadUserHead(album_head_other, chatUserInfo);
        }
    }

}
