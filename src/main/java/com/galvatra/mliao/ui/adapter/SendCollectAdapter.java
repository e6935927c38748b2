/*
 * List adapter for collect items. Each row gets its ItemSendCollectVm bound, plus a circular text
 * avatar filled with a colour and labelled with the item's head name.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemSendCollectBinding;
import com.galvatra.mliao.util.RandomUtils;
import com.galvatra.mliao.vm.ItemSendCollectVm;
import com.galvatra.mliao.widget.CircleTextImageView;

import java.util.List;

@LayoutId(R.layout.item_send_collect)
public class SendCollectAdapter extends AppBaseAdapter<ItemSendCollectVm> {
    public SendCollectAdapter(Context context, List<ItemSendCollectVm> data) {
        super(context, data);
    }

    @Override
    public void refreshView(int pos, BaseViewHolder holder, ViewGroup parent) {
        ((ItemSendCollectBinding) holder.getBinding()).setVm(mData.get(pos));
        CircleTextImageView image = holder.findViewById(R.id.head);
        // The fill colour comes from RandomUtils.getColorRandom on each refresh rather than being
        // stored with the item, so it is not tied to the row's data.
        image.setFillColor(RandomUtils.getColorRandom());
        image.setText(mData.get(pos).getHeadName());
    }
}
