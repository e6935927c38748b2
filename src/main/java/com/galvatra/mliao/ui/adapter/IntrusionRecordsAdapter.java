/*
 * Shows intrusion records with a screenshot thumbnail, a reason and a time. Tapping the thumbnail
 * opens the larger screenshot. Child clicks go through an internal listener registered with the
 * base class, which forwards them to whatever listener the caller set with setChildClickListener.
 */
package com.galvatra.mliao.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.IntrusionModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.ui.activity.UserHeadActivity;
import com.galvatra.mliao.util.StringUtils;
import com.galvatra.mliao.util.TimeUtils;

import java.util.List;

@LayoutId(R.layout.item_intrusion_record)
public class IntrusionRecordsAdapter extends ExtendAdapter<IntrusionModel> {

    /**
     * Holds the outside listener; it may be null, in which case clicks are ignored.
     */
    private BaseRecyclerAdapter.ChildClickListener mListener;
    private Context mContext;

    public IntrusionRecordsAdapter(Context context, List<IntrusionModel> items) {
        super(context, items);
        mContext = context;
        // Field initializers run before this line, so mChildListener is already set. The override
        // below keeps outside callers from replacing it.
        super.setChildClickListener(mChildListener);
    }

    // Forwards child clicks to the listener set from outside
    private ChildClickListener mChildListener = new ChildClickListener() {
        @Override
        public void childOnClick(View child, View itemLayout, int position) {
            if (mListener != null) {
                mListener.childOnClick(child, itemLayout, position);
            }
        }
    };

    @Override
    public void refreshHolder(BaseViewHolder holder, final int position) {
        IntrusionModel vm = mData.get(position);
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(59, vm);
        // Bindings run now so the view is current. The head image is then cleared, so a recycled
        // row shows no old screenshot while loadHead fetches the small one.
        binding.executePendingBindings();
        ((ImageView) holder.findViewById(R.id.head)).setImageDrawable(null);
        ImgBindingAdapter.loadHead(holder.findViewById(R.id.head), vm.getScreenshot_small());
        holder.findViewById(R.id.head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The normal-size screenshot is preferred, with the small one as fallback. The
                // context must be an Activity for the cast below.
                String imgUri = mData.get(position).getScreenshot_normal();
                if (TextUtils.isEmpty(imgUri)) {
                    imgUri = mData.get(position).getScreenshot_small();
                }
                UserHeadActivity.start(view, (Activity) mContext, imgUri, "", "");
            }
        });
        if (!TextUtils.isEmpty(vm.getReason())) {
            ((TextView) holder.findViewById(R.id.tv_intrusion_reocrd)).setText(vm.getReason());
        }
        // A numeric create_time is read as seconds and multiplied by 1000 for milliseconds, so
        // "1700000000" becomes 1700000000000. Other text is shown as is.
        if (StringUtils.isLong(vm.getCreate_time())) {
            ((TextView) holder.findViewById(R.id.tv_intrusion_time)).setText(TimeUtils.getStampToTime(Long.parseLong(vm.getCreate_time()) * 1000));
        } else {
            ((TextView) holder.findViewById(R.id.tv_intrusion_time)).setText(vm.getCreate_time());
        }

    }

    @Override
    public void setChildClickListener(ChildClickListener listener) {
        // Only stores the listener; the base class keeps the internal forwarding listener.
        mListener = listener;
    }

}
