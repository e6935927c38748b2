/*
 * Binds ReserveSelBean items to the reserver_add_members row, which the LayoutId annotation names,
 * with one head image per row. Members load through loadUserHead from their user model. Any other
 * type is treated as a group, whose head uses the shared group drawable as its fallback.
 */
package com.galvatra.mliao.ui.reserve;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@LayoutId(R.layout.reserver_add_members)
public class ReserverAddAdapter extends BaseRecyclerAdapter<ReserveSelBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Group placeholder, loaded once in the constructor and used for every group row.
     */
    private Drawable mGroupHead;
    public ReserverAddAdapter(Context context, List<ReserveSelBean> items) {
        super(context, items);
        mGroupHead = context.getResources().getDrawable(R.drawable.ic_group_head);
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7147, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only TYPE_MEMBER takes the user branch; every other value reads groupVm.
        if (mData.get(position).type == ReserveSelBean.TYPE_MEMBER) {
            ImgBindingAdapter.loadUserHead(holder.findViewById(R.id.reserve_add_head), mData.get(position).memberVm.getUser());
        }else {
            ImgBindingAdapter.loadHeadThumb(holder.getView(R.id.reserve_add_head), mData.get(position).groupVm.getGroup().getGroupHead(), mGroupHead);
        }
    }
}
