/*
 * Renders one comment per row of a moment's comment list. The base adapter inflates the layout
 * named in the class annotation, and each bind hands the row's view model to that layout's data
 * binding.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ItemMomentCommentBinding;
import com.galvatra.mliao.vm.MomentCommentVm;

import java.util.List;

@LayoutId(R.layout.item_moment_comment)
public class MomentCommentAdapter extends BaseRecyclerAdapter<MomentCommentVm> {
    public MomentCommentAdapter(Context context, List<MomentCommentVm> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // This runs once per holder rather than on every bind, so that clickable spans in the
        // comment text respond to taps. Without a movement method, links in a TextView do not
        // react to touches.
        TextView tvContent = (TextView) holder.findViewById(R.id.item_comment_content);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MomentCommentVm vm = mData.get(position);
        ViewDataBinding binding = holder.getBinding();
        ((ItemMomentCommentBinding) binding).setVm(vm);
    }
}
