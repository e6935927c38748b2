/*
 * Forward-confirmation dialog for one message. The constructor turns each recipient into a head
 * image through the local user and group stores, and init() lays out a strip of those images with
 * a preview of the message. The preview depends on the message body type: text, a voice or card
 * label, or a thumbnail. Both buttons go through onClick, which calls the matching optional
 * callback and then always dismisses.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ForwardObjBean;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.ui.adapter.ForwardObjAdapter;

import java.util.ArrayList;
import java.util.List;

public class ForwardDialog extends Dialog implements View.OnClickListener{

    private ConfirmListener mListener;
    /**
     * Head image values in recipient order, filled only in the constructor before init() hands the
     * list to the adapter. Recipients not found locally, or with an unmatched type, are left out,
     * so the list can be shorter than forwardObjs.
     */
    private ArrayList<String> mForwards = new ArrayList<>();
    private Context mContext;
    private MessageModel mMsg;
    private CancelListener cancelListener;

    public interface ConfirmListener {
        void confirm(View view);
    }

    public interface CancelListener {
        void cancel(View view);
    }

    public ForwardDialog(Context context, MessageModel msg, @NonNull List<ForwardObjBean>
            forwardObjs) {
        super(context, R.style.forwardDialog);
        mContext = context;
        // A type other than the three cases below matches no branch and is skipped without notice.
        for (int i = 0; i < forwardObjs.size(); i++) {
            switch (forwardObjs.get(i).getType()) {
                // friend and stranger chats
                case "0":
                case "3":
                    UserModel user = UserSql.queryUser(forwardObjs.get(i).getReceiveJid());
                    if (user != null) {
                        mForwards.add(user.getHead());
                    }
                    break;
                // group chat
                case "1":
                    GroupModel group = GroupSql.queryGroup(forwardObjs.get(i).getReceiveJid());
                    if (group != null) {
                        mForwards.add(group.getGroupHead());
                    }
                    break;
            }
        }
        mMsg = msg;
        // mMsg must be assigned before init(), which reads it for the preview.
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.dialog_forward, null);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The content width is 70% of the screen width, computed in integer steps: a 1080-pixel
        // display gives 1080 / 10 = 108, times 7 = 756 pixels, and a 1085-pixel display also gives
        // 756 because the remainder is dropped.
        setContentView(view, new ViewGroup.LayoutParams(width / 10 * 7, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        RecyclerView objsList = (RecyclerView) findViewById(R.id.dialog_forward_obj_list);
        objsList.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.HORIZONTAL));
        ForwardObjAdapter adapter = new ForwardObjAdapter(getContext(), mForwards);
        objsList.setAdapter(adapter);
        TextView text = (TextView) findViewById(R.id.dialog_forward_obj_content);
        text.setText(mMsg.getText());
        // The text shows only for body type "0". The checks below can turn it back on with a label
        // that overwrites the message text, so they must come after this line.
        text.setVisibility("0".equals(mMsg.getBodyType()) ? View.VISIBLE : View
                .GONE);
        if ("1".equals(mMsg.getBodyType())) {
            text.setText(mContext.getString(R.string.voice));
            text.setVisibility(View.VISIBLE);
        }
        if ("24".equals(mMsg.getBodyType())) {
            text.setText(R.string.card);
            text.setVisibility(View.VISIBLE);
        }
        if ("4".equals(mMsg.getBodyType()) || "2".equals(mMsg
                .getBodyType())) {
            ImageView img = (ImageView) findViewById(R.id.dialog_forward_obj_img);
            img.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mMsg.getThumbnail())) {
                // Without a thumbnail the original is used instead, and this writes into the
                // shared message object, so the caller sees the changed thumbnail too.
                mMsg.setThumbnail(mMsg.getOriginal());
            }
            ImgBindingAdapter.loadThumbnail(img, mMsg.getThumbnail());
        }
        findViewById(R.id.dialog_forward_obj_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_forward_obj_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_forward_obj_confirm) {
            if (mListener != null) {
                mListener.confirm(v);
            }
        } else {
            if (cancelListener != null){
                cancelListener.cancel(v);
            }
        }
        // Dismiss runs after whichever callback fires, for the confirm button, the cancel button
        // and any other id.
        dismiss();
    }

    public void setConfirmListener(ConfirmListener listener) {
        mListener = listener;
    }

    public void setCancelListener(CancelListener listener){
        this.cancelListener = listener;
    }
}
