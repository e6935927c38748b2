package com.valdator.mchatmessenger.pop;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.PopChatVoiceBinding;
import com.valdator.mchatmessenger.vm.ChatVm;

/**
 * Full-width popup showing voice-chat state from an AudioVm bound to its layout, with two
 * indicator animations started each time it is shown. It is not focusable, so the window beneath
 * keeps receiving input, such as a press that is still held.
 */
public class ChatVoicePopWindow extends PopupWindow {
    public ChatVoicePopWindow(Context context, ChatVm.AudioVm audioVm) {
        super(context);
        View inflate = View.inflate(context, R.layout.pop_chat_voice, null);
        // bind attaches a binding to the view already inflated; the AudioVm is set once here and
        // is not replaced later.
        PopChatVoiceBinding bind = DataBindingUtil.bind(inflate);
        bind.setVm(audioVm);
        setContentView(inflate);
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new PaintDrawable(0));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The animations start only after super has shown the popup, and they are reloaded on
        // every show so each display restarts them.
        super.showAtLocation(parent, gravity, x, y);
        View contentView = getContentView();
        if (contentView != null) {
            View viewById = contentView.findViewById(R.id.chat_voice_img);
            Animation animation = AnimationUtils.loadAnimation(contentView.getContext(), R.anim.show_hidden);
            viewById.startAnimation(animation);
            View viewById2 = contentView.findViewById(R.id.chat_voice_up);
            Animation animation2 = AnimationUtils.loadAnimation(contentView.getContext(), R.anim.up_down);
            viewById2.startAnimation(animation2);
        }
    }
}
