/*
 * Drives the receiving screen of a group call. It shows who sent the invitation, a horizontal list
 * of the invited members' profiles, and answer and hang-up buttons. All views are bound and filled
 * in the constructor from the AgoraGroupInfo, with profiles read from UserSql. Answering sends
 * join_call over XMPP and leaves the screen open. Hanging up sends stop_call and finishes the
 * activity. show and hide toggle the whole layout.
 */
package com.galvatra.mliao.agora.agoragroup;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.ui.adapter.AgoraGroupDialAdapter;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class AgoraGroupDialView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Button agora_group_dial_answer;
    private CircleImageView agora_group_dial_head;
    private Button agora_group_dial_hung;
    private RelativeLayout agora_group_dial_layout;
    private RecyclerView agora_group_dial_list;
    private TextView agora_group_dial_name;
    private AgoraGroupDialAdapter mAdapter;
    private Activity mContext;
    private AgoraGroupInfo mInfo;
    /**
     * Holds profiles only for members that UserSql can find, so this list can be shorter than
     * mInfo.members.
     */
    private ArrayList<UserModel> statusData = new ArrayList<>();

    public AgoraGroupDialView(Activity context, AgoraGroupInfo info) {
        mContext = context;
        mInfo = info;
        initView();
    }

    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 81, new Class[0], Void.TYPE).isSupported) {
            agora_group_dial_layout = mContext.findViewById(R.id.agora_group_dial_layout);
            agora_group_dial_head = mContext.findViewById(R.id.agora_group_dial_head);
            agora_group_dial_name = mContext.findViewById(R.id.agora_group_dial_name);
            agora_group_dial_list = mContext.findViewById(R.id.agora_group_dial_list);
            agora_group_dial_hung = mContext.findViewById(R.id.agora_group_dial_hung);
            agora_group_dial_answer = mContext.findViewById(R.id.agora_group_dial_answer);
            initData();
            setListen();
        }
    }

    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 82, new Class[0], Void.TYPE).isSupported) {
            // mInfo.members must be non-null. An empty list leaves the header name blank and the
            // strip empty.
            int size = mInfo.members.size();
            String name = "";
            String jid = "";
            for (int i = 0; i < size; i++) {
                UserStatusData model = mInfo.members.get(i);
                // For the local user's entry, show who sent the invitation
                if (model.isLocalUser()) {
                    UserModel userModel = UserSql.queryUser(model.inviter);
                    if (userModel != null) {
                        userModel.getHead();
                        name = userModel.getNickName();
                        jid = userModel.getJid();
                    }
                }
                // Every member with a stored profile is added to the strip, including the local
                // user.
                UserModel data = UserSql.queryUser(model.jid);
                if (data != null) {
                    statusData.add(data);
                }
            }
            agora_group_dial_name.setText(name);
            // The inviter is looked up again by jid. When no inviter was found, loadHead leaves
            // the avatar unchanged.
            loadHead(agora_group_dial_head, jid);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            // 0 is LinearLayoutManager.HORIZONTAL, so the member strip scrolls sideways.
            manager.setOrientation(0);
            agora_group_dial_list.setLayoutManager(manager);
            mAdapter = new AgoraGroupDialAdapter(mContext, statusData);
            agora_group_dial_list.setAdapter(mAdapter);
        }
    }

    public void setListen() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 83, new Class[0], Void.TYPE).isSupported) {
            // Answering only sends join_call. This handler neither hides the dial view nor
            // finishes the activity.
            agora_group_dial_answer.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 87, new Class[]{View.class}, Void.TYPE).isSupported) {
                        AgoraGroupSignaExtra join = new AgoraGroupSignaExtra();
                        join.gid = JidFactory.deleteService(mInfo.gid);
                        BLog.e("----------点击加入", "发起加入请求" + join.toJson().toString());
                        XmppManager.getInstance().getAgoraGroupAbout("join_call", join.toJson());
                    }
                }
            });
            // Hanging up sends stop_call and finishes the activity immediately, without waiting
            // for a reply.
            agora_group_dial_hung.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 88, new Class[]{View.class}, Void.TYPE).isSupported) {
                        AgoraGroupSignaExtra exit = new AgoraGroupSignaExtra();
                        exit.gid = JidFactory.deleteService(mInfo.gid);
                        BLog.e("----------点击挂断", "发起挂断请求" + exit.toJson().toString());
                        XmppManager.getInstance().getAgoraGroupAbout("stop_call", exit.toJson());
                        mContext.finish();
                    }
                }
            });
        }
    }

    public void show() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 84, new Class[0], Void.TYPE).isSupported) {
            agora_group_dial_layout.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 85, new Class[0], Void.TYPE).isSupported) {
            agora_group_dial_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the jid has no stored profile, so the view keeps its current image.
     */
    private void loadHead(ImageView view, String incer) {
        if (!PatchProxy.proxy(new Object[]{view, incer}, this, changeQuickRedirect, false, 86, new Class[]{ImageView.class, String.class}, Void.TYPE).isSupported) {
            UserModel model = UserSql.queryUser(incer);
            if (model != null) {
                ImgBindingAdapter.loadUserHead(view, model);
            }
        }
    }
}
