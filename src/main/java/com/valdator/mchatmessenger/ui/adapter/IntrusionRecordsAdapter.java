/*
 * Lists intrusion records, each with a screenshot, a reason and a time. Child clicks from the base
 * adapter go to an internal listener, which passes them to the one stored by the overridden
 * setChildClickListener, so a listener set at any time takes effect without registering again.
 * Tapping the screenshot opens UserHeadActivity with the larger image when there is one.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.IntrusionModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.ui.activity.UserHeadActivity;
import com.valdator.mchatmessenger.util.StringUtils;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_intrusion_record)
public class IntrusionRecordsAdapter extends ExtendAdapter<IntrusionModel> {
    /**
     * Kept for the Activity cast in the click handler, so the context passed in must be an
     * Activity.
     */
    private Context mContext;
    private BaseRecyclerAdapter.ChildClickListener mListener;

    public IntrusionRecordsAdapter(Context context, List<IntrusionModel> dataList) {
        super(context, dataList);
        mContext = context;

        // Instance field initializers run after super(...), so mChildListener is already assigned
        // here.
        super.setChildClickListener(mChildListener);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        IntrusionModel data = mData.get(position);

        ViewDataBinding binding = holder.getBinding();
        // The record goes into the binding under variable id 150 minus 84, that is 66, and
        // executePendingBindings applies it at once rather than on the next frame.
        binding.setVariable(66, data);
        binding.executePendingBindings();

        // 设置头像url
        ImageView ivHead = (ImageView) holder.findViewById(R.id.head);
        // The old drawable is cleared before the new load so a recycled row does not show the
        // previous record's screenshot while loading.
        ivHead.setImageDrawable(null);
        ImgBindingAdapter.loadHead(holder.findViewById(R.id.head), data.getScreenshot_small());

        holder.findViewById(R.id.head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers the normal-size screenshot and falls back to the small one when the
                // normal URL is null or empty.
                String userPhoto = TextUtils.isEmpty(mData.get(position).getScreenshot_normal()) ? mData.get(position).getScreenshot_small() : mData.get(position).getScreenshot_normal();
                UserHeadActivity.start(v, (Activity) mContext, userPhoto, "",
                        "");
            }
        });

        // With an empty reason the text view is left as it is, so whatever the binding or an
        // earlier bind put there stays.
        if (!TextUtils.isEmpty(data.getReason())) {
            ((TextView) holder.findViewById(R.id.tv_intrusion_reocrd)).setText(data.getReason());
        }

        // A numeric create_time is read as seconds and scaled to milliseconds, e.g. "60" becomes
        // 60000; any other string is shown as it is.
        if (StringUtils.isLong(data.getCreate_time())) {
            ((TextView) holder.findViewById(R.id.tv_intrusion_time)).setText(TimeUtils.getStampToTime(Long.parseLong(data.getCreate_time()) * 1000));
        } else {
            ((TextView) holder.findViewById(R.id.tv_intrusion_time)).setText(data.getCreate_time());
        }
    }

    /**
     * Forwards to mListener only when one has been set; clicks before that are dropped.
     */
    private BaseRecyclerAdapter.ChildClickListener mChildListener = new BaseRecyclerAdapter.ChildClickListener() {
        @Override
        public void childOnClick(View parent, View view, int position) {
            if (mListener != null) {
                mListener.childOnClick(parent, view, position);
            }
        }
    };

    /**
     * Overridden so the caller's listener is stored rather than replacing the internal forwarder
     * in the base adapter.
     */
    @Override
    public void setChildClickListener(BaseRecyclerAdapter.ChildClickListener listener) {
        mListener = listener;
    }
}
