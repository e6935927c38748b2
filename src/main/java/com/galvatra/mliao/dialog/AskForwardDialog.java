/*
 * Shows a forward-confirmation dialog: a horizontal strip of chosen recipients built from the data
 * list, plus an optional thumbnail and text preview that the caller sets afterwards. Both buttons
 * share one click handler that always dismisses the dialog, and only the confirm button passes the
 * click on to the listener given through setConfirmListener.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemForwardContentData;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.ui.adapter.SelectForwardAdapter;

import java.util.List;

public class AskForwardDialog extends Dialog {

    /**
     * Optional confirm callback, read at click time, so it can be set after construction; if it
     * stays null, confirming just closes the dialog.
     */
    private View.OnClickListener mConfirmListener;

    public AskForwardDialog(@NonNull Context context, List<ItemForwardContentData>
            data) {
        super(context, R.style.forwardDialog);
        setContentView(R.layout.dialog_ask_forward);
        RecyclerView forwardList = (RecyclerView) findViewById(R.id.dialog_forward_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager
                .HORIZONTAL, false);
        forwardList.setLayoutManager(layoutManager);
        SelectForwardAdapter adapter = new SelectForwardAdapter(context, data, R.layout
                .item_select_forward2);
        forwardList.setAdapter(adapter);
        // One handler serves both buttons: the confirm id reaches the stored listener, while any
        // other id, such as cancel, only falls through to dismiss.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_forward_confirm:
                        if (mConfirmListener != null) {
                            mConfirmListener.onClick(view);
                        }
                        break;
                    default:
                        break;
                }
                // Dismissal runs after the callback, so the listener is called while the dialog is
                // still showing.
                dismiss();
            }
        };
        findViewById(R.id.dialog_forward_cancel).setOnClickListener(listener);
        findViewById(R.id.dialog_forward_confirm).setOnClickListener(listener);
    }

    /**
     * A null or empty thumbnail hides the image view completely instead of leaving an empty slot;
     * otherwise loading is handed to ImgBindingAdapter.
     */
    public void setImageUrl(String thumbnail) {
        ImageView img = (ImageView) findViewById(R.id.dialog_forward_img);
        if (TextUtils.isEmpty(thumbnail)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            ImgBindingAdapter.loadThumbnail(img, thumbnail);
        }
    }

    public void setContent(String name) {
        TextView text = (TextView) findViewById(R.id.dialog_forward_content);
        if (TextUtils.isEmpty(name)) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(name);
        }
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }
}
