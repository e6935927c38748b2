/*
 * Full-width popup for voice recording whose layout is bound to a ChatVm.AudioVm, so its content
 * follows that view model. Showing it through showAtLocation also restarts animations on the image
 * and the up indicator each time it appears.
 */
package com.galvatra.mliao.pop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.PopChatVoiceBinding;
import com.galvatra.mliao.vm.ChatVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChatVoicePopWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatVoicePopWindow(Context context, ChatVm.AudioVm audioVm) {
        super(context);
        View inflate = View.inflate(context, R.layout.pop_chat_voice, null);
        PopChatVoiceBinding bind = DataBindingUtil.bind(inflate);
        bind.setVm(audioVm);
        setContentView(inflate);
        // Not focusable, so the window underneath keeps input focus while the popup is up.
        setFocusable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new PaintDrawable(0));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // If PatchProxy handles the call, the popup is not shown and no animation starts.
        if (PatchProxy.proxy(new Object[]{parent, gravity, x, y}, this, changeQuickRedirect, false, 4266, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
        final View contentView = getContentView();
        // Animations start only after the popup is shown, and again on each show; both ids must
        // exist in pop_chat_voice, because otherwise findViewById returns null and startAnimation
        // throws.
        if (contentView != null) {
            contentView.findViewById(R.id.chat_voice_img).startAnimation(AnimationUtils.loadAnimation(contentView.getContext(), R.anim.show_hidden));
            contentView.findViewById(R.id.chat_voice_up).startAnimation(AnimationUtils.loadAnimation(contentView.getContext(), R.anim.up_down));
        }
    }
}
