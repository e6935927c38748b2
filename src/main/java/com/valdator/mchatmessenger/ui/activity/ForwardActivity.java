/*
 * Lets the user pick one or more chats to forward messages to, confirm the choice in a dialog, and
 * send through ForwardSearchVm. The intent from createStartIntent carries the message ids and a
 * forward type, and the view-model factory reads both and refuses to build without them.
 * ForwardData holds the multi-select flag and the selected list, which the main list and the
 * horizontal selection strip share. A tap either opens the confirm dialog for one target or
 * toggles a target in multi-select mode. A chat picked in NewChatActivity comes back through
 * onActivityResult and goes to the same dialog, and once sending finishes the activity returns
 * RESULT_OK and closes.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ForwardData;
import com.valdator.mchatmessenger.data.ItemForwardContentData;
import com.valdator.mchatmessenger.databinding.ActivityForwardBinding;
import com.valdator.mchatmessenger.dialog.AskForwardDialog;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.ui.adapter.ItemForwardAdapter;
import com.valdator.mchatmessenger.ui.adapter.SelectForwardAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.ForwardSearchVm;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.activity_forward)
public class ForwardActivity extends BaseActivity<ActivityForwardBinding> {
    /**
     * Request code for NewChatActivity; onActivityResult only handles results that carry it.
     */
    private static final int REQUEST_CODE = 1300;
    private static final String MSG_ID = "msgId";
    /**
     * Values for the type extra; the factory treats -1 as not set, so -1 cannot be used as a type.
     */
    public static final byte FORWARD_ONE_BY_ONE = 0;
    public static final byte FORWARD_MERGE = 1;
    private static final String TYPE = "type";

    /**
     * msgId is stored as a serializable extra. The factory rejects a null or empty list, so a
     * caller passing null gets an exception when the view model is first created.
     */
    public static Intent createStartIntent(Context ctx, @Nullable ArrayList<Long> msgId, byte type) {
        Intent intent = new Intent(ctx, ForwardActivity.class);
        intent.putExtra(MSG_ID, msgId);
        intent.putExtra(TYPE, type);
        return intent;
    }

    private ForwardSearchVm mVm;
    private ForwardData mData;
    private ItemForwardAdapter mAdapter;
    private SelectForwardAdapter mSelectAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The custom factory lets ForwardSearchVm take the current jid, the type and the message
        // ids. ViewModelProvider only calls create when no instance exists yet for this activity.
        mVm = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                Intent intent = getIntent();
                byte type = intent.getByteExtra(TYPE, (byte) -1);
                if (type == -1) {
                    throw new IllegalStateException("请检查是否有设置type");
                }
                ArrayList<Long> arrayList = (ArrayList<Long>) intent.getSerializableExtra(MSG_ID);
                if (arrayList == null || arrayList.isEmpty()) {
                    throw new NullPointerException("转发消息不能为null");
                }
                return (T) new ForwardSearchVm(Variables.getInstance().getJid(), type, arrayList);
            }
        }).get(ForwardSearchVm.class);
        mData = mVm.getForwardData();
        mBinding.setData(mData);
        mBinding.forwardList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ItemForwardAdapter(this, null);
        mBinding.forwardList.setAdapter(mAdapter);
        //搜索
        mVm.search(null).observe(this, items -> {
            mAdapter.setData(items);
            mAdapter.notifyDataSetChanged();
        });
        //转发
        mAdapter.setChildClickListener((parent, childView, position) -> {
            switch (childView.getId()) {
                case R.id.item_forward_check:
                case R.id.item_forward_head:
                case R.id.item_forward_name:
                    ItemForwardContentData itemForwardContentData = (ItemForwardContentData) mAdapter.getItemData(position);
                    // In multi-select mode a tap toggles the row; otherwise it opens the confirm
                    // dialog for that single chat.
                    if (mData.getMultiSelect()) {
                        //检测是否可以添加
                        if (!itemForwardContentData.getCheck()) {
                            int size;
                            //高级功能
                            if (AdvanceFunctionManager.getInstance().hasAdvanceFunctionRights()) {
                                size = 100;
                            } else {
                                size = 9;
                            }
                            // mSelectAdapter is created further down in init, but this listener
                            // only runs on a tap, after init has finished.
                            if (mSelectAdapter.getData().size() >= size) {
                                ToastUtils.toast(LanguageUtils.getString(R.string.forward_not_more));
                                return;
                            }
                        }
                        //multi
                        mData.addOrRemoveItem(itemForwardContentData);
                        itemForwardContentData.setCheck(!itemForwardContentData.getCheck());
                        mSelectAdapter.notifyDataSetChanged();
                    } else {
                        //one by one
                        askForward(itemForwardContentData);
                    }
                    break;
            }
        });
        //多选
        mSelectAdapter = new SelectForwardAdapter(this, mData.getSelectList());
        mSelectAdapter.setChildClickListener((parent, childView, position) -> {
            // Tapping an item in the strip removes it from the selection.
            mData.removeSelect(mSelectAdapter.getItemData(position));
            mSelectAdapter.notifyDataSetChanged();
        });
        mBinding.forwardAddList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.forwardAddList.setAdapter(mSelectAdapter);
        //search
        mBinding.forwardSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mVm.search(s.toString());
                // The clear button is shown only while the search box has text.
                mBinding.forwardSearchEditClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        setViewClickListener(R.id.forward_search_edit_clear);
        setViewClickListener(R.id.forward_multi_select);
        setViewClickListener(R.id.forward_confirm);
        setViewClickListener(R.id.forward_create);
    }

    @Override
    protected void onViewClick(@NonNull View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.forward_search_edit_clear:
                //清空搜索
                mBinding.forwardSearchEdit.setText("");
                break;
            case R.id.forward_multi_select:
                //切换多选模式
                if (mData.getMultiSelect()) {
                    closeMultiSelect();
                } else {
                    openMultiSelect();
                }
                break;
            case R.id.forward_confirm:
                //确认
                askForward(mData.getSelectList());
                break;
            case R.id.forward_create:
                //创建新会话
                NewChatActivity.startForResult(this, REQUEST_CODE, 1);
                break;
        }
    }

    private void openMultiSelect() {
        mData.setMultiSelect(true);
        mAdapter.setMultiSelect(true);
    }

    private void closeMultiSelect() {
        mData.setMultiSelect(false);
        mAdapter.setMultiSelect(false);
    }

    /**
     * Wraps a single target in a list, so the single and multiple paths share one dialog.
     */
    private void askForward(ItemForwardContentData data) {
        ArrayList<ItemForwardContentData> arrayList = new ArrayList<>();
        arrayList.add(data);
        askForward(arrayList);
    }

    private void askForward(final List<ItemForwardContentData> dataList) {
        // The dialog previews the forwarded text and image from the view model, and sending starts
        // only when the user confirms.
        AskForwardDialog dialog = new AskForwardDialog(this, dataList);
        dialog.setContent(mVm.getForwardContent());
        dialog.setImageUrl(mVm.getForwardImgUrl());
        dialog.setConfirmListener(v -> {
            showLoading();
            // Loading shows until the send result arrives. The activity then returns RESULT_OK and
            // closes, and the result value itself is not inspected.
            mVm.forwardSend(dataList).observe(this, result -> {
                dismissLoading();
                setResult(RESULT_OK);
                finish();
            });
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Only result code 6001 with non-null data is used. The choiceResult extra is turned
            // into forward targets, and an empty conversion opens no dialog.
            if (resultCode == 6001) {
                if (data != null) {
                    List userDoList = (List) data.getSerializableExtra("choiceResult");
                    List<ItemForwardContentData> dataList = mVm.convert(userDoList);
                    if (dataList != null && !dataList.isEmpty()) {
                        askForward(dataList);
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the closing animation on every finish, including the one after sending.
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }
}
