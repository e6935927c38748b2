/*
 * Shows selectable background images, each in a square item of mViewSize pixels that holds an
 * image and a check box bound from ItemLockScreenBackgroundVm. The size is applied once when a
 * holder is created, while the image and checked state are refreshed on every bind. Robust patches
 * may replace either step.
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
import com.galvatra.mliao.vm.ItemLockScreenBackgroundVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.item_chat_background)
public class LockScreenBackgroundAdapter extends ExtendAdapter<ItemLockScreenBackgroundVm> {

    /**
     * Side length in pixels, used for both width and height; it is 340 unless setViewSize changes
     * it.
     */
    private int mViewSize = 340;

    public LockScreenBackgroundAdapter(Context context, List<ItemLockScreenBackgroundVm> data) {
        super(context, data);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this,
                changeQuickRedirect, false, 6549,
                new Class[]{BaseViewHolder.class}, Void.TYPE).isSupported) {
            super.afterCreateHolder(holder);
            View view = holder.itemView;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = mViewSize;
            lp.height = mViewSize;
            view.setLayoutParams(lp);
        }
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder,position}, this,
                changeQuickRedirect, false, 6550,
                new Class[]{BaseViewHolder.class, int.class}, Void.TYPE).isSupported) {
            ItemLockScreenBackgroundVm data = mData.get(position);
            ImgBindingAdapter.loadMomentBg(holder.findViewById(R.id.item_chat_bg), data.background.get());
            CheckBox checkBox = (CheckBox) holder.findViewById(R.id.item_chat_background_check);
            // isCheck and background are read through get(), so every bind copies their current
            // values into the views.
            checkBox.setChecked(data.isCheck.get());
        }

    }

    /**
     * The new size applies only to holders created after this call, because the size is set in
     * afterCreateHolder and existing holders keep their layout params.
     */
    public void setViewSize(int viewSize) {
        this.mViewSize = viewSize;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
