/*
 * Shows a list of actions in the longDialog style, backed by a ListHandleAdapter. A tap passes the
 * raw row position to the listener, then dismisses the dialog. There are no headers, so positions
 * map directly to indices in the data list. MsgHandleDialog extends this class.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.ui.adapter.ListHandleAdapter;

import java.util.List;

public class ListHandleDialog extends Dialog {
    private ListHandleAdapter mAdapter;
    private OnItemClickListener mListener;

    public ListHandleDialog(@NonNull Context context) {
        this(context, null);
    }

    public ListHandleDialog(@NonNull Context context, List<ListHandleBean> data) {
        this(context, data, null);
    }

    public ListHandleDialog(@NonNull Context context, List<ListHandleBean> data, OnItemClickListener listener) {
        super(context, R.style.longDialog);
        // init is protected and runs inside this constructor, so a subclass override of it runs
        // before the subclass's own constructor body and field assignments.
        init(data);
        mListener = listener;
    }

    protected void init(List<ListHandleBean> data) {
        setContentView(R.layout.dialog_msg_handling);

        ListView list = findViewById(R.id.dialog_msg_handling_list);
        mAdapter = new ListHandleAdapter(getContext(), data, R.layout.item_msg_handling);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onItemClick(parent, view, position, id);
                }
                // Dismisses even when no listener is set, so a tap always closes the list.
                ListHandleDialog.this.dismiss();
            }
        });
    }

    /**
     * Reuses the adapter created in init, so this must not be called before construction finishes.
     */
    public void setData(List<ListHandleBean> data) {
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


}
