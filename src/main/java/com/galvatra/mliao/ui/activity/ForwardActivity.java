/*
 * Lets the user pick chat targets for forwarding one or more stored messages, either by tapping a
 * single target or by building a selection in multi-select mode, then confirms in a dialog and
 * sends. The intent from createStartIntent carries the message ids and a send mode, and the
 * ViewModel factory reads both and throws if either is missing. ForwardSearchVm supplies the
 * recent-target list through a search LiveData, the ForwardData holding multi-select state and
 * selected targets, the preview content and the send operation. The two adapters and the search
 * box are wired to ForwardSearchVm. Targets picked in NewChatActivity come back here, are
 * converted by the ViewModel and go through the same confirmation dialog.
 */
package com.galvatra.mliao.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ForwardObjBean;
import com.galvatra.mliao.data.ForwardData;
import com.galvatra.mliao.data.ItemForwardContentData;
import com.galvatra.mliao.databinding.ActivityForwardBinding;
import com.galvatra.mliao.dialog.AskForwardDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.ui.adapter.ItemForwardAdapter;
import com.galvatra.mliao.ui.adapter.SelectForwardAdapter;
import com.galvatra.mliao.vm.ForwardSearchVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用转发页面
 */
@LayoutId(R.layout.activity_forward)
public class ForwardActivity extends BaseActivity<ActivityForwardBinding> {

    /**
     * 1对1发送
     */
    public static final byte FORWARD_ONE_BY_ONE = 0;
    /**
     * 合并发送
     */
    public static final byte FORWARD_MERGE = 1;
    /**
     * 要转发的消息的存储id
     */
    private static final String MSG_ID = "msgId";
    /**
     * 获取转发方式的key
     */
    private static final String TYPE = "type";
    /**
     * 新建聊天的请求码
     */
    private static final int REQUEST_CODE = 1300;
    /**
     * 最近转发列表的适配器
     */
    private ItemForwardAdapter mAdapter;
    /**
     * 选择列表的适配器
     */
    private SelectForwardAdapter mSelectAdapter;
    /**
     * 数据源
     */
    private ForwardData mData;
    /**
     * 逻辑层管理类
     */
    private ForwardSearchVm mVm;

    /**
     * 暴露给外部的方法。
     *
     * @param context 上下文，传入this即可
     * @param msgId   要转发的消息的存储id
     * @param type    此页面是否需要合并转发，0:转发、1:合并转发
     * @return 跳转的Intent
     */
    public static Intent createStartIntent(Context context, ArrayList<Long> msgId, byte type) {
        // The id list goes in as a Serializable extra and is read back the same way in the
        // ViewModel factory.
        Intent intent = new Intent(context, ForwardActivity.class);
        intent.putExtra(MSG_ID, msgId);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //初始化vm管理类。
        mVm = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Intent intent = getIntent();
                // The default of -1 lets a missing extra be detected, since the defined modes are
                // 0 and 1.
                byte type = intent.getByteExtra(TYPE, (byte) -1);
                if (type == -1) {
                    throw new IllegalStateException("请检查是否有设置type");
                }
                ArrayList<Long> msgId = (ArrayList<Long>) intent.getSerializableExtra(MSG_ID);
                if (msgId == null || msgId.isEmpty()) {
                    throw new NullPointerException("转发消息不能为null");
                }
                // The ViewModel is built for the jid held by Variables.getInstance(), together
                // with the mode and the id list.
                return (T) new ForwardSearchVm(Variables.getInstance().getJid(), type, msgId);
            }
        }).get(ForwardSearchVm.class);

        //初始化数据源
        mData = mVm.getForwardData();
        mBinding.setData(mData);
        //设置最近转发列表的显示方式和数据加载
        mBinding.forwardList.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data; rows arrive through the search observer below.
        mAdapter = new ItemForwardAdapter(this, null);
        mBinding.forwardList.setAdapter(mAdapter);
        // Later search calls from the text watcher discard their return value, so this is the only
        // observer attached. Each change replaces the adapter's whole list and redraws it.
        mVm.search(null).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                ArrayList<ItemForwardContentData> data = (ArrayList<ItemForwardContentData>) o;
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View view, View child, int position) {
                switch (child.getId()) {
                    case R.id.item_forward_head:
                    case R.id.item_forward_name:
                    case R.id.item_forward_check:
                        ItemForwardContentData data = mAdapter.getItemData(position);
                        // In multi-select mode a tap toggles the target in the selection and flips
                        // its check flag. Otherwise it asks to forward to that single target
                        // immediately.
                        if (mData.getMultiSelect()) {
                            mData.addOrRemoveItem(data);
                            data.setCheck(!data.getCheck());
                            mSelectAdapter.notifyDataSetChanged();
                        } else {
                            askForward(data);
                        }
                        break;
                }
            }
        });
        //设置选择列表的显示方式和数据加载
        mBinding.forwardAddList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Built on the list returned by mData.getSelectList() and redrawn with
        // notifyDataSetChanged after each change made through mData.
        mSelectAdapter = new SelectForwardAdapter(this, mData.getSelectList());
        mBinding.forwardAddList.setAdapter(mSelectAdapter);
        mSelectAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View view, View child, int position) {
                // Tapping any child of an item in the horizontal strip removes that target from
                // the selection.
                mData.removeSelect(mSelectAdapter.getItemData(position));
                mSelectAdapter.notifyDataSetChanged();
            }
        });

        //搜索列表
        mBinding.forwardSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit runs a new search with the full text. The clear button shows only
                // while the text is non-empty.
                mVm.search(s.toString());
                mBinding.forwardSearchEditClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        setViewClickListener(R.id.forward_search_edit_clear);
        setViewClickListener(R.id.forward_multi_select);
        setViewClickListener(R.id.forward_confirm);
        setViewClickListener(R.id.forward_create);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.forward_search_edit_clear:
                //清空输入框
                mBinding.forwardSearchEdit.setText("");
                break;
            case R.id.forward_multi_select:
                if (mData.getMultiSelect()) {
                    //关闭多选按钮
                    closeMultiSelect();
                } else {
                    //开启多选按钮
                    openMultiSelect();
                }
                break;
            case R.id.forward_create:
                //新建聊天
                NewChatActivity.startForResult(ForwardActivity.this, REQUEST_CODE, 1);
                break;
            case R.id.forward_confirm:
                // All currently selected targets go through a single confirmation dialog.
                askForward(mData.getSelectList());
                break;
        }
    }

    /**
     * 打开多选列表
     */
    private void openMultiSelect() {
        // The flag in mData drives the click handling above and is set together with the adapter's
        // flag so the two stay in step.
        mData.setMultiSelect(true);
        mAdapter.setMultiSelect(true);
    }

    /**
     * 关闭多选列表
     */
    private void closeMultiSelect() {
        mData.setMultiSelect(false);
        mAdapter.setMultiSelect(false);
    }

    /**
     * 询问是否需要转发（一对一转发）
     *
     * @param data 需要转发的对象
     */
    private void askForward(@NonNull ItemForwardContentData data) {
        // Wraps the single target so both paths share the same dialog and send flow.
        ArrayList<ItemForwardContentData> list = new ArrayList<>();
        list.add(data);
        askForward(list);
    }

    /**
     * 询问是否需要转发（合并转发）
     *
     * @param list 需要转发的对象
     */
    private void askForward(@NonNull List<ItemForwardContentData> list) {
        // The dialog previews the forwarded text and image from the ViewModel, and sending starts
        // only when the user confirms.
        AskForwardDialog dialog = new AskForwardDialog(this, list);
        dialog.setContent(mVm.getForwardContent());
        dialog.setImageUrl(mVm.getForwardImgUrl());
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始发送消息
                showLoading();
                // Each confirmation attaches a new observer. On the first emitted value the
                // loading indicator is dismissed and the screen closes with RESULT_OK.
                mVm.forwardSend(list).observe(ForwardActivity.this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        Boolean sendResult = (Boolean) o;
                        //todo 根据返回值执行UI的处理
                        dismissLoading();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the new-chat request with code 6001 and a non-null intent are handled;
        // the chosen targets arrive as a serializable list under "choiceResult".
        if (requestCode == REQUEST_CODE && resultCode == 6001 && data != null) {
            List<ForwardObjBean> list = (List<ForwardObjBean>) data.getSerializableExtra("choiceResult");
            List<ItemForwardContentData> forwardList = mVm.convert(list);
            // A null or empty conversion result opens no dialog.
            if (forwardList != null && !forwardList.isEmpty()) {
                askForward(forwardList);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Overrides the default exit transition: no animation for the screen beneath (0) and
        // activity_close_from_top for this one.
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }
}
