/*
 * Lets the user pick chat members from friends or a search, gathers them in a horizontal list, and
 * passes the choice back to the caller as an activity result. The choice type given to
 * startForResult is read in before() and passed to NewChatVm and ChoiceGroupActivity. NewChatVm
 * owns searchResult, friends and addList, which back the three adapters. The NewChatView callbacks
 * here only redraw an adapter or finish with a result. The view model is registered on EventBus
 * from onResume until onStop.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityNewChatBinding;
import com.galvatra.mliao.ui.adapter.ChoiceMemberAdapter;
import com.galvatra.mliao.ui.adapter.SelectedUserAdapter;
import com.galvatra.mliao.view.NewChatView;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.galvatra.mliao.vm.NewChatVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * @Description: 新建聊天
 */
@LayoutId(R.layout.activity_new_chat)
public class NewChatActivity extends BaseActivity<ActivityNewChatBinding> implements NewChatView {

    public static ChangeQuickRedirect changeQuickRedirect;

    private NewChatVm mVm;

    /**
     * Copied from the "choiceType" extra in before(). It is 0 when the extra is absent.
     */
    private int mChoiceType;
    private ChoiceMemberAdapter<ItemChoiceMemberVm> mSearchAdapter;
    private SelectedUserAdapter mAddAdapter;

    /**
     * Request code used only for ChoiceGroupActivity. onActivityResult ignores every other code.
     */
    public static final int REQUEST_CODE = 6021;
    /**
     * Result code this screen sets for its own caller, in place of RESULT_OK.
     */
    public static final int RESULT_CODE = 6001;
    public static final String CHOICE_RESULT = "choiceResult";

    /**
     * Static, so PatchProxy gets null as the instance. The type is stored under "choiceType", the
     * key before() reads, and the result reaches the caller's onActivityResult with RESULT_CODE.
     */
    public static void startForResult(Activity mContext,int requestCode,int type){
        if (PatchProxy.proxy(new Object[]{mContext, requestCode, type}, null, changeQuickRedirect, true, 5929, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, NewChatActivity.class);
        intent.putExtra("choiceType", type);
        mContext.startActivityForResult(intent,requestCode);
    }

    @Override
    public void before() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5930, new Class[0], Void.TYPE).isSupported) {
            super.before();
            // init passes mChoiceType to NewChatVm, so the view model gets the right type only if
            // this runs first.
            mChoiceType = getIntent().getIntExtra("choiceType", 0);
        }
    }

    @Override
    public void init() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5931, new Class[0], Void.TYPE).isSupported) {
            super.init();
            mVm = new NewChatVm(this, this, mChoiceType);
            mBinding.setVm(mVm);
            // Kept in a field because notifySearch redraws it later.
            mSearchAdapter = new ChoiceMemberAdapter<>(this, mVm.searchResult);
            mBinding.newChatSearchList.setAdapter(mSearchAdapter);
            mSearchAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void childOnClick(View groupView, View childView, int position) {
                    if (!PatchProxy.proxy(new Object[]{groupView, childView, new Integer(position)}, this, changeQuickRedirect, false, 5939, new Class[]{View.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        if (childView.getId() == R.id.item_friends_container) {
                            // A picked search hit goes to the view model, and then the search text
                            // is emptied.
                            mVm.clickSearchResult(position);
                            mVm.setSearchContent("");
                        }
                    }
                }
            });
            // The friends adapter is a local variable, not a field. It is declared final so the
            // click handler can redraw it, since no view callback refreshes this list.
            final ChoiceMemberAdapter<ItemChoiceMemberVm> adapter = new ChoiceMemberAdapter<>(this, mVm.friends);
            mBinding.newChatFriendList.setAdapter(adapter);
            adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void childOnClick(View groupView, View childView, int position) {
                    if (!PatchProxy.proxy(new Object[]{groupView, childView, new Integer(position)}, this, changeQuickRedirect, false, 5940, new Class[]{View.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        if (childView.getId() == R.id.item_friends_container) {
                            mVm.clickFriends(position);
                            // Redrawn right after clickFriends so the list shows the new selection
                            // state.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // Initial draw of the friends list.
            adapter.notifyDataSetChanged();
            // Selected users are laid out in a single horizontal row.
            mBinding.newChatAddList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mAddAdapter = new SelectedUserAdapter(this, mVm.addList);
            mAddAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 5941, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Tapping a selected user removes it at that position and redraws only the
                        // selected list.
                        mVm.removeAddList(position);
                        mAddAdapter.notifyDataSetChanged();
                    }
                }
            });
            mBinding.newChatAddList.setAdapter(mAddAdapter);
        }
    }

    @Override
    public void notifySearch() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5932, new Class[0], Void.TYPE).isSupported) {
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyAddList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5933, new Class[0], Void.TYPE).isSupported) {
            mAddAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnChoiceResult(Intent data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5934, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            // Callers must compare against RESULT_CODE, not RESULT_OK. The screen closes right
            // after setting it.
            setResult(RESULT_CODE, data);
            finish();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5935, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // onResume can run again without onStop, so avoid registering twice
            if (!EventBus.getDefault().isRegistered(mVm)) {
                EventBus.getDefault().register(mVm);
            }
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5936, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            // Unregisters on every stop, and onResume registers again when the screen comes back.
            EventBus.getDefault().unregister(mVm);
        }
    }

    public void choiceGroup(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5937, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Passes on the same choice type and uses REQUEST_CODE, so the group screen's answer
            // comes back to onActivityResult below.
            ChoiceGroupActivity.startForResult(this, REQUEST_CODE,mChoiceType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5938, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE) {
                // Only result code 6010 with non-null data is forwarded. The group screen's Intent
                // is returned unchanged to this screen's caller with RESULT_CODE, and this screen
                // closes. Any other result leaves it open.
                if (resultCode == 6010) {
                    if (data != null) {
                        returnChoiceResult(data);
                    }
                }
            }
        }
    }
}
