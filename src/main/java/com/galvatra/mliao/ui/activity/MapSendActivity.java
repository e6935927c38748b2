/*
 * Abstract screen for choosing and sending a location. Subclasses supply the map view, the
 * MapSendVm and the way the camera moves, while this class manages the list of nearby addresses
 * below the map. The map container switches between 60% and 45% of the screen height. A finished
 * map move goes through moveMapFinish, which searches around the new centre unless the move came
 * from tapping a list row. The search button opens MapSearchActivity, and the address it returns
 * moves the map. sendLocation returns the checked AddressBean under "map" with result code 5001.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.databinding.ActivityMapBinding;
import com.galvatra.mliao.ui.adapter.AddressAdapter;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.MapVmView;
import com.galvatra.mliao.vm.MapSendVm;
import com.galvatra.mliao.widget.DividerItemDecoration;

/**
 * 位置发送页面
 *
 */
@LayoutId(R.layout.activity_map)
public abstract class MapSendActivity extends BaseActivity<ActivityMapBinding> implements MapVmView {
    /**
     * Result code set by sendLocation.
     */
    public static final int SEND_LOCATION = 5001;

    private MapSendVm mMapVm;
    /**
     * Tracks the current map size so that openMap and foldMap resize only on a real change. It
     * starts false, so the first openMap always resizes.
     */
    private boolean isOpenMap;
    /**
     * Set when a row tap moves the map, so that the next moveMapFinish keeps the tapped row
     * checked instead of searching again. It is cleared after each moveMapFinish.
     */
    private boolean isCheckState;
    /**
     * Screen height in pixels. openMap and foldMap scale this value, so while it is 0 they would
     * set the height to 0.
     */
    private int mScreenHeight;
    private AddressAdapter mAddressAdapter;
    private LinearLayoutManager mAddressManager;
    /**
     * Index into mMapVm.addresses of the checked row, mirrored in the adapter. It starts at 0.
     */
    private int mCheckIndex;

    /**
     * Fractions of the screen height. For example, on a 1920 px screen the folded map is
     * (int)(1920*0.45)=864 px and the open map is 1152 px.
     */
    private static final double MAP_FOLD_SIZE = 0.45;
    private static final double MAP_OPEN_SIZE = 0.6;

    /**
     * The intent names no target class, so the caller must set one, and it has to be a concrete
     * subclass because this class is abstract.
     */
    public static Intent getStartIntent(String targetJid, String chatType) {
        Intent intent = new Intent();
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("chatType", chatType);
        return intent;
    }

    @Override
    public void before() {
        super.before();
        mScreenHeight = getWindowManager().getDefaultDisplay().getHeight();
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Added as the first child of mapContainer, ahead of any children that come from the
        // layout.
        mBinding.mapContainer.addView(createMapView(savedInstanceState), 0);
        mMapVm = createMapVm();
        mBinding.setVm(mMapVm);
        // AddressListTouch returns false, so the list still scrolls normally.
        mBinding.mapAddress.setOnTouchListener(new AddressListTouch());
        mAddressManager = new LinearLayoutManager(this);
        mBinding.mapAddress.setLayoutManager(mAddressManager);
        mAddressAdapter = new AddressAdapter(this, mMapVm.addresses);
        mBinding.mapAddress.setAdapter(mAddressAdapter);
        mAddressAdapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Tapping the row that is already checked does nothing, so the map does not move
                // again.
                if (position != mCheckIndex) {
                    // Set before moveMap, so that a moveMapFinish for this move skips the reverse
                    // address search, which would reset the check to row 0 and replace the list.
                    isCheckState = true;
                    setCheckIndex(position);
                    notifyData();
                    AddressBean addressBean = mMapVm.addresses.get(position);
                    moveMap(addressBean.getLatitude(), addressBean.getLongitude());
                }
            }
        });
        mBinding.mapAddress.addItemDecoration(new DividerItemDecoration(this));
    }

    @Override
    public void after() {
        super.after();
        // Opens the map to 60% when the screen starts.
        openMap();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isReturn comes from the base class. Location updates are stopped only when it is false.
        if (!isReturn) {
            mMapVm.stopLocation();
        }
    }

    public abstract View createMapView(@Nullable Bundle savedInstanceState);

    public abstract MapSendVm createMapVm();

    public abstract void moveMap(double latitude, double longitude);

    /**
     * Refreshes the rows without changing the visibility of the loading view or the list, unlike
     * onSearchSuccess.
     */
    public void notifyData() {
        mAddressAdapter.notifyDataSetChanged();
    }

    /**
     * 折叠地图
     */
    public void foldMap() {
        if (isOpenMap) {
            isOpenMap = false;
            changeMapSize((int) (mScreenHeight * MAP_FOLD_SIZE));
        }
    }

    /**
     * 打开地图
     */
    public void openMap() {
        if (!isOpenMap) {
            isOpenMap = true;
            changeMapSize((int) (mScreenHeight * MAP_OPEN_SIZE));
        }
    }

    /**
     * Changes the existing LayoutParams and sets them again, so only the height changes and the
     * container is laid out anew.
     */
    private void changeMapSize(int height) {
        ViewGroup.LayoutParams lp = mBinding.mapContainer.getLayoutParams();
        lp.height = height;
        mBinding.mapContainer.setLayoutParams(lp);
    }

    public void searchAddress(double latitude, double longitude) {
        // Each new centre checks the first result by default. The index is set before the VM fills
        // the list.
        setCheckIndex(0);
        mMapVm.searchAddress(latitude, longitude);
    }

    private void setCheckIndex(int index) {
        mCheckIndex = index;
        mAddressAdapter.setCheckIndex(index);
    }

    public void moveMapFinish(double latitude, double longitude) {
        // The centre is stored on every move, including moves from row taps.
        mMapVm.setMidCoordinate(latitude, longitude);
        // Example: tapping row 3 sets isCheckState and checks row 3, so this call skips the search
        // and then clears the flag. A later drag of the map searches again and checks row 0.
        if (!isCheckState) {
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
        // The loading view replaces the list only when there are no rows to keep. A failed search
        // with rows already present leaves the list visible.
        if (mMapVm.addresses.size() == 0) {
            mBinding.mapLoading.setVisibility(View.VISIBLE);
            mBinding.mapAddress.setVisibility(View.GONE);
        }
    }

    public void moveLocation(View view) {
        // Moves the map to the device location held by the VM.
        moveMap(mMapVm.getLocationLatitude(), mMapVm.getLocationLongitude());
    }

    public void toSearch(View view) {
        MapSearchActivity.start(this, MapSearchActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Because isCheckState is false here, the move searches
        // addresses around the chosen point once it finishes.
        if (resultCode == MapSearchActivity.RESULT_SUCCESS) {
            AddressBean address = (AddressBean) data.getSerializableExtra("address");
            if (address != null) {
                moveMap(address.getLatitude(), address.getLongitude());
            }
        }
    }

    public void sendLocation(View view) {
        // When getAddress gives null, a toast asks the user to choose a position and the screen
        // stays open.
        AddressBean address = mMapVm.getAddress(mCheckIndex);
        if (address != null) {
            Intent intent = new Intent();
            intent.putExtra("map", address);
            setResult(SEND_LOCATION, intent);
            finish();
        } else {
            ToastUtils.toast(getString(R.string.send_position));
        }
    }

    /**
     * On release, a downward move with the first row visible opens the map. An upward move folds
     * it and loads more when the last row is visible. A zero move does neither.
     */
    private class AddressListTouch implements View.OnTouchListener {
        /**
         * Holds the Y coordinate recorded at ACTION_DOWN.
         */
        private float mDownX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A positive difference means the finger moved down. For example, down at 800
                    // and up at 950 gives +150, which opens the map if row 0 is visible. Up at 600
                    // gives -200, which folds it.
                    if (event.getY() - mDownX > 0
                            && mAddressManager.findFirstVisibleItemPosition() == 0) {
                        openMap();
                    } else if (event.getY() - mDownX < 0) {
                        foldMap();
                        // Asks the VM for more rows only when the last loaded row is on screen.
                        if (mAddressManager.findLastVisibleItemPosition() == mMapVm.addresses.size() - 1) {
                            mMapVm.loadMoreAddress();
                        }
                    }
                    break;
            }
            // Returns false, so the RecyclerView still gets the event and scrolls.
            return false;
        }
    }
}
