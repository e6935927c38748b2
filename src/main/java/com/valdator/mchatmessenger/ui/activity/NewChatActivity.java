/*
 * Lets the user pick chat members from a friends list or from search results, gathers the picks in
 * a horizontal list, and hands the choice back to the caller as an activity result. The choice
 * type comes in the launch intent. before() reads it and init() passes it to NewChatVm, so
 * before() has to run first. NewChatVm owns the lists shown here and calls back through the
 * NewChatView methods to refresh them or to deliver the result. It gets EventBus events only
 * between onResume and onStop. Choosing a group instead goes through ChoiceGroupActivity, and its
 * result is passed on unchanged.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityNewChatBinding;
import com.valdator.mchatmessenger.ui.adapter.ChoiceMemberAdapter;
import com.valdator.mchatmessenger.ui.adapter.SelectedUserAdapter;
import com.valdator.mchatmessenger.view.NewChatView;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.valdator.mchatmessenger.vm.NewChatVm;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.EventBus;

@LayoutId(R.layout.activity_new_chat)
public class NewChatActivity extends BaseActivity<ActivityNewChatBinding> implements NewChatView {

    /**
     * Request code used when launching ChoiceGroupActivity; onActivityResult acts only on results
     * that carry it.
     */
    public static final int REQUEST_CODE = 6021;
    public static final String CHOICE_RESULT = "choiceResult";
    /**
     * Result code set on every result this activity returns, both for picked members and for a
     * forwarded group choice.
     */
    public static final int RESULT_CODE = 6001;


    private int mChoiceType;
    private NewChatVm mVm;
    private ChoiceMemberAdapter<ItemChoiceMemberVm> mSearchAdapter;
    private SelectedUserAdapter mAddAdapter;





    /**
     * choiceType is stored under the key "choiceType", which before() reads back with a default of
     * 0 when the extra is absent.
     */
    public static void startForResult(Activity activity, int requestCode, int choiceType) {
        Intent intent = new Intent(activity, NewChatActivity.class);
        intent.putExtra("choiceType", choiceType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void before() {
        super.before();
        mChoiceType = getIntent().getIntExtra("choiceType", 0);
    }

    @Override
    protected void init() {
        super.init();

        mVm = new NewChatVm(this, this, mChoiceType);
        mBinding.setVm(mVm);



        // 搜索结果适配器
        mSearchAdapter = new ChoiceMemberAdapter<>(this, mVm.searchResult);
        mBinding.newChatSearchList.setAdapter(mSearchAdapter);
        mSearchAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_friends_container: // 点击联系人
                        // The search hit goes to the view model first, then the search text is
                        // cleared so the result list resets after a pick.
                        mVm.clickSearchResult(position);
                        mVm.setSearchContent("");
                        break;
                }
            }
        });


        // 联系人适配器
        final ChoiceMemberAdapter adapter = new ChoiceMemberAdapter<>(this, mVm.friends);
        mBinding.newChatFriendList.setAdapter(adapter);
        adapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_friends_container: // 点击联系人

                        mVm.clickFriends(position);
                        // The friends adapter is refreshed here directly, since none of the
                        // NewChatView callbacks refers to it.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        adapter.notifyDataSetChanged();


        // 待添加列表适配器
        mBinding.newChatAddList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAddAdapter = new SelectedUserAdapter(this, mVm.addList);
        mAddAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a picked user removes it from the add list by position, then the whole
                // list is redrawn.
                mVm.removeAddList(position);
                mAddAdapter.notifyDataSetChanged();
            }
        });
        mBinding.newChatAddList.setAdapter(mAddAdapter);
    }

    @Override
    public void notifySearch() {
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyAddList() {
        mAddAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnChoiceResult(Intent data) {
        setResult(RESULT_CODE, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run again after only onPause, without a matching onStop, so the check keeps
        // the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(mVm)) {
            EventBus.getDefault().register(mVm);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(mVm);
    }

    public void choiceGroup(View view) {
        ChoiceGroupActivity.startForResult(this, REQUEST_CODE, mChoiceType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 6010 from the group chooser is accepted, and a null intent is ignored
        // so no empty result is returned.
        if (requestCode == REQUEST_CODE && resultCode == 6010) {
            // 选择群组生成聊天结束
            if (data != null) {
                returnChoiceResult(data);
            }
        }
    }
}
