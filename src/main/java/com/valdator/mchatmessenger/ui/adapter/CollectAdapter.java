/*
 * Lists collected items, binding each view model to its row and drawing a round text head from the
 * item's head name.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ItemCollectBinding;
import com.valdator.mchatmessenger.util.RandomUtils;
import com.valdator.mchatmessenger.vm.ItemCollectVm;
import com.valdator.mchatmessenger.widget.CircleTextImageView;
import com.teltano.bxlib.adapter.AppBaseAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_collect)
public class CollectAdapter extends AppBaseAdapter<ItemCollectVm> {

    public CollectAdapter(Context context, List<ItemCollectVm> data) {
        super(context, data);
        // Sets the context field again after the super constructor.
        mContext = context;
    }

    @Override
    public void refreshView(int position, BaseViewHolder holder, ViewGroup parent) {
        ItemCollectVm collectVm = mData.get(position);
        ItemCollectBinding itemCollectBinding = (ItemCollectBinding) holder.getBinding();
        itemCollectBinding.setVm(collectVm);

        CircleTextImageView circleTextImageView = (CircleTextImageView) holder.findViewById(R.id.head);
        // A new random fill colour is picked on every bind, so the same item's head colour can
        // change each time its row is redrawn.
        circleTextImageView.setFillColor(RandomUtils.getColorRandom());
        // Reads the head name from mData again, which is the same object as collectVm above.
        circleTextImageView.setText(mData.get(position).getHeadName());
    }
}
