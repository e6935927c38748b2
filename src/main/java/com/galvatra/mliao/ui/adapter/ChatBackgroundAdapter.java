/*
 * Adapter for chat background options, where every created item is forced into a square mViewSize
 * pixels wide and high. On each bind it loads the option's background image and copies its isCheck
 * flag onto a check box. The size is applied only when a holder is created, not when it is bound.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.ItemChatBackgroundVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.item_chat_background)
public class ChatBackgroundAdapter extends ExtendAdapter<ItemChatBackgroundVm> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Side length in pixels of each square item. It is 340 until setViewSize changes it.
     */
    private int mViewSize = 340;

    public ChatBackgroundAdapter(Context context, List<ItemChatBackgroundVm> data) {
        super(context, data);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 6481, new Class[]{BaseViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base setup runs first, so the size written below is the last change to the item's
        // layout params.
        super.afterCreateHolder(holder);
        View itemView = holder.itemView;
        // The existing params object is reused and only its width and height are changed, which
        // keeps the params type the parent supplied.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = mViewSize;
        layoutParams.height = mViewSize;
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6482, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ItemChatBackgroundVm vm = mData.get(position);
        ImgBindingAdapter.loadMomentBg(holder.findViewById(R.id.item_chat_bg), vm.background.get());
        CheckBox cb = (CheckBox) holder.findViewById(R.id.item_chat_background_check);
        // The check state is written from the view model on every bind, so a recycled check box
        // does not keep the previous option's state.
        cb.setChecked(vm.isCheck.get());
    }

    /**
     * Affects only holders created after this call. Rows that already exist keep the size they
     * were given until they are recreated.
     */
    public void setViewSize(int viewSize) {
        mViewSize = viewSize;
    }
}
