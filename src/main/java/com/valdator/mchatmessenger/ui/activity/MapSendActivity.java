/*
 * Abstract screen for picking a place to send as a location. Subclasses supply the map view, the
 * camera move and the view model; this class stacks the map above an address list and resizes it.
 * Selecting an address moves the map and sets isCheckState, so the following moveMapFinish skips
 * one search. Any other finished move searches around the new centre and resets the selection to
 * row 0. sendLocation returns the checked AddressBean under result code SEND_LOCATION, and touches
 * on the list open or fold the map.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.databinding.ActivityMapBinding;
import com.valdator.mchatmessenger.ui.adapter.AddressAdapter;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.MapVmView;
import com.valdator.mchatmessenger.vm.MapSendVm;
import com.valdator.mchatmessenger.widget.DividerItemDecoration;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_map)
public abstract class MapSendActivity extends BaseActivity<ActivityMapBinding>
		implements MapVmView{

	public static Intent getStartIntent(String chatJid, String chatType){
		Intent intent = new Intent();
		intent.putExtra("targetJid", chatJid);
		intent.putExtra("chatType", chatType);
		return intent;
	}

	/**
	 * Passed to setResult as the result code, so callers must compare resultCode against it.
	 */
	public static final int SEND_LOCATION = 5001;
	/**
	 * Fractions of screen height: with a 1920 px screen the map is (int)(1920*0.6)=1152 px open
	 * and (int)(1920*0.45)=864 px folded.
	 */
	private static final double MAP_OPEN_SIZE = 0.6;
	private static final double MAP_FOLD_SIZE = 0.45;

	private MapSendVm mMapVm;
	private AddressAdapter mAddressAdapter;
	private LinearLayoutManager mAddressManager;
	private int mScreenHeight;
	private boolean isOpenMap;
	private boolean isCheckState;
	private int mCheckIndex;

	@Override
	protected void before() {
		super.before();
		// Read before init and after so that openMap has a non-zero height to scale.
		mScreenHeight = getWindowManager().getDefaultDisplay().getHeight();
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// Index 0 puts the map view beneath any other children already in the container.
		mBinding.mapContainer.addView(createMapView(savedInstanceState), 0);
		mMapVm = createMapVm();
		mBinding.setVm(mMapVm);
		mBinding.mapAddress.setOnTouchListener(new AddressListTouch());
		mAddressManager = new LinearLayoutManager(this);
		mBinding.mapAddress.setLayoutManager(mAddressManager);
		mAddressAdapter = new AddressAdapter(this, mMapVm.addresses);
		mBinding.mapAddress.setAdapter(mAddressAdapter);
		mAddressAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				// Tapping the row already checked does nothing, so the map is not moved again.
				if(position == mCheckIndex){
					return;
				}

				// Set before moveMap so that the next moveMapFinish keeps this selection instead
				// of searching again and resetting it to 0.
				isCheckState = true;
				setCheckIndex(position);
				notifyData();
				AddressBean bean = mMapVm.addresses.get(position);
				moveMap(bean.getLatitude(), bean.getLongitude());
			}
		});
		mBinding.mapAddress.addItemDecoration(new DividerItemDecoration(this));
	}

	@Override
	protected void after() {
		super.after();
		// isOpenMap starts false, so this first call always applies the open height.
		openMap();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(isReturn){
			return;
		}
		mMapVm.stopLocation();
	}

	public abstract View createMapView(Bundle savedInstanceState);

	public abstract void moveMap(double latitude, double longitude);

	public abstract MapSendVm createMapVm();

	@Override
	public void notifyData(){
		mAddressAdapter.notifyDataSetChanged();
	}

	/**
	 * The isOpenMap flag makes both foldMap and openMap no-ops when already in that state,
	 * avoiding repeated relayouts on every swipe.
	 */
	public void foldMap(){
		if(isOpenMap){
			isOpenMap = false;
			changeMapSize((int)(mScreenHeight * MAP_FOLD_SIZE));
		}
	}

	public void openMap(){
		if(!isOpenMap){
			isOpenMap = true;
			changeMapSize((int)(mScreenHeight * MAP_OPEN_SIZE));
		}
	}

	private void changeMapSize(int mapHeight){
		ViewGroup.LayoutParams layoutParams = mBinding.mapContainer.getLayoutParams();
		layoutParams.height = mapHeight;
		// Reassigning the layout params is what requests the new layout; changing the height field
		// alone does not.
		mBinding.mapContainer.setLayoutParams(layoutParams);
	}

	public void searchAddress(double latitude, double longitude){
		// New results replace the list, so the selection goes back to the first row.
		setCheckIndex(0);
		mMapVm.searchAddress(latitude, longitude);
	}

	private void setCheckIndex(int checkIndex){
		mCheckIndex = checkIndex;
		mAddressAdapter.setCheckIndex(checkIndex);
	}

	public void moveMapFinish(double latitude, double longitude){
		// The centre is stored on every move, including ones started by tapping a row.
		mMapVm.setMidCoordinate(latitude, longitude);
		if(!isCheckState){
			searchAddress(latitude, longitude);
			openMap();
		}
		isCheckState = false;
	}

	@Override
	public void onSearchSuccess() {
		mBinding.mapLoading.setVisibility(View.GONE);
		mBinding.mapAddress.setVisibility(View.VISIBLE);
		mAddressAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSearchFail() {
		// A failure with addresses already shown keeps the old list; only an empty list falls back
		// to the loading view.
		if(mMapVm.addresses.size() == 0){
			mBinding.mapLoading.setVisibility(View.VISIBLE);
			mBinding.mapAddress.setVisibility(View.GONE);
		}
	}

	public void moveLocation(View v){
		moveMap(mMapVm.getLocationLatitude(), mMapVm.getLocationLongitude());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void sendLocation(View v){
		// A null result (nothing to send at that index) leaves the screen open and shows a prompt
		// instead.
		AddressBean address = mMapVm.getAddress(mCheckIndex);
		if(address != null){
			Intent intent = new Intent();
			intent.putExtra("map", address);
			setResult(SEND_LOCATION, intent);
			finish();
		}else{
			ToastUtils.toast(getString(R.string.send_position));
		}
	}

	private class AddressListTouch implements View.OnTouchListener{
		private float mDownX;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					// Despite its name, mDownX holds the Y coordinate of the press.
					mDownX = event.getY();
					break;
				case MotionEvent.ACTION_UP:
					// Only vertical travel from down to up is used. Downward with the first row
					// visible opens the map. Upward folds it, and loads more if the last row is
					// visible.
					if(event.getY() - mDownX > 0 &&
							mAddressManager.findFirstVisibleItemPosition() == 0){
						openMap();
					}else if(event.getY() - mDownX < 0){
						foldMap();
						// With an empty list both sides are -1, since the layout manager reports
						// NO_POSITION, so an upward swipe still asks for more.
						if(mAddressManager.findLastVisibleItemPosition() == mMapVm.addresses.size() - 1){
							mMapVm.loadMoreAddress();
						}
					}
					break;
			}
			// Returning false lets the list keep handling the gesture and scroll normally.
			return false;
		}
	}
}
