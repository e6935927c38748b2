/*
 * ListView adapter for collected items. The binding fills the row from its view model, then the
 * round head view gets a random fill colour and the item's head name as its text.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemCollectBinding;
import com.galvatra.mliao.util.RandomUtils;
import com.galvatra.mliao.vm.ItemCollectVm;
import com.galvatra.mliao.widget.CircleTextImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.item_collect)
public class CollectAdapter extends AppBaseAdapter<ItemCollectVm> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CollectAdapter(Context context, List<ItemCollectVm> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    public void refreshView(int position, AppBaseAdapter<ItemCollectVm>.BaseViewHolder holder, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), holder, parent}, this, changeQuickRedirect, false, 6492, new Class[]{Integer.TYPE, AppBaseAdapter.BaseViewHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        ((ItemCollectBinding) holder.getBinding()).setVm(mData.get(position));
        CircleTextImageView imageView = (CircleTextImageView) holder.findViewById(R.id.head);
        // A new random colour is drawn on every refresh. The same item can therefore change colour
        // when its row is redrawn or recycled.
        imageView.setFillColor(RandomUtils.getColorRandom());
        // This is the same head view looked up again. Its text comes from getHeadName of the item
        // at this position.
        CircleTextImageView textImageView = (CircleTextImageView) holder.findViewById(R.id.head);
        textImageView.setText(mData.get(position).getHeadName());
    }


}
