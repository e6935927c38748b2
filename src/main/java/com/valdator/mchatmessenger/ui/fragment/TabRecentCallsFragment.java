/*
 * Shows the recent-calls tab: a list of call entries held by RecentCallsVm and drawn by
 * RecentCallsAdapter, which both use the same item list. The view model is created with this
 * fragment as its view, so it calls back into notifyData and showFunctionDialog. The list is
 * reloaded on every resume, on every MessageResponse event and on AdvanceFunctionEvent types 1 to
 * 5. Tapping an entry opens a dialog offering a video or voice call, which checks the network,
 * requests permissions and then starts AgoraActivity. The title bar's two right buttons open
 * search and a popup menu for adding a friend, creating a group or scanning.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraCallingUtil;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.databinding.FragmentTabRecentCallsBinding;
import com.valdator.mchatmessenger.dialog.ListHandleCancelDialog;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.activity.AddFriendActivity;
import com.valdator.mchatmessenger.ui.activity.AgoraActivity;
import com.valdator.mchatmessenger.ui.activity.CreateGroupActivity;
import com.valdator.mchatmessenger.ui.activity.ScanActivity;
import com.valdator.mchatmessenger.ui.activity.SearchsActivity;
import com.valdator.mchatmessenger.ui.adapter.RecentCallsAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.view.TabRecentCallsView;
import com.valdator.mchatmessenger.vm.RecentCallsVm;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近通话tab
 */
@LayoutId(R.layout.fragment_tab_recent_calls)
public class TabRecentCallsFragment extends BaseFragment<FragmentTabRecentCallsBinding> implements TabRecentCallsView,
        BaseRecyclerAdapter.ItemClickListener, BaseRecyclerAdapter.ItemLongClickListener {
    private static final String TAG = "TabRecentCallsFragment";
    /**
     * Set in init from getActivity() and used as the Context for the adapter, dialogs, popup and
     * intents, so nothing here may run before init.
     */
    private Activity mActivity;
    /**
     * Built once in initPopwindow, shown by openMenu, and dismissed by each of its three entries
     * before they navigate away.
     */
    private PopupWindow popupWindow;
    /**
     * Owns the items list that the adapter also reads, and reloads it through initData.
     */
    private RecentCallsVm mCallsVm;
    private RecentCallsAdapter mAdapter;

    @Override
    public void init(Bundle savedInstanceState, View rootView) {
        super.init(savedInstanceState, rootView);
        mActivity = getActivity();
        // Passing this as the view lets the view model drive the list refresh and the long-click
        // dialog.
        mCallsVm = new RecentCallsVm(mActivity, this);
        mBinding.setVm(mCallsVm);
        initTitle();
        // Must come after the view model exists, because the adapter is built on mCallsVm.items.
        initAdapter();
        initPopwindow();
    }

    /**
     * Wires the title bar: the second right button opens search and the first right button opens
     * the add menu.
     */
    private void initTitle() {
        ((FragmentTabRecentCallsBinding) mBinding).fragmentRecentCallsTitle.setRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearch();
            }
        });
        ((FragmentTabRecentCallsBinding) mBinding).fragmentRecentCallsTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu();
            }
        });
    }

    private void initAdapter() {
        // The adapter gets the view model's list itself, so reloads become visible only after
        // notifyData calls notifyDataSetChanged.
        mAdapter = new RecentCallsAdapter(mActivity, mCallsVm.items);
        ((FragmentTabRecentCallsBinding) mBinding).messageList.setLayoutManager(new LinearLayoutManager(mActivity));
        ((FragmentTabRecentCallsBinding) mBinding).messageList.setAdapter(mAdapter);
        mAdapter.setItemClick(this);
        mAdapter.setItemLongClick(this);
    }

    private void initPopwindow() {
        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.popupwindow_add, null);
        // The popup is 130 by 160 dp, converted to pixels, and the final true makes it focusable
        // so a touch outside closes it.
        popupWindow = new PopupWindow(contentView, dp2px(130),
                dp2px(160), true);
        popupWindow.setTouchable(true);
        // A non-null background is set so outside touches can dismiss the popup, and transparent
        // keeps the layout's own look.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        TextView tvAddFriend = (TextView) contentView.findViewById(R.id.add_friend);
        TextView tvCreateGroup = (TextView) contentView.findViewById(R.id.create_group);
        TextView tvSacnIt = (TextView) contentView.findViewById(R.id.scan_it);

        tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                AddFriendActivity.startActivity(mActivity);
            }
        });

        tvCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(mActivity, CreateGroupActivity.class));
            }
        });

        tvSacnIt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                ScanActivity.startScan(getActivity());
            }
        });
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, so the result rounds to the
     * nearest pixel; for example, 7 dp at density 1.5 gives 10.5 + 0.5 = 11 px.
     */
    private int dp2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void toSearch() {
        startActivity(new Intent(mActivity, SearchsActivity.class));
    }

    private void openMenu() {
        // Anchored under messageLine, with an x offset equal to the full width of relParent, which
        // pushes the popup to the right.
        popupWindow.showAsDropDown(((FragmentTabRecentCallsBinding) mBinding).messageLine,
                ((FragmentTabRecentCallsBinding) mBinding).relParent.getWidth(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so calls made in other screens show up when the tab returns.
        mCallsVm.initData();
    }

    @Override
    public void onItemClick(View view, final int position) {
        showDialog(position);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // The view model decides what a long press does and may call back into showFunctionDialog.
        mCallsVm.itemLongClick(position);
        return false;
    }

    @Override
    public void notifyData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFunctionDialog(List<ListHandleBean> list, AdapterView.OnItemClickListener listener) {
        new ListHandleDialog(mActivity, list, listener).show();
    }

    /**
     * Builds three rows: the entry's title with type 1, then video (type 3) and voice (type 2).
     * Type 1 matches no case, so tapping the title row starts nothing. The entry is read again
     * from mCallsVm.items when a row is tapped, so a reload while the dialog is open changes which
     * entry mPosition points to.
     */
    private void showDialog(final int mPosition) {
        final ArrayList<ListHandleBean> list = new ArrayList<>(3);
        list.add(new ListHandleBean(mCallsVm.items.get(mPosition).getTitle(), 1));
        list.add(new ListHandleBean(getString(R.string.video_chat), CHAT_FUNCTION_VIDEO_CHAT));
        list.add(new ListHandleBean(getString(R.string.voice_chat), CHAT_FUNCTION_VOICE_CHAT));
        new ListHandleCancelDialog(mActivity, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                switch (list.get(position).getType()) {
                    case CHAT_FUNCTION_VIDEO_CHAT://视频通话
                        videoTalk(mCallsVm.items.get(mPosition).getChatJid());
                        break;
                    case CHAT_FUNCTION_VOICE_CHAT://音频通话
                        voiceTalk(mCallsVm.items.get(mPosition).getChatJid());
                        break;
                    default:
                        break;
                }

            }
        }).show();
    }

    /**
     * Row types for the call dialog, compared against ListHandleBean.getType in showDialog.
     */
    private static final int CHAT_FUNCTION_VOICE_CHAT = 2;
    private static final int CHAT_FUNCTION_VIDEO_CHAT = 3;

    /**
     * Does nothing but show a toast when the shared network flag is false. Otherwise it requests
     * WebRTC permissions with request code 1001. Once they are granted, the call starts only if
     * AgoraCallingUtil.canCalling allows it, and AgoraActivity is opened with the user's own jid,
     * the peer jid, 0 and "audio" for both mode strings. On denial a permission hint dialog is
     * shown.
     */
    private void voiceTalk(final String chatJid) {
        if (Variables.getInstance().isNetWork().get()) {
            PermissionUtils.reqWebRtc(getActivity(), 1001, new PermissionResult() {
                @Override
                public void onGranted() {
                    if (AgoraCallingUtil.canCalling()) {
                        Intent intent = AgoraActivity.createIntent(getActivity(), Variables.getInstance().getJid(),
                                chatJid, 0, "audio", "audio");
                        startActivity(intent);
                    }
                }

                @Override
                public void onDenied() {
                    PermissionDialog dialog = new PermissionDialog(getActivity());
                    dialog.setHint(LanguageUtils.getString(R.string.permossion_audio));
                    dialog.show();
                }
            });
        } else {
            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_video_network_error));
        }
    }

    /**
     * Follows the same steps as voiceTalk, except that AgoraActivity gets "video" for both mode
     * strings.
     */
    private void videoTalk(final String chatJid) {
        if (Variables.getInstance().isNetWork().get()) {
            PermissionUtils.reqWebRtc(getActivity(), 1001, new PermissionResult() {
                @Override
                public void onGranted() {
                    if (AgoraCallingUtil.canCalling()) {
                        Intent intent = AgoraActivity.createIntent(getActivity(), Variables.getInstance().getJid(),
                                chatJid, 0, "video", "video");
                        startActivity(intent);
                    }
                }

                @Override
                public void onDenied() {
                    PermissionDialog dialog = new PermissionDialog(getActivity());
                    dialog.setHint(LanguageUtils.getString(R.string.permossion_audio));
                    dialog.show();
                }
            });
        } else {
            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_video_network_error));
        }
    }

    /**
     * Any incoming MessageResponse reloads the list on the main thread, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageResponse response) {
        mCallsVm.initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent event) {
        // Event types 1 through 5 all reload the list; every other type is ignored.
        switch (event.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                mCallsVm.initData();
                break;
            default:
                break;
        }
    }
}
