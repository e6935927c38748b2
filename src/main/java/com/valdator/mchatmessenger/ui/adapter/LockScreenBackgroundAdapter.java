/*
 * Shows lock-screen background choices as square cells: each holder's size is forced to mViewSize
 * when it is created, and each bind loads the background image and sets the check box from the
 * item's flag.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.ItemLockScreenBackgroundVm;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_chat_background)
public class LockScreenBackgroundAdapter extends ExtendAdapter<ItemLockScreenBackgroundVm> {

    /**
     * Width and height in pixels; 340 unless setViewSize changes it.
     */
    private int mViewSize = 340;

    public LockScreenBackgroundAdapter(Context context, List<ItemLockScreenBackgroundVm> dataList) {
        super(context, dataList);
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
        View view = holder.itemView;

        // The size is forced on the row's own layout params, overriding whatever the item layout
        // declares.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        //强制设置item的宽高为mViewSize
        params.width = mViewSize;
        params.height = mViewSize;
        view.setLayoutParams(params);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        ItemLockScreenBackgroundVm data = mData.get(position);
        // Both values are read from the item's observable fields at bind time, so later changes
        // show only after a rebind.
        ImgBindingAdapter.loadMomentBg(holder.findViewById(R.id.item_chat_bg), data.background.get());
        ((CheckBox) holder.findViewById(R.id.item_chat_background_check)).setChecked(data.isCheck.get());
    }

    /**
     * 设置View大小
     */
    public void setViewSize(int viewSize) {
        // mViewSize is read only in afterCreateHolder, so a new size applies to holders set up
        // after this call; it does not trigger a refresh.
        mViewSize = viewSize;
    }
}
