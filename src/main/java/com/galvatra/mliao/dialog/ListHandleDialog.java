/*
 * Lists action entries from ListHandleBean items in the longDialog style. A tap is relayed to the
 * registered listener with the raw list position, and the dialog then closes. setData swaps in a
 * new list and refreshes the adapter without recreating the dialog.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.ui.adapter.ListHandleAdapter;

import java.util.List;

public class ListHandleDialog extends Dialog {
    private ListHandleAdapter mAdapter;
    private AdapterView.OnItemClickListener mListener;

    public ListHandleDialog(Context context) {
        this(context, null);
    }

    public ListHandleDialog(Context context, List<ListHandleBean> list) {
        this(context, list, null);
    }

    public ListHandleDialog(Context context, List<ListHandleBean> list, AdapterView.OnItemClickListener listener) {
        super(context, R.style.longDialog);
        init(list);
        // Stored after init; the click handler reads mListener at tap time, so both this value and
        // any later setOnItemClickListener call take effect.
        mListener = listener;
    }


    public void init(List<ListHandleBean> list) {
        setContentView(R.layout.dialog_msg_handling);
        ListView listView = (ListView) findViewById(R.id.dialog_msg_handling_list);
        mAdapter = new ListHandleAdapter(getContext(), list, R.layout.item_msg_handling);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onItemClick(parent, view, position, id);
                }
                // Runs whether or not a listener is set, so every item tap closes the dialog.
                dismiss();
            }
        });
    }

    public void setData(List<ListHandleBean> list) {
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }
}
