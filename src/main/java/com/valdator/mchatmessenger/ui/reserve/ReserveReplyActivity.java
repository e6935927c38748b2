/*
 * Lists the stored reply texts, with a cap of five and a count such as "3/5". onResume reloads the
 * data from ReserveUtil, so text saved by ReserveReplyInfoActivity shows on return. A tap opens
 * that editor with the text and index, the right button opens it empty, and a long-press offers
 * delete, which rewrites the stored list.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.ui.activity.BaseActivity;
import com.valdator.mchatmessenger.ui.adapter.ListReplyAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动回复主页面
 */
public class ReserveReplyActivity extends BaseActivity {

    private TextView reserve_reply_prompt;
    private ListView reserve_reply_list;
    /**
     * The adapter's backing list, refilled in place.
     */
    private ArrayList<ReserveBean> data = new ArrayList<>();
    private ListReplyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_reply);
        reserve_reply_list = findViewById(R.id.reserve_reply_list);
        reserve_reply_prompt = findViewById(R.id.reserve_reply_prompt);
        mAdapter = new ListReplyAdapter(this, data, R.layout.item_msg_handling);
        reserve_reply_list.setAdapter(mAdapter);
        reserve_reply_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showFunctionDialog(position);
                return true;
            }
        });
        reserve_reply_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is sent so that the editor replaces that entry instead of appending a
                // new one.
                Intent intent = new Intent(ReserveReplyActivity.this, ReserveReplyInfoActivity.class);
                intent.putExtra("reply", data.get(position).reserveDesc);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // data is still empty at this point, so this always shows "0/5". The real count is set in
        // onResume.
        reserve_reply_prompt.setText(data.size() + "/5");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null result leaves the current list as it is. Only a non-null list replaces the data.
        if (ReserveUtil.getReserveBean(this) != null) {
            data.clear();
            data.addAll(ReserveUtil.getReserveBean(this));
            mAdapter.notifyDataSetChanged();
        }
        reserve_reply_prompt.setText(data.size() + "/5");
    }

    @Override
    public void back(View view) {
        finish();
    }

    public void rightClick(View view) {
        // The cap of five is checked only here, when adding a new entry. Edits to existing entries
        // open the editor directly from the item click.
        if (data.size() >= 5) {
            ToastUtil.showLong(this, LanguageUtils.getString(R.string.reserve_reply_max));
            return;
        }
        startActivity(new Intent(this, ReserveReplyInfoActivity.class));

    }

    /**
     * 长按枚举框
     */
    private void showFunctionDialog(final int postion) {
        // The dialog has a single delete entry, so picking anything in it deletes.
        List<ListHandleBean> handleBeanList = new ArrayList<>(1);
        ListHandleBean functionBean;
        functionBean = new ListHandleBean(getString(R.string.momentsActivity_vm_layout_del), 0);
        handleBeanList.add(functionBean);
        ListHandleDialog dialog = new ListHandleDialog(this, handleBeanList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // postion is the long-pressed index captured when the dialog opened. The list is
                // saved at once, so the editor reads the current data.
                data.remove(postion);
                mAdapter.notifyDataSetChanged();
                reserve_reply_prompt.setText(data.size() + "/5");
                ReserveUtil.putReserveBean(ReserveReplyActivity.this, data);
            }
        });
        dialog.show();
    }

}
