/*
 * Face picker that adds a three-column grid of recently used faces, read from the activity-scoped
 * MsgFuncFaceVm shared with the parent, and narrows the common grid to four columns.
 */
package com.galvatra.mliao.ui.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.activity.ChatActivity;
import com.galvatra.mliao.ui.adapter.Face2Adapter;
import com.galvatra.mliao.vm.MsgFuncFaceVm;

@LayoutId(R.layout.fragment_face_first)
public class FaceFirstFragment extends FaceFragment {
	private ChatActivity mActivity;
	private Face2Adapter mHisAdapter;
	private MsgFuncFaceVm mVm;

	public FaceFirstFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = (ChatActivity) getActivity();
		mVm = ViewModelProviders.of(getActivity()).get(MsgFuncFaceVm.class);
		Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;

		// The history adapter starts from the view model's list and is refilled from it after each
		// face click.
		mHisAdapter = new Face2Adapter(mActivity, mVm.getHistoricalList());
		mHisAdapter.setChildClickListener((parent, childView, position) -> {
			clickFace(mHisAdapter.getItemData(position));
		});
	}

	@Override
	public void init(Bundle savedInstanceState, View root) {
		// The parent's init builds the common grid through the overridden createFaceLayoutManager.
		super.init(savedInstanceState, root);
		RecyclerView historicalView = (RecyclerView) root.findViewById(R.id.func_face_historical);
		historicalView.setLayoutManager(new GridLayoutManager(mActivity, 3, LinearLayoutManager.VERTICAL, false));
		historicalView.setAdapter(mHisAdapter);
	}

	@Override
	public RecyclerView.LayoutManager createFaceLayoutManager() {
		return new GridLayoutManager(mActivity, 4, LinearLayoutManager.VERTICAL, false);
	}

	@Override
	public void clickFace(String face) {
		// The parent records the face in the view model's history first, so the list read next
		// already includes it; the delete key leaves history unchanged and skips the refresh.
		super.clickFace(face);
		if (!"-1".equals(face)) {
			mHisAdapter.setData(mVm.getHistoricalList());
			mHisAdapter.notifyDataSetChanged();
		}
	}
}
