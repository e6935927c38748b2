/*
 * Lists place entries with a selection marker. While the list is empty, it shows a single
 * placeholder row with either a progress bar or a retry layout instead. getItemCount and
 * getItemViewType switch between the two modes on mData.isEmpty(), and mCurrentType picks the
 * placeholder's look. Clicks go to an optional OnGoogleMapAddressClickListener, and
 * setLastPositionAndNotify moves the selection from the remembered position to a new one.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.NewAddressBean;

import java.util.List;

public class GoogleMapAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static final int TYPE_DATA = 0;
	public static final int TYPE_FAILED = 1;
	public static final int TYPE_LOADING = 2;

	private List<NewAddressBean> mData;

	/**
	 * Starts as loading, so an empty list shows the progress bar until setTypeData switches to
	 * TYPE_FAILED.
	 */
	private int mCurrentType = TYPE_LOADING;
	private OnGoogleMapAddressClickListener mListener;
	/**
	 * -1 means nothing has been selected through setLastPositionAndNotify yet.
	 */
	private int mLastPosition = -1;

	public GoogleMapAddressAdapter(List<NewAddressBean> data) {
		mData = data;
	}

	public void setOnGoogleMapAddressClickListener(OnGoogleMapAddressClickListener listener) {
		mListener = listener;
	}

	/**
	 * Only stores the type; the caller must notify the adapter for the placeholder row to redraw.
	 */
	public void setTypeData(int type) {
		mCurrentType = type;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// TYPE_FAILED and TYPE_LOADING both inflate the same placeholder layout, and
		// onBindViewHolder toggles its retry and progress views.
		if (viewType == TYPE_DATA) {
			return new DataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_map_address_list_item, parent, false));
		} else {
			return new EmptyOrLoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_loading_list_item, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof DataViewHolder) {
			NewAddressBean data = mData.get(position);
			DataViewHolder vh = (DataViewHolder)holder;
			vh.mTvName.setText(data.getPlacesName());
			vh.mIvSelect.setSelected(data.isSelect());
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.onItemClick(v, position, mData.get(position));
					}
				}
			});
		} else if (holder instanceof EmptyOrLoadingViewHolder) {
			EmptyOrLoadingViewHolder vh = (EmptyOrLoadingViewHolder)holder;
			// Cleared first so that a holder reused in the loading state keeps no retry listener
			// from an earlier failed state.
			vh.mRetry.setOnClickListener(null);
			if (TYPE_LOADING == mCurrentType) {
				vh.mRetry.setVisibility(View.GONE);
				vh.mPbLoading.setVisibility(View.VISIBLE);
			} else {
				vh.mRetry.setVisibility(View.VISIBLE);
				vh.mPbLoading.setVisibility(View.GONE);
				vh.mRetry.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							// Retry reports through onItemChildClick with null data, since no
							// entry lies behind the placeholder.
							mListener.onItemChildClick(holder.itemView, v, position, null);
						}
					}
				});
			}
		}
	}

	@Override
	public int getItemCount() {
		// An empty list still yields one row, the placeholder.
		return mData.isEmpty() ? 1 : mData.size();
	}

	@Override
	public int getItemViewType(int position) {
		return mData.isEmpty() ? mCurrentType : TYPE_DATA;
	}

	public static class DataViewHolder extends RecyclerView.ViewHolder {

		private TextView mTvName;
		private ImageView mIvSelect;

		public DataViewHolder(View itemView) {
			super(itemView);
			mTvName = itemView.findViewById(R.id.tvAddressName);
			mIvSelect = itemView.findViewById(R.id.ivSelector);
		}
	}

	public static class EmptyOrLoadingViewHolder extends RecyclerView.ViewHolder {

		private LinearLayout mRetry;
		private ProgressBar mPbLoading;

		public EmptyOrLoadingViewHolder(View itemView) {
			super(itemView);
			mRetry = itemView.findViewById(R.id.llRetryLayout);
			mPbLoading = itemView.findViewById(R.id.pbLoad);
		}
	}

	public static interface OnGoogleMapAddressClickListener {
		public <T> void onItemClick(View v, int position, T data);
		public <T> void onItemChildClick(View v, View innerView, int position, T data);
	}

	/**
	 * Returns null for an out-of-range position or when that position is already the selected one.
	 * Otherwise it clears the previous selection, selects the new entry, redraws and returns that
	 * entry. Example: with row 2 selected, calling with 5 deselects 2, selects 5 and returns entry
	 * 5; calling with 5 again returns null.
	 */
	public NewAddressBean setLastPositionAndNotify(int position) {
		if (mData == null || mData.isEmpty() || position < 0 || position >= mData.size()) {
			return null;
		}

		if (mLastPosition != -1 && mLastPosition < mData.size() && mData.get(mLastPosition).isSelect()) {
			if (mLastPosition == position) {
				return null;
			}

			mData.get(mLastPosition).setSelect(false);
		}
		mData.get(position).setSelect(true);
		mLastPosition = position;
		notifyDataSetChanged();
		return mData.get(position);
	}
}
