/*
 * Recycler adapter that previews a user's images. Each String goes to the thumbnail loader for the
 * row's image view.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;

import java.util.List;

@LayoutId(R.layout.item_user_info_dynamic)
public class UserInfoDynamicAdapter extends BaseRecyclerAdapter<String> {


    public UserInfoDynamicAdapter(Context context, List<String> data) {
        super(context, data);
    }

    // Shows at most five images
    @Override
    public int getItemCount() {
        // Ten strings give a count of 5 and three strings give 3, so positions passed to binding
        // stay within 0..4 and mData.get stays in range.
        return super.getItemCount() > 5 ? 5 : super.getItemCount();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImgBindingAdapter.loadThumbnail(holder.getView(R.id.img), mData.get(position));
    }
}
