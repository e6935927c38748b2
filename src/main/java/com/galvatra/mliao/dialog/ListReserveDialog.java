/*
 * Shows a bottom-anchored reservation action list with a title and a cancel button, plus a button
 * that opens ReserveReplyActivity unless isDel is true. List rows come from ListHandleAdapter. A
 * row tap goes to the registered listener with its raw position and closes the dialog, and every
 * button closes it too.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.ui.adapter.ListHandleAdapter;
import com.galvatra.mliao.ui.reserve.ReserveReplyActivity;

import java.util.List;

public class ListReserveDialog extends Dialog {
    private ListHandleAdapter mAdapter;
    private AdapterView.OnItemClickListener mListener;
    private boolean isDel;
    private TextView dialog_reserve_title;
    private TextView dialog_reserve_cancle;
    private View dialog_reserve_line;
    private TextView dialog_reserve_set;
    private Context mContext;

    public ListReserveDialog(Context context) {
        // Passes isDel as true, so dialogs built this way never show the set button.
        this(context, null, true);
        this.mContext = context;
    }

    public ListReserveDialog(Context context, List<ListHandleBean> list, boolean isDel) {
        this(context, list, isDel, null);
        this.mContext = context;
        this.isDel = isDel;
    }

    public ListReserveDialog(Context context, List<ListHandleBean> list, boolean isDel, AdapterView.OnItemClickListener listener) {
        super(context, R.style.longDialog);
        // isDel and the listener are assigned before init because init reads isDel to decide
        // whether to hide the set button and its divider.
        this.isDel = isDel;
        this.mContext = context;
        mListener = listener;
        init(list);
    }

    /**
     * A String argument resolves to this overload rather than Dialog's setTitle(CharSequence), so
     * it changes the title TextView in the layout, not the window title.
     */
    public void setTitle(String name) {
        dialog_reserve_title.setText(name);
    }

    public void init(List<ListHandleBean> list) {
        setContentView(R.layout.dialog_reserve);

        dialog_reserve_title = (TextView) findViewById(R.id.dialog_reserve_title);
        dialog_reserve_cancle = (TextView) findViewById(R.id.dialog_reserve_cancle);
        dialog_reserve_line = findViewById(R.id.dialog_reserve_line);
        dialog_reserve_set = (TextView) findViewById(R.id.dialog_reserve_set);
        ListView listView = (ListView) findViewById(R.id.dialog_reserve_list);
        mAdapter = new ListHandleAdapter(getContext(), list, R.layout.item_msg_handling);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onItemClick(parent, view, position, id);
                }
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度

        dialogWindow.setGravity(Gravity.BOTTOM);

        // GONE removes both views from the layout, so no blank space is left where the set button
        // was.
        if (isDel) {
            dialog_reserve_line.setVisibility(View.GONE);
            dialog_reserve_set.setVisibility(View.GONE);
        }

        dialog_reserve_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the Context given to the constructor, then closes the
                // dialog.
                mContext.startActivity(new Intent(mContext, ReserveReplyActivity.class));
                dismiss();
            }
        });

        dialog_reserve_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(List<ListHandleBean> list) {
        mAdapter.setData(list);
        // notifyDataSetChanged makes the ListView redraw from the list just handed to the adapter.
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }
}
