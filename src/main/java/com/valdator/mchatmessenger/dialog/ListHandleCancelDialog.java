/*
 * Shows a bottom-anchored list of actions with a separate cancel button that only dismisses. Rows
 * come from a ListHandleAdapter. addHead inserts text headers above the rows and counts them in
 * headCount. Item clicks are shifted by that count, so the listener receives indices into the data
 * list. Clicking a real item dismisses the dialog.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.ui.adapter.ListHandleAdapter;

import java.util.List;

/**
 * 带取消按钮的ListDialog
 */
public class ListHandleCancelDialog extends Dialog {
    private ListHandleAdapter mAdapter;
    private OnItemClickListener mListener;
    private ListView list;
    //头部个数，记录添加了多少个头
    private int headCount;

    public ListHandleCancelDialog(@NonNull Context context) {
        this(context, null);
    }

    public ListHandleCancelDialog(@NonNull Context context, List<ListHandleBean> data) {
        this(context, data, null);
    }

    public ListHandleCancelDialog(@NonNull Context context, List<ListHandleBean> data, OnItemClickListener listener) {
        super(context, R.style.TransparentDarkDialog);
        // init runs before the listener is stored; that is fine because mListener is only read
        // when a click happens.
        init(data);
        mListener = listener;
    }

    protected void init(List<ListHandleBean> data) {
        setContentView(R.layout.dialog_list_handle_cancel);
        findViewById(R.id.dialog_msg_handling_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListHandleCancelDialog.this.dismiss();

            }
        });

        list = findViewById(R.id.dialog_msg_handling_list);
        mAdapter = new ListHandleAdapter(getContext(), data, R.layout.item_handle_list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView counts headers in position. With two headers, a tap on the first data
                // row arrives as position 2 and is reported as 0; taps on the headers (positions 0
                // and 1) return early without dismissing.
                if (position - headCount < 0) {
                    return;
                }
                if (mListener != null) {
                    mListener.onItemClick(parent, view, position - headCount, id);
                }
                ListHandleCancelDialog.this.dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 equals MATCH_PARENT, so the list spans the screen width at the bottom.
        lp.width = -1;
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Only the rows are replaced; headers added through addHead stay in place and headCount is
     * unchanged.
     */
    public void setData(List<ListHandleBean> data) {
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Adds a centered text header above the list items.
     *
     * @param headText
     */
    public void addHead(String headText) {
        // Must rise once per addHeaderView call, or the position shift in the click handler would
        // map taps to the wrong rows.
        headCount++;

        TextView headTv = new TextView(getContext());
        headTv.setTextColor(Color.parseColor("#666666"));
        headTv.setGravity(Gravity.CENTER);
        headTv.setWidth(-1);
        // The header is a fixed 45 dp tall, converted to pixels for the current screen density.
        headTv.setHeight(dp2px(getContext(), 45));
        headTv.setText(headText);
        list.addHeaderView(headTv);

    }

    private int dp2px(Context ctx, float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 45 dp at density 2.75 gives
        // 123.75 + 0.5 = 124.25, which becomes 124.
        return (int) (dp * scale + 0.5f);
    }
}
