/*
 * Runs the finder tab inside MainActivity, with entries for scan, moments and face-to-face groups.
 * FinderVm holds the moments notice state. It is registered on EventBus only while the tab is
 * resumed and refreshes its notice count on each resume. The FinderView callbacks pass the count
 * and the red-dot flag on to MainActivity. The face-to-face entry is hidden only when the user has
 * the privacy space right and high camouflage mode is on.
 */
package com.galvatra.mliao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.FragmentTabFinderBinding;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.sql.MomentNoticeSql;
import com.galvatra.mliao.ui.activity.CloseRangeGroupActivity;
import com.galvatra.mliao.ui.activity.MainActivity;
import com.galvatra.mliao.ui.activity.MomentsActivity;
import com.galvatra.mliao.ui.activity.ScanActivity;
import com.galvatra.mliao.view.FinderView;
import com.galvatra.mliao.vm.FinderVm;

import de.greenrobot.event.EventBus;

@LayoutId(R.layout.fragment_tab_finder)
public class TabFinderFragment extends BaseFragment<FragmentTabFinderBinding> implements FinderView {

    private MainActivity mActivity;
    private FinderVm mVm;

    @Override
    public void init(Bundle savedInstanceState, View rootView) {
        super.init(savedInstanceState, rootView);
        // Requires the host to be MainActivity, because notifyCount and notifyPush forward to it.
        mActivity = (MainActivity) getActivity();
        mVm = new FinderVm(this);
        mBinding.setVm(mVm);

        setViewClickListener(R.id.fragment_finder_scan);
        setViewClickListener(R.id.fragment_finder_moments_layout);
        setViewClickListener(R.id.fragment_finder_facetoface);
        // Sets the face-to-face visibility once at start; onEventMainThread repeats the check
        // later.
        initViewStatus();
    }

    private void initViewStatus(){
        if(AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                && AdvanceFunctionManager.getInstance().isHighCamouflageMode()){
            mBinding.fragmentFinderFacetoface.setVisibility(View.GONE);
        }else{
            mBinding.fragmentFinderFacetoface.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.fragment_finder_scan) {
            ScanActivity.startScan(getActivity());
        } else if (v.getId() == R.id.fragment_finder_moments_layout) {
            // Clears the red dot, the view model flag and the stored notice pushes for the current
            // jid before opening moments, so the dot stays off on return.
            notifyPush(false);//关闭红点
            mVm.isShowNotice.set(false);
            MomentNoticeSql.deleteNoticePush(Variables.getInstance().getJid());
            startActivity(new Intent(getActivity(), MomentsActivity.class));
        }else if(v.getId() == R.id.fragment_finder_facetoface){
            startActivity(new Intent(mActivity, CloseRangeGroupActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the calls paired, so the view model
        // gets events only while the tab is visible.
        EventBus.getDefault().register(mVm);
        mVm.refreshMomentNoticeCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(mVm);
    }

    @Override
    public void notifyCount(int count) {
        mActivity.setMomentNoticeCount(count);
    }

    @Override
    public void notifyPush(boolean isShow) {
        mActivity.setMomentNotice(isShow);
    }

    public void onEventMainThread(AdvanceFunctionEvent event) {
        // Types 1 and 2 recheck the face-to-face visibility; every other type is ignored.
        switch (event.getType()){
            case 1:
            case 2:
                initViewStatus();
                break;
            default:
                break;
        }
    }

}
