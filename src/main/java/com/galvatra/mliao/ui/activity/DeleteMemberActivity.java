/*
 * Shows a group's members so the user can pick some to remove, and reacts to the server's delete
 * reply. start passes the group jid as the "targetJid" extra, before reads it back, and init
 * builds a DeleteMemberVm from it and the current user's jid. The view model holds two lists:
 * members feeds the main list and its letter side bar, and selectedList feeds a horizontal strip
 * of chosen users. Each handled tap in either view goes through the view model, and then both
 * adapters are redrawn. Typing in the search box refilters members, and a GroupResponse with
 * action "delete_member_v2" closes the screen on success or shows an error toast.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityMemberManageBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.ChoiceMemberAdapter;
import com.galvatra.mliao.ui.adapter.SelectedUserAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.DeleteMemberVm;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.galvatra.mliao.widget.SideBar;
import com.galvatra.mliao.xmpp.response.GroupResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

@LayoutId(R.layout.activity_member_manage)
public class DeleteMemberActivity extends BaseActivity<ActivityMemberManageBinding> {
    /**
     * Passed to PatchProxy at the top of every method here; when PatchProxy reports a call as
     * supported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "DeleteMemberActivity";
    /**
     * Group jid from the "targetJid" extra; init builds the view model from it, so it must be set
     * before init runs.
     */
    private String mChatJid;
    private DeleteMemberVm mVm;
    /**
     * Last text typed in the search box; empty means the full member list is shown.
     */
    private String search;
    private ChoiceMemberAdapter<ItemChoiceMemberVm> adapter;
    private SelectedUserAdapter mSelectedUserAdapter;

    /**
     * Opens this screen for one group; the extra key must match the one before reads.
     */
    public static void start(Context context, String chatJid) {
        if (PatchProxy.proxy(new Object[]{context, chatJid}, null, changeQuickRedirect, true, 5320, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, DeleteMemberActivity.class);
        intent.putExtra("targetJid", chatJid);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.before();
        // init passes this value into the DeleteMemberVm constructor, so it has to be read here
        // first.
        mChatJid = getIntent().getStringExtra("targetJid");
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.init();
        mVm = new DeleteMemberVm(mChatJid, Variables.getInstance().getJid(), this, this);

        // Gives the layout the view model so its bound views read state from it.
        mBinding.setVm(mVm);

        mBinding.contactsSideBar.setTextView(mBinding.contactsLetter);
        mBinding.contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTouchingLetterChanged(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5325, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // adapter is assigned further below, but this listener runs only on a later touch,
                // by which time it is set. A null index means the adapter has no position for that
                // letter, and the list does not move.
                Integer index = adapter.getLetterIndex(s);
                if (index != null)
                    mBinding.contactsFriendList.setSelection(index);
            }
        });
        adapter = new ChoiceMemberAdapter<>(this, mVm.members);
        mBinding.contactsFriendList.setAdapter(adapter);
        adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void childOnClick(View parentView, View childView, int position) {
                if (PatchProxy.proxy(new Object[]{parentView, childView, new Integer(position)}, this, changeQuickRedirect, false, 5326, new Class[]{View.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only taps on the row container change the selection; taps on other child views
                // are ignored. After mVm.itemClick both adapters are redrawn, since the main list
                // and the selected strip each read from the view model's lists.
                if (childView.getId() == R.id.item_friends_container) {
                    mVm.itemClick(position);
                    adapter.notifyDataSetChanged();
                    mSelectedUserAdapter.notifyDataSetChanged();
                }
            }
        });
        adapter.notifyDataSetChanged();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so chosen users line up in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerViewHead.setLayoutManager(linearLayoutManager);

        // The strip reads mVm.selectedList. This adapter must exist before any row tap, because
        // the child click handler above refreshes it.
        mSelectedUserAdapter = new SelectedUserAdapter(this, mVm.selectedList);
        mBinding.recyclerViewHead.setAdapter(mSelectedUserAdapter);
        mSelectedUserAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 5327, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Removes the chosen user at this position in selectedList; the main list is
                // redrawn as well so its rows match the change.
                mVm.removeSelectedList(position);
                adapter.notifyDataSetChanged();
                mSelectedUserAdapter.notifyDataSetChanged();
            }
        });


        //搜索
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5328, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                search = s.toString();
                // Non-empty text filters members through searchFriends; clearing the box calls
                // mVm.init to rebuild the full list. Typing "a" and then deleting it runs
                // searchFriends("a") and then init.
                if (!TextUtils.isEmpty(search))
                    mVm.searchFriends(search);
                else
                    mVm.init();
                // The list is handed to the adapter again after each change, so the adapter shows
                // whatever list mVm.members refers to after the search or reset.
                adapter.setData(mVm.members);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // isReturn is inherited; only when it is false is the view model unregistered from
        // EventBus and dropped along with the binding's reference to it.
        if (!isReturn) {
            EventBus.getDefault().unregister(mVm);
            mVm = null;
            mBinding.setVm(null);
        }
    }

    /**
     * EventBus handler, run on the main thread, for group replies; replies with any other action
     * are ignored. The loading indicator is dismissed on both success and failure.
     */
    public void onEventMainThread(GroupResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5324, new Class[]{GroupResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("delete_member_v2".equals(response.getAction())) {
            dismissLoading();
            if (response.isState()) {
                finish();
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_del_rember_suc));
            } else {
                String string = null;
                // A result text containing 1037 gets its own message; any other failure, including
                // an empty result, gets the generic delete-failed text.
                if (!TextUtils.isEmpty(response.getResult()) && response.getResult().contains("1037")) {
                    string = LanguageUtils.getString(R.string.group_delete_error_1037);
                } else {
                    string = LanguageUtils.getString(R.string.toastUtils_del_rember_fail);
                }
                ToastUtils.toast(string);
            }
        }
    }
}
