/*
 * Runs the group chat screen on top of the shared chat screen, adding a strip of the members in
 * the group's current call, an '@' mention picker, group-specific title buttons and a burn-time
 * setting. init builds the views and fills the strip from call info cached in BaseApp under the
 * chat jid. after() then asks XmppManager for the group's information and members. Replies arrive
 * through the two onEventMainThread handlers: one refreshes the strip and the BaseApp cache from a
 * get_call_status reply, the other watches the burn setting. Each method first asks PatchProxy,
 * and when it reports the call as supported, its result replaces the method body.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.mliao.R;
import com.galvatra.mliao.agora.agoragroup.AgoraCallingUtil;
import com.galvatra.mliao.agora.agoragroup.AgoraGroupInfo;
import com.galvatra.mliao.agora.agoragroup.AgoraGroupSignaExtra;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.BurnModel;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.UserGroupModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupMemberSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserGroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.adapter.AgoraGroupChatAdapter;
import com.galvatra.mliao.vm.ChatMsgGroupVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.AgoraGroupResponse;
import com.galvatra.mliao.xmpp.response.GroupResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupActivity extends ChatActivity {
    /**
     * Request code passed to ChoiceUserActivity and checked in onActivityResult, so only the
     * mention picker's result is turned into mention text.
     */
    private static final int REQUEST_CODE = 7001;
    /**
     * Static field passed to every PatchProxy.proxy call here; the anonymous listeners pass
     * themselves as the target but read this same outer field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView new_chat_group_list;
    private RelativeLayout new_chat_group_layout;
    private TextView new_chat_burn;
    /**
     * The adapter is built on this exact list, so it is cleared and refilled in place and then
     * notifyDataSetChanged is called; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<UserModel> members = new ArrayList<>();
    private AgoraGroupChatAdapter mMemberAdapter;
    private EditText mEditText;
    private ArrayList<String> arrayList = new ArrayList<String>();

    public static Intent createStartIntent(Context context, String userJid, String chatJid) {
        // Static method, so null stands in for the target object and the static flag is true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, userJid, chatJid}, null, changeQuickRedirect, true, 5073, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Builds the parent's chat intent with chat type "1", then retargets it at this class.
        Intent intent = createStartIntent(userJid, chatJid, "1");
        intent.setClass(context, ChatGroupActivity.class);
        return intent;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5074, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.init(savedInstanceState);

        mEditText = (EditText) findViewById(R.id.new_chat_edit);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 5088, new Class[]{CharSequence.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // typing a single '@' opens the member picker
                if (count == 1 && s.charAt(start) == '@') {
                    // The picker's choice comes back through onActivityResult under REQUEST_CODE.
                    // The count == 1 test means only a single typed character counts: typing "hi
                    // @" gives start 3, count 1 and '@' at index 3, while pasting "a@b" gives
                    // count 3 and opens nothing.
                    ChoiceUserActivity.start(ChatGroupActivity.this, mChatJid, REQUEST_CODE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        new_chat_group_layout = (RelativeLayout) findViewById(R.id.new_chat_group_layout);
        // Stays hidden unless the cached call info further down lists at least two members.
        new_chat_group_layout.setVisibility(View.GONE);
        new_chat_group_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5089, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Requires calling to be allowed, this group (jid with its service part removed)
                // to be joinable, and call info to be cached; only then is the cached info marked
                // with request type 2 and handed to AgoraGroupActivity.
                if (AgoraCallingUtil.canCalling()) {
                    if (AgoraCallingUtil.canJoin(JidFactory.deleteService(mChatJid))) {
                        if (BaseApp.getInfo(mChatJid) != null) {
                            BaseApp.getInfo(mChatJid).mRequestType = 2;
                            startActivity(AgoraGroupActivity.createIntent(ChatGroupActivity.this, BaseApp.getInfo(mChatJid)));
                        }
                    }
                }
            }
        });
        new_chat_group_list = (RecyclerView) findViewById(R.id.new_chat_group_list);
        // Five member avatars per row.
        new_chat_group_list.setLayoutManager(new GridLayoutManager(this, 5));
        mMemberAdapter = new AgoraGroupChatAdapter(this, members);
        mMemberAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View view, View v, int position) {
                if (PatchProxy.proxy(new Object[]{view, v, new Integer(position)}, this, changeQuickRedirect, false, 5090, new Class[]{View.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Tapping a member avatar goes through the same checks and launch as tapping the
                // strip.
                if (AgoraCallingUtil.canCalling()) {
                    if (AgoraCallingUtil.canJoin(JidFactory.deleteService(mChatJid))) {
                        if (BaseApp.getInfo(mChatJid) != null) {
                            BaseApp.getInfo(mChatJid).mRequestType = 2;
                            startActivity(AgoraGroupActivity.createIntent(ChatGroupActivity.this, BaseApp.getInfo(mChatJid)));
                        }
                    }
                }
            }
        });

        new_chat_group_list.setAdapter(mMemberAdapter);

        // Cleared first so a repeated init does not duplicate avatars.
        members.clear();
        if (!TextUtils.isEmpty(mChatJid) && BaseApp.getInfo(mChatJid) != null) {
            int size = BaseApp.getInfo(mChatJid).members.size();
            // A call needs two or more members to be shown: a size of 1 hides the strip.
            if (size >= 2) {
                new_chat_group_layout.setVisibility(View.VISIBLE);
                for (int i = 0; i < size; i++) {
                    // Members with no local user record are skipped, so the strip can hold fewer
                    // avatars than size.
                    UserModel userModel = UserSql.queryUser(BaseApp.getInfo(mChatJid).members.get(i).jid);
                    if (userModel != null) {
                        members.add(userModel);
                    }
                }
                mMemberAdapter.notifyDataSetChanged();
            } else {
                new_chat_group_layout.setVisibility(View.GONE);
            }
        } else {
            new_chat_group_layout.setVisibility(View.GONE);
        }
        new_chat_burn = (TextView) findViewById(R.id.new_chat_burn);
    }

    private void isShowGroupChat() {
    }

    @Override
    public void after() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.after();
        // Compares the chat's group id with the current user's group list. For "123@mc" the id is
        // "123". A match, no match, an empty list and a null list each lead to exactly one
        // getGroupInfo call.
        List<UserGroupModel> listData = UserGroupSql.query(Variables.getInstance().getJid());
        if (listData != null && listData.size() > 0) {
            boolean mFindGroup = false;
            for (int i = 0; i < listData.size(); i++) {
                if (!TextUtils.isEmpty(mChatJid)) {
                    // replace removes every "@mc" in the jid, not only a trailing one.
                    String gid = mChatJid.replace("@mc", "");
                    if (gid.equals(listData.get(i).getGid())) {
                        getGroupInfo();
                        mFindGroup = true;
                        break;
                    }
                }
            }
            if (!mFindGroup) {
                getGroupInfo();
            }
        } else {
            getGroupInfo();
        }
    }

    private void getGroupInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With an empty chat jid no request is sent.
        if (!TextUtils.isEmpty(mChatJid)) {
            String gid = mChatJid.replace("@mc", "");
            XmppManager.getInstance().getGroupInformationV2(gid);
            ArrayList<String> updateTime = new ArrayList<String>();
            XmppManager.getInstance().getMembersV3(gid, updateTime);
        }

    }

    private void getGroupChat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AgoraGroupSignaExtra data = new AgoraGroupSignaExtra();
        data.gid = JidFactory.deleteService(mChatJid);
        XmppManager.getInstance().getAgoraGroupAbout("get_call_status", data.toJson());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5078, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        String message = "";
        // Other request codes, other result codes or a null intent leave the input text unchanged.
        if (requestCode == REQUEST_CODE && resultCode == 2001 && data != null) {
            // The target "all" appends the literal word; any other target appends its nickname.
            // For text "hi @" and a member named Ann, the result is "hi @Ann " with a trailing
            // space.
            if ("all".equals(data.getStringExtra("targetJid"))) {
                message = mEditText.getText() + "all" + " ";
            } else {
                message = mEditText.getText() + getNickName(data.getStringExtra("targetJid")) + " ";
            }
            mEditText.setText(message);
            // Moves the caret to the end, since setText would otherwise leave it at the start.
            int position = mEditText.length();
            mEditText.setSelection(position);
        }
    }

    /**
     * Prefers the member's non-empty nickname in this group, falls back to the user table's
     * nickname, and returns "" when the jid is empty or no user record exists.
     */
    private String getNickName(String userJid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userJid}, this, changeQuickRedirect, false, 5079, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(userJid)) {
            return "";
        }
        // The group member lookup uses the chat jid with its service part removed.
        GroupMemberModel model = GroupMemberSql.queryMember(JidFactory.deleteService(mChatJid), userJid);
        if (model != null && !TextUtils.isEmpty(model.getNickName())) {
            return model.getNickName();
        }
        UserModel userModel = UserSql.queryUser(userJid);
        if (userModel == null) {
            return "";
        }
        return userModel.getNickName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_chat_group;
    }

    @Override
    public TitleLayout createTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5080, new Class[0], TitleLayout.class);
        if (result.isSupported) {
            return (TitleLayout) result.result;
        }
        TitleLayout title = (TitleLayout) findViewById(R.id.new_chat_title);

        // mChatMsgGroupVm is assigned only in createChatMsgVm, so that must run before this method
        // or this line fails on null.
        title.setMidText(mChatMsgGroupVm.getTitle());

        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5085, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                back(null);
            }
        });

        title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5086, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ChatSettingActivity.start(ChatGroupActivity.this, mChatType, mChatJid);
            }
        });
        // 群聊房间人数超过9人时隐藏
        title.setRight2Visibility(View.GONE);
        // Looks the group up by the full chat jid. If the group or its member list is missing, the
        // second right button stays hidden, as set just above.
        GroupModel group = GroupSql.queryGroup(mChatJid);
        if (group != null && group.getMembers() != null) {
            // Nine or fewer members shows the add-to-call button: 9 shows it, 10 hides it.
            if (group.getMembers().size() <= 9) {
                title.setRight2Visibility(View.VISIBLE);
                title.setRight2ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5091, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        AgoraAddActivity.start(ChatGroupActivity.this, mChatJid);
                    }
                });
            } else {
                title.setRight2Visibility(View.GONE);
            }
        }
        return title;
    }

    @Override
    public void toUserInfo(ItemMsgContentData itemMsg) {
        if (PatchProxy.proxy(new Object[]{itemMsg}, this, changeQuickRedirect, false, 5081, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items of type 24 open no profile.
        if (itemMsg.getItemType() == 24) {
            return;
        }
        String userJID = itemMsg.senderJid;
        // Friends open a plain profile. Anyone else's profile opens with this group's id.
        boolean isFriend = FriendSql.isFriend(mUserJid, userJID);
        if (isFriend) {
            UserInfoActivity.start(this, userJID);
        } else {
            String gid = mChatJid.replace("@mc", "");
            UserInfoActivity.start(this, userJID, true, gid);
        }
    }

    @Override
    public ChatMsgGroupVm createChatMsgVm() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5082, new Class[0], ChatMsgGroupVm.class);
        if (result.isSupported) {
            return (ChatMsgGroupVm) result.result;
        }
        // ViewModelProviders hands back the instance already held for this activity when there is
        // one, so the factory runs only when none exists yet. It ignores modelClass and always
        // builds a ChatMsgGroupVm from the current jids and chat type.
        mChatMsgGroupVm = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{modelClass}, this, changeQuickRedirect, false, 5092, new Class[]{Class.class}, ViewModel.class);
                if (result.isSupported) {
                    return (T) result.result;
                }
                return (T) new ChatMsgGroupVm(mUserJid, mChatJid, mChatType);
            }
        }).get(ChatMsgGroupVm.class);
        return mChatMsgGroupVm;
    }

    private ChatMsgGroupVm mChatMsgGroupVm;

    /**
     * Null replies and replies whose state is false are dropped.
     */
    public void onEventMainThread(AgoraGroupResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5083, new Class[]{AgoraGroupResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response == null) {
            return;
        }
        if (!response.isState()) {
            return;
        }
        // Handles only get_call_status replies that carry members and whose gid appears in this
        // chat's jid, for example gid "123" with chat "123@mc".
        if (response.getData() != null && response.getData().members != null && "get_call_status".equals(response.getQuery_type()) && !TextUtils.isEmpty(mChatJid) && mChatJid.contains(response.data.gid)) {
            int size = response.data.members.size();
            // With two or more members, the strip is refilled and shown and the call info is
            // cached for init and the click handlers to read. With fewer, the cache entry is
            // removed and the strip is hidden.
            if (size >= 2) {
                new_chat_group_layout.setVisibility(View.VISIBLE);
                members.clear();
                for (int i = 0; i < size; i++) {
                    UserModel userModel = UserSql.queryUser(response.data.members.get(i).jid);
                    if (userModel != null) {
                        members.add(userModel);
                        // Avatar and name are filled into the reply's member entries only for
                        // members found in the local user table.
                        response.data.members.get(i).mUserHead = userModel.getHead();
                        response.data.members.get(i).mUserName = userModel.getNickName();
                    }
                }
                AgoraGroupInfo data = new AgoraGroupInfo();
                data.gid = response.data.gid;
                // The cache gets a new list holding the same member objects, not the reply's own
                // list.
                data.members = new ArrayList<>();
                data.members.addAll(response.data.members);
                BaseApp.putInfo(data.gid, data);
                mMemberAdapter.notifyDataSetChanged();
            } else {
                BaseApp.removeInfo(response.data.gid);
                new_chat_group_layout.setVisibility(View.GONE);
            }
        }
    }

    public void onEventMainThread(GroupResponse data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5084, new Class[]{GroupResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a get_group_information_v2 reply starts watching the burn setting.
        if (data.getAction().equals("get_group_information_v2")) {
            // Observed with this activity as lifecycle owner. Each non-null burn value copies the
            // group burn time into the chat function data.
            getChatMsgVm().getBurn().observe(this, new Observer<BurnModel>() {
                @Override
                public void onChanged(BurnModel burnModel) {
                    if (PatchProxy.proxy(new Object[]{burnModel}, this, changeQuickRedirect, false, 5087, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (burnModel != null) {
                        getChatMsgVm().getChatFuncData().setGroupBurnTime(burnModel.getGroupBurnTime());
                    }
                }
            });
        }
    }
}
