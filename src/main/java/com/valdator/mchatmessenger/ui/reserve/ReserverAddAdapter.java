/*
 * Binds ReserveSelBean items to the reserver_add_members row, showing one head image per row.
 * Members load through loadUserHead with the whole user, and groups load the group head through
 * loadHeadThumb with one drawable reused for every group row.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.reserver_add_members)
public class ReserverAddAdapter extends BaseRecyclerAdapter<ReserveSelBean> {
    private Drawable mGroupHead;

    public ReserverAddAdapter(Context context, List<ReserveSelBean> data) {
        super(context, data);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Any type other than TYPE_MEMBER is treated as a group, so those beans need a non-null
        // groupVm.
        if(mData.get(position).type==ReserveSelBean.TYPE_MEMBER){
            ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.reserve_add_head), mData.get(position).memberVm.getUser());
        }else{
            ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.reserve_add_head), mData.get(position).groupVm.getGroup().getGroupHead(),mGroupHead);
        }

    }
}
