/*
 * Shows the discovery tab with entries for scanning, moments and face-to-face groups. FinderVm
 * receives this fragment as its FinderView and reports moment notice counts and push visibility
 * back, which the fragment forwards to MainActivity. The view model is on EventBus only between
 * onResume and onPause, and the notice count is refreshed on each resume. Opening moments clears
 * the notice indicators and stored pushes first.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.FragmentTabFinderBinding;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.sql.MomentNoticeSql;
import com.valdator.mchatmessenger.ui.activity.CloseRangeGroupActivity;
import com.valdator.mchatmessenger.ui.activity.MainActivity;
import com.valdator.mchatmessenger.ui.activity.MomentsActivity;
import com.valdator.mchatmessenger.ui.activity.ScanActivity;
import com.valdator.mchatmessenger.view.FinderView;
import com.valdator.mchatmessenger.vm.FinderVm;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.fragment_tab_finder)
public class TabFinderFragment extends BaseFragment<FragmentTabFinderBinding> implements FinderView {

    private FinderVm mVm;
    private MainActivity mActivity;

    @Override
    protected void init(Bundle savedInstanceState, View parent) {
        super.init(savedInstanceState, parent);
        // The host must be a MainActivity, or this cast throws ClassCastException; notifyCount and
        // notifyPush both rely on it.
        mActivity = (MainActivity) getActivity();
        mVm = new FinderVm(this);
        mBinding.setVm(mVm);
        setViewClickListener(R.id.fragment_finder_scan);
        setViewClickListener(R.id.fragment_finder_moments_layout);
        setViewClickListener(R.id.fragment_finder_facetoface);
        // Visibility is decided once here, so a later change to the privacy or camouflage state is
        // not reflected until init runs again.
        initViewStatus();
    }

    private void initViewStatus() {
        // The face-to-face entry hides only when both conditions hold; if either is false it stays
        // visible.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && AdvanceFunctionManager.getInstance().isHighCamouflageMode()) {
            mBinding.fragmentFinderFacetoface.setVisibility(View.GONE);
        } else {
            mBinding.fragmentFinderFacetoface.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.fragment_finder_scan) {
            ScanActivity.startScan(getActivity());
        } else if (v.getId() == R.id.fragment_finder_moments_layout) {
            // Clears the push indicator in the activity, the view model flag and the stored notice
            // pushes for the current jid before moments opens.
            notifyPush(false);
            mVm.isShowNotice.set(false);
            MomentNoticeSql.deleteNoticePush(Variables.getInstance().getJid());
            startActivity(new Intent(getActivity(), MomentsActivity.class));
        } else if (v.getId() == R.id.fragment_finder_facetoface) {
            startActivity(new Intent(mActivity, CloseRangeGroupActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration pairs with the unregister in onPause; the refresh picks up notices that
        // arrived while the view model was unregistered.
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
        // Count from the view model is shown by the activity, not by this fragment's layout.
        mActivity.setMomentNoticeCount(count);
    }

    @Override
    public void notifyPush(boolean visibility) {
        mActivity.setMomentNotice(visibility);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent event) {
        event.getType();
    }
}
