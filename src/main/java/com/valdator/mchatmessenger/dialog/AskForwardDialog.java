/*
 * Shows a confirmation before forwarding: a horizontal list of the chosen targets, plus an
 * optional thumbnail and text preview. The constructor builds the layout and gives both buttons
 * one shared click handler. Callers then fill the preview with setImageUrl and setContent and
 * register the action with setConfirmListener before showing. Confirm runs that action if one is
 * set and then closes the dialog; cancel only closes it.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemForwardContentData;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.ui.adapter.SelectForwardAdapter;

import java.util.List;

public class AskForwardDialog extends Dialog {
    private View.OnClickListener mConfirmListener;
    public AskForwardDialog(Context context, List<ItemForwardContentData> itemForwardContentDataList) {
        super(context, R.style.forwardDialog);
        setContentView(R.layout.dialog_ask_forward);
        RecyclerView rcv = findViewById(R.id.dialog_forward_list);
        rcv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        rcv.setAdapter(new SelectForwardAdapter(context,itemForwardContentDataList,R.layout.item_select_forward2));

        // The caller's listener runs before dismiss(), and both buttons end by closing the dialog.
        View.OnClickListener listener = v -> {
            if (v.getId() == R.id.dialog_forward_confirm && mConfirmListener != null) {
                mConfirmListener.onClick(v);
            }
            dismiss();
        };
        findViewById(R.id.dialog_forward_cancel).setOnClickListener(listener);
        findViewById(R.id.dialog_forward_confirm).setOnClickListener(listener);
    }

    public void setImageUrl(String url) {
        ImageView img = findViewById(R.id.dialog_forward_img);
        // A null or empty url hides the image view instead of leaving an empty slot in the layout.
        if (TextUtils.isEmpty(url))
            img.setVisibility(View.GONE);
        else {
            img.setVisibility(View.VISIBLE);
            ImgBindingAdapter.loadThumbnail(img,url);
        }
    }

    public void setContent(String content) {
        TextView contentText = findViewById(R.id.dialog_forward_content);
        if (TextUtils.isEmpty(content))
            contentText.setVisibility(View.GONE);
        else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
        }
    }

    public void setConfirmListener(View.OnClickListener l) {
        // Can be set at any time before the click, because the shared handler reads this field
        // when the click happens rather than when it is wired.
        mConfirmListener = l;
    }
}
