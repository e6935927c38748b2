/*
 * Shows a bottom-anchored list of actions with a cancel control, filled through ListHandleAdapter
 * from ListHandleBean items. Header rows can be added with addHead. The item click handler
 * subtracts the header count, so the listener receives positions counted from the first data row,
 * and any data-row tap closes the dialog.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.ui.adapter.ListHandleAdapter;

import java.util.List;

public class ListHandleCancelDialog extends Dialog {
    private ListHandleAdapter mAdapter;
    private AdapterView.OnItemClickListener mListener;
    private ListView list;
    /**
     * Counts the header views added by addHead; ListView positions include headers, so this offset
     * is subtracted on click.
     */
    private int headCount;

    public ListHandleCancelDialog(Context context) {
        this(context, null);
    }

    public ListHandleCancelDialog(Context context, List<ListHandleBean> list) {
        this(context, list, null);
    }

    public ListHandleCancelDialog(Context context, List<ListHandleBean> list, AdapterView.OnItemClickListener listener) {
        super(context, R.style.TransparentDarkDialog);
        init(list);
        // Assigned after init, which still works because the click handler reads mListener at tap
        // time.
        mListener = listener;
    }

    public void init(List<ListHandleBean> list) {
        setContentView(R.layout.dialog_list_handle_cancel);
        findViewById(R.id.dialog_msg_handling_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.list = (ListView) findViewById(R.id.dialog_msg_handling_list);
        mAdapter = new ListHandleAdapter(getContext(), list, R.layout.item_handle_list);
        this.list.setAdapter(mAdapter);
        // Example with one header: tapping the first data row gives position 1, which is passed on
        // as 1 - 1 = 0. Tapping the header gives -1, so neither the listener nor dismiss runs and
        // the dialog stays open.
        this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // header rows are not passed to the listener
                if (position - headCount >= 0) {
                    if (mListener != null)
                        mListener.onItemClick(parent, view, position - headCount, id);
                    dismiss();
                }
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度

        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public void setData(List<ListHandleBean> list) {
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    public void addHead(String cancel) {
        // Each call adds one more header, so later taps shift by the new count.
        headCount++;
        TextView headCancel = new TextView(getContext());
        headCancel.setTextColor(Color.parseColor("#666666"));
        headCancel.setGravity(Gravity.CENTER);
        headCancel.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is 45 dp converted to pixels, for example 90 px at a density of 2.0.
        headCancel.setHeight(dp2px(getContext(), 45f));
        headCancel.setText(cancel);

        this.list.addHeaderView(headCancel);
    }

    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 45 dp at density 1.5 gives
        // 67.5 + 0.5 = 68.
        return (int) (dpValue * scale + 0.5f);
    }

}
