/*
 * Shows a confirmation dialog before one message is forwarded to a set of targets. The constructor
 * turns each target into an avatar value through a user or group database lookup. It then calls
 * init, which sizes the window to 70% of the screen width and fills a sideways strip of avatars.
 * init also builds a preview whose form depends on the message body type. Pressing confirm or
 * cancel calls the matching listener and then dismisses the dialog. mContext must be assigned
 * before init runs, because init reads it for the voice label.
 */
package com.valdator.mchatmessenger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ForwardObjBean;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.ui.adapter.ForwardObjAdapter;

import java.util.ArrayList;
import java.util.List;

public class ForwardDialog extends Dialog implements View.OnClickListener {
    private ArrayList<String> mForwards = new ArrayList<>();
    private MessageModel mMsg;
    private ConfirmListener mListener;
    private CancelListener cancelListener;
    /**
     * Computed in init as 60% of the display height and only exposed through getMaxHeight; nothing
     * in this dialog applies it to a view.
     */
    private int maxHeight = 0;

    public ForwardDialog(@NonNull Context context, MessageModel msg, List<ForwardObjBean> objs) {
        super(context, R.style.forwardDialog);
        // Must happen before init below, which calls mContext.getString for audio messages.
        this.mContext = context;
        int size = objs.size();
        for (int i = 0; i < size; i++) {
            ForwardObjBean obj = objs.get(i);
            // Types "0" and "3" resolve a user, "1" resolves a group, and any other type is
            // ignored; targets whose lookup returns null are also skipped, so mForwards can hold
            // fewer entries than objs.
            switch (obj.getType()) {
                case "0":
                case "3":
                    UserModel user = UserSql.queryUser(obj.getReceiveJid());
                    if (user != null) {
                        mForwards.add(user.getHead());
                    }
                    break;
                case "1":
                    GroupModel group = GroupSql.queryGroup(obj.getReceiveJid());
                    if (group != null) {
                        mForwards.add(group.getGroupHead());
                    }
                    break;
                default:
                    break;
            }
        }

        this.mMsg = msg;
        init();
    }

    private void init() {

        View view = View.inflate(getContext(), R.layout.dialog_forward, null);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Integer division runs before the multiply, so the remainder is dropped first: a height
        // of 1925 gives 192 * 6 = 1152, the same as a height of 1920.
        maxHeight = wm.getDefaultDisplay().getHeight() / 10 * 6;
        // The width math is also integer-only, so the (int) cast changes nothing: a width of 1080
        // gives 108 * 7 = 756 pixels, with the height wrapping the content.
        setContentView(view, new ViewGroup.LayoutParams((int) (width / 10 * 7), ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView obj_list = (RecyclerView) findViewById(R.id.dialog_forward_obj_list);
        // One span laid out horizontally gives a single row of avatars that scrolls sideways.
        obj_list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        obj_list.setAdapter(new ForwardObjAdapter(getContext(), mForwards));

        TextView content = (TextView) findViewById(R.id.dialog_forward_obj_content);
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        content.setText(mMsg.getText());
        // The text view is visible only for text bodies; the audio and card branches below reuse
        // it and replace the text with a fixed label.
        content.setVisibility(MessageModel.BODY_TEXT.equals(mMsg.getBodyType()) ? View.VISIBLE : View.GONE);
        if (MessageModel.BODY_AUDIO.equals(mMsg.getBodyType())) {
            content.setText(mContext.getString(R.string.voice));
            content.setVisibility(View.VISIBLE);
        }

        if (MessageModel.BODY_PERSONAL_CARD.equals(mMsg.getBodyType())) {
            content.setText(R.string.card);
            content.setVisibility(View.VISIBLE);
        }

        if (MessageModel.BODY_IMAGE.equals(mMsg.getBodyType())
                || MessageModel.BODY_VIDEO.equals(mMsg.getBodyType())) {
            ImageView img = (ImageView) findViewById(R.id.dialog_forward_obj_img);
            img.setVisibility(View.VISIBLE);
            // When there is no thumbnail, the original is copied into mMsg itself, so the caller's
            // message object leaves this dialog changed.
            if (TextUtils.isEmpty(mMsg.getThumbnail())) {
                mMsg.setThumbnail(mMsg.getOriginal());
            }
            ImgBindingAdapter.loadThumbnail(img, mMsg.getThumbnail());
        }

        findViewById(R.id.dialog_forward_obj_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_forward_obj_confirm).setOnClickListener(this);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public void onClick(View v) {
        // Every click that is not on confirm is handled as cancel; the dialog dismisses after the
        // listener runs, and also when no listener is set.
        if (v.getId() == R.id.dialog_forward_obj_confirm) {
            if (mListener != null) {
                mListener.confirm(v);
            }
        } else {
            if (cancelListener != null) {
                cancelListener.cancel(v);
            }
        }
        dismiss();
    }

    private Context mContext;

    public void setConfirmListener(ConfirmListener listener) {
        this.mListener = listener;
    }

    public void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public interface ConfirmListener {
        void confirm(View v);
    }

    public interface CancelListener {
        void cancel(View v);
    }


}
