/*
 * Shows the extra chat actions for a chat hosted in ChatActivity: send a location, open a private
 * chat or start a group video call, open the mark list, send a personal card, and send a canned
 * reply. The four jid and type values come from the bundle built by startBundle, are read in init
 * and are written back in onSaveInstanceState, so they survive recreation. Location and card picks
 * are started for a result, and onActivityResult hands them to the host's ChatMsgVm. Canned
 * replies are sent through the same view model from a list dialog. The chat type strings "0" and
 * "1" decide which entries show and how they behave.
 */
package com.galvatra.mliao.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.dialog.ListReserveDialog;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.activity.AgoraAddActivity;
import com.galvatra.mliao.ui.activity.ChatActivity;
import com.galvatra.mliao.ui.activity.ChatPriActivity;
import com.galvatra.mliao.ui.activity.GaoDeMapSendActivity;
import com.galvatra.mliao.ui.chat.MarkListActivity;
import com.galvatra.mliao.ui.chat.SelectFriendActivity;
import com.galvatra.mliao.ui.reserve.ReserveBean;
import com.galvatra.mliao.ui.reserve.ReserveReplyActivity;
import com.galvatra.mliao.ui.reserve.ReserveUtil;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.ChatMsgVm;
import com.galvatra.mliao.vo.SelectFriendItem;
import com.galvatra.mliao.xmpp.factory.JidFactory;

import java.util.ArrayList;

@LayoutId(R.layout.fragment_msg_func_more)
public class MsgFuncMoreFragment extends BaseFragment {
	/**
	 * Bundle keys shared by startBundle, init and onSaveInstanceState, so renaming one means
	 * changing all three readers and writers together.
	 */
	private static final String CHAT_JID = "chatJid";
	private static final String CHAT_TYPE = "chatType";
	private static final String USER_JID = "userJid";
	private static final String GROUP_JID = "groupJid";
	
	/**
	 * Request codes that onActivityResult switches on to tell the location pick from the personal
	 * card pick.
	 */
	private static final int REQ_LOCATION = 1006;
	private static final int REQ_PERSONAL_CARD = 1009;
	
	private String mUserJid;
	private String mChatJid;
	private String mChatType;
	private String mGroupJid;

	/**
	 * Borrowed from the host ChatActivity in init, so messages sent here go through the activity's
	 * own view model; it is null until init runs.
	 */
	private ChatMsgVm mSendMsgVm;
	
	/**
	 * Builds the arguments init expects; userJid, chatJid and chatType must be non-empty or init
	 * throws, while groupJid may be null because only mark types 3 and 4 read it.
	 */
	public static Bundle startBundle(String userJid, String chatJid, String chatType,
			String groupJid){
		Bundle bundle = new Bundle();
		bundle.putString(USER_JID, userJid);
		bundle.putString(CHAT_JID, chatJid);
		bundle.putString(CHAT_TYPE, chatType);
		bundle.putString(GROUP_JID, groupJid);
		return bundle;
	}
	
	@Override
	public void init(Bundle savedInstanceState, View view) {
		super.init(savedInstanceState, view);
		// Saved state comes first, because onSaveInstanceState writes the same keys, and the
		// arguments are used only on a fresh start.
		Bundle bundle = savedInstanceState;
		if (bundle == null) {
			bundle = getArguments();
		}
		mUserJid = bundle.getString(USER_JID);
		mChatJid = bundle.getString(CHAT_JID);
		mChatType = bundle.getString(CHAT_TYPE);
		mGroupJid = bundle.getString(GROUP_JID);
		
		// Fails fast when a required value is missing; groupJid is not checked here.
		if(TextUtils.isEmpty(mUserJid) || TextUtils.isEmpty(mChatJid) || TextUtils.isEmpty(mChatType)){
			throw new NullPointerException("没有传参数，请注意检查");
		}
	
		setViewClickListener(R.id.msg_func_location);
		setViewClickListener(R.id.msg_func_pri_chat);
		setViewClickListener(R.id.msg_func_mark);
		setViewClickListener(R.id.msg_func_personal_card);
		setViewClickListener(R.id.msg_func_reply);
		
		TextView tvPriChat = (TextView)view.findViewById(R.id.msg_func_pri_chat);
		// Type "0" shows the entry as private chat, type "1" turns the same view into a group
		// video entry by swapping its text and top icon, and any other type hides it.
		if("0".equals(mChatType)){
			tvPriChat.setVisibility(View.VISIBLE);
		}else if ("1".equals(mChatType)){
            tvPriChat.setText(LanguageUtils.getString(R.string.chat_more_video));
            Drawable drawable= getResources().getDrawable(R.mipmap.icon_agora_group);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPriChat.setCompoundDrawables(null,drawable,null,null);
            tvPriChat.setVisibility(View.VISIBLE);

        }else{
			tvPriChat.setVisibility(View.GONE);
		}
		// Requires the host to be a ChatActivity, or the cast throws.
		mSendMsgVm = ((ChatActivity)getActivity()).getChatMsgVm();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(USER_JID, mUserJid);
		outState.putString(CHAT_JID, mChatJid);
		outState.putString(CHAT_TYPE, mChatType);
		outState.putString(GROUP_JID, mGroupJid);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewClick(View view) {
		super.onViewClick(view);
		switch (view.getId()) {
			case R.id.msg_func_location:
				Intent locationIntent = new Intent(getActivity(), GaoDeMapSendActivity.class);
				startActivityForResult(locationIntent, REQ_LOCATION);
				break;
			case R.id.msg_func_pri_chat:
                // In a type "0" chat this opens the private chat with the same user and chat jids
                // and finishes the current activity so the new one replaces it.
                if("0".equals(mChatType)){
                    Activity activity = getActivity();
                    Intent toPriIntent = ChatPriActivity.createStartIntent(activity, mUserJid, mChatJid);
                    startActivity(toPriIntent);
                    activity.finish();
                }else if ("1".equals(mChatType)){
                    // The jid, with its service part removed, is looked up in BaseApp.infoHashMap;
                    // on a hit the toast is shown and break leaves the switch without starting the
                    // call.
                    String number = JidFactory.deleteService(mChatJid);
                    if (BaseApp.infoHashMap.containsKey(number)) {
                        ToastUtils.toast(LanguageUtils.getString(R.string.MegModelUtils_chat_group_error));
                        break;
                    }

                    AgoraAddActivity.start(getActivity(), mChatJid);
                }
				break;
			case R.id.msg_func_mark:
				toMarkList();
				break;
			case R.id.msg_func_personal_card:
				// Group chats (type "1") pass 1 to the friend picker and every other type passes
				// 0.
				Intent intent = SelectFriendActivity.getIntent(getActivity(), mUserJid, mChatJid, "1".equals(mChatType)? 1: 0);
				startActivityForResult(intent, REQ_PERSONAL_CARD);
				break;
				
			case R.id.msg_func_reply:
				// The dialog title suffix is the group name for type "1", or empty if no group row
				// is found, and the friend's memo name otherwise.
				String aliasName = "";
				if("1".equals(mChatType)){
					GroupModel model = GroupSql.queryGroup(mChatJid);
					if(model != null){
						aliasName = model.getGroupName();
					}
				}else{
					aliasName = FriendSql.queryMenoName(mUserJid, mChatJid);
				}

				showReserveDialog(aliasName);
				break;
		}
	}

	/**
	 * 跳转标记列表
	 * */
	private void toMarkList() {
		// Maps chat type to mark type: "0" to 1, "1" to 2, "3" to 3 and "4" to 4; any other type
		// leaves -1, which matches no case below, so nothing starts.
		int markType = -1;
		switch (mChatType){
			case "0":
				markType = 1;
				break;
			case "1":
				markType = 2;
				break;
			case "3":
				markType = 3;
				break;
			case "4":
				markType = 4;
				break;
		}

        switch(markType) {
            case 1:
                MarkListActivity.start(getActivity(), 3, mUserJid,
                        1, mChatJid, null);
                break;
            case 2:
                // For a group chat the chat jid goes in the last slot and the one before it is
                // null, the reverse of type 1.
                MarkListActivity.start(getActivity(), 3, mUserJid,
                        2, null, mChatJid);
                break;
            case 3:
                MarkListActivity.start(getActivity(), 3, mUserJid,
                        3, mChatJid, mGroupJid);
                break;
            case 4:
                MarkListActivity.start(getActivity(), 3, mUserJid,
                        4, mChatJid, mGroupJid);
                break;
        }
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQ_LOCATION:
				// A location is accepted only with result code 5001 and a non-null "map" extra;
				// any other result is ignored.
				if (resultCode == 5001 && null != data) {
					AddressBean bean = (AddressBean) data.getSerializableExtra("map");
					if(bean != null){
						mSendMsgVm.sendLocation(bean);
					}
				}
				break;
				
			case REQ_PERSONAL_CARD:
				// A card is sent only when the picker returns RESULT_OK with a SelectFriendItem
				// under "PERSONAL_CARD_RESULT".
				if(resultCode == Activity.RESULT_OK && data != null){
					SelectFriendItem friendItem = (SelectFriendItem) data.getSerializableExtra("PERSONAL_CARD_RESULT");
					if(friendItem != null){
						mSendMsgVm.sendPersonCard(friendItem);
					}
				}
				break;
		}
	}

	/**
	 * Adds one entry per stored reserve reply, using the index i as its id, so a clicked position
	 * points back into the same reserve list; an empty or null list gives an empty dialog.
	 */
	public void showReserveDialog(String displayName) {
		int color = this.getResources().getColor(R.color.main_style);
		ArrayList<ListHandleBean> list = new ArrayList<ListHandleBean>();
		String title = LanguageUtils.getString(R.string.reserve_reply_title) + " " + displayName;


		ArrayList<ReserveBean> data = ReserveUtil.getReserveBean(getActivity());
		if (null != data && data.size() > 0){
			int size = data.size();
			for (int i = 0; i < size; i++){
				list.add(new ListHandleBean(data.get(i).reserveDesc, i, color));
			}
		}
		showMenuDialog(title, list);
	}

	private void showMenuDialog(String title, ArrayList<ListHandleBean> list) {
		final ListReserveDialog dialog = new ListReserveDialog(getActivity(), list, false);
		dialog.setTitle(title);

		dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list is read again on click and indexed by position, which relies on it
				// being unchanged since the dialog was built; for example, position 2 sends the
				// third stored reply.
				ArrayList<ReserveBean> data = ReserveUtil.getReserveBean(getActivity());
				if (null != data && data.size() > 0){
					String text = data.get(position).reserveDesc;
					mSendMsgVm.sendText(text);
				} else {
					// When no replies are stored, the click opens the reply editor and closes the
					// dialog; after a send, the dialog stays open.
					startActivity(new Intent(getActivity(), ReserveReplyActivity.class));

					if (null != dialog){
						dialog.dismiss();
					}
				}
			}
		});
		dialog.show();
	}
}
