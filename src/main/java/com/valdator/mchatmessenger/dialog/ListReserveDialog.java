/*
 * Shows a bottom-anchored list dialog with its own title view, a cancel button and a settings
 * entry that starts ReserveReplyActivity. When isDel is true, the settings entry and its divider
 * are hidden. A tap on a list row goes to the listener and then dismisses the dialog. The other
 * two buttons dismiss as well.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.valdator.mchatmessenger.ui.reserve.ReserveReplyActivity;

import java.util.List;

/**
 * 带取消按钮的ListDialog
 */
public class ListReserveDialog extends Dialog {

    private ListHandleAdapter mAdapter;
    private OnItemClickListener mListener;

    private TextView dialog_reserve_title;
    private TextView dialog_reserve_cancle;
    private View dialog_reserve_line;
    private TextView dialog_reserve_set;
    /**
     * Read only in init, so it counts only when it is set before init runs; that happens in the
     * four-argument constructor, and the later assignments in the shorter constructors do not
     * change the layout.
     */
    private boolean isDel;
    private Context mContext;

    public ListReserveDialog(@NonNull Context context) {
        // The one-argument form defaults isDel to true, so the settings entry is hidden.
        this(context, null, true);
        mContext = context;
    }

    public ListReserveDialog(@NonNull Context context, List<ListHandleBean> data, boolean isDel) {
        this(context, data, isDel, null);
        this.mContext = context;
        this.isDel = isDel;
    }

    public ListReserveDialog(@NonNull Context context, List<ListHandleBean> data, boolean isDel, OnItemClickListener listener) {
        super(context, R.style.longDialog);
        // Both fields are set before init because init reads isDel to decide visibility; the
        // settings click handler reads mContext later, at click time.
        this.isDel = isDel;
        this.mContext = context;
        this.mListener = listener;
        init(data);
    }

    /**
     * Writes into the layout's title view. As an overload taking String, it is picked over
     * Dialog's setTitle(CharSequence) for String arguments, so the window's own title is left
     * alone.
     */
    public void setTitle(String title) {
        dialog_reserve_title.setText(title);
    }

    protected void init(List<ListHandleBean> data) {
        setContentView(R.layout.dialog_reserve);

        dialog_reserve_title = findViewById(R.id.dialog_reserve_title);
        dialog_reserve_cancle = findViewById(R.id.dialog_reserve_cancle);
        dialog_reserve_line = findViewById(R.id.dialog_reserve_line);
        dialog_reserve_set = findViewById(R.id.dialog_reserve_set);
        ListView list = findViewById(R.id.dialog_reserve_list);
        mAdapter = new ListHandleAdapter(getContext(), data, R.layout.item_msg_handling);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onItemClick(parent, view, position, id);
                }
                ListReserveDialog.this.dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 equals MATCH_PARENT, so the dialog spans the screen width at the bottom.
        lp.width = -1;
        window.setGravity(Gravity.BOTTOM);
        // The listener below is still attached when these views are hidden; it simply cannot be
        // tapped while they are GONE.
        if (isDel) {
            dialog_reserve_line.setVisibility(View.GONE);
            dialog_reserve_set.setVisibility(View.GONE);
        }


        dialog_reserve_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the context passed to the constructor, then the
                // dialog closes.
                mContext.startActivity(new Intent(mContext, ReserveReplyActivity.class));
                ListReserveDialog.this.dismiss();
            }
        });

        dialog_reserve_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListReserveDialog.this.dismiss();
            }
        });

    }

    /**
     * Swaps the rows in the adapter created by init and redraws the list; the title and button
     * state are unaffected.
     */
    public void setData(List<ListHandleBean> data) {
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


}
