/*
 * Emoji panel page that adds a recently used section to FaceFragment. Besides the common grid
 * built by the superclass, it shows the history list held by the activity-scoped MsgFuncFaceVm in
 * a three-column grid and reloads that grid after every tap on a face other than "-1". The common
 * grid is switched to four columns through createFaceLayoutManager.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.activity.ChatActivity;
import com.valdator.mchatmessenger.ui.adapter.Face2Adapter;
import com.valdator.mchatmessenger.vm.MsgFuncFaceVm;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.fragment_face_first)
public class FaceFirstFragment extends FaceFragment {
    private ChatActivity mActivity;
    private MsgFuncFaceVm mVm;
    private Face2Adapter mHisAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (ChatActivity) getActivity();
        // Scoped to the activity, so this is the same view model instance the superclass obtained
        // and updates through addHisFace.
        mVm = new ViewModelProvider(getActivity()).get(MsgFuncFaceVm.class);
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        // 历史表情列表
        mHisAdapter = new Face2Adapter(mActivity, mVm.getHistoricalList());
        // Taps in the history grid go through the same clickFace override, so picking a recent
        // face also refreshes the history.
        mHisAdapter.setChildClickListener((parent, view, position) -> clickFace(mHisAdapter.getItemData(position)));
    }

    @Override
    protected void init(Bundle savedInstanceState, View mRootView) {
        super.init(savedInstanceState, mRootView);

        RecyclerView mHistory = mRootView.findViewById(R.id.func_face_historical);
        // The history grid uses three columns, set here rather than through
        // createFaceLayoutManager, which only shapes the common grid.
        mHistory.setLayoutManager(new GridLayoutManager(mActivity, 3, RecyclerView.VERTICAL, false));
        mHistory.setAdapter(mHisAdapter);
    }

    @Override
    protected RecyclerView.LayoutManager createFaceLayoutManager() {
        // Called from FaceFragment.init, replacing its seven-column default.
        return new GridLayoutManager(mActivity, 4, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void clickFace(String face) {
        super.clickFace(face);
        if (!"-1".equals(face)) { // 刷新历史
            // super.clickFace has already recorded the face with addHisFace, so the reloaded list
            // includes it.
            mHisAdapter.setData(mVm.getHistoricalList());
            mHisAdapter.notifyDataSetChanged();
        }
    }
}
