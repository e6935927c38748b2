/*
 * Shows a grid of faces passed in through arguments and forwards each tap to the hosting
 * ChatActivity, either inserting the face or deleting the last input, while recording inserted
 * faces in an activity-scoped MsgFuncFaceVm history. The face list survives recreation by being
 * written back in onSaveInstanceState and read from the saved bundle in onCreate.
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

import java.util.ArrayList;

@LayoutId(R.layout.fragment_face)
public class FaceFragment extends BaseFragment {
	private static final String FACE_LIST = "faceList";
	private ChatActivity mActivity;
	private Face2Adapter mCommonAdapter;
	private ArrayList<String> mFaceList;
	protected MsgFuncFaceVm mVm;

	public FaceFragment() {

	}

	/**
	 * Builds the arguments the fragment expects; onCreate reads the list under the same key.
	 */
	public static Bundle startBundle(ArrayList<String> data) {
		Bundle args = new Bundle();
		args.putStringArrayList(FACE_LIST, data);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity must be a ChatActivity, or this cast throws.
		mActivity = (ChatActivity) getActivity();
		mVm = ViewModelProviders.of(getActivity()).get(MsgFuncFaceVm.class);
		Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
		mFaceList = bundle.getStringArrayList(FACE_LIST);

		mCommonAdapter = new Face2Adapter(mActivity, mFaceList);
		mCommonAdapter.setChildClickListener((parent, childView, position) -> {
			clickFace(mCommonAdapter.getItemData(position));
		});
	}

	@Override
	public void init(Bundle savedInstanceState, View root) {
		super.init(savedInstanceState, root);
		RecyclerView commonView = (RecyclerView) root.findViewById(R.id.func_face_common);
		commonView.setLayoutManager(createFaceLayoutManager());
		commonView.setAdapter(mCommonAdapter);
	}

	/**
	 * Seven columns by default; subclasses override it, and FaceFirstFragment uses four.
	 */
	public RecyclerView.LayoutManager createFaceLayoutManager() {
		return new GridLayoutManager(mActivity, 7, LinearLayoutManager.VERTICAL, false);
	}

	// "-1" is the delete key
	public void clickFace(String text) {
		if ("-1".equals(text)) {
			mActivity.deleteLast();
		} else {
			mActivity.addFace(text);
			mVm.addHisFace(text);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Keeps the list so a recreated fragment reads it from savedInstanceState instead of the
		// arguments.
		outState.putStringArrayList(FACE_LIST, mFaceList);
		super.onSaveInstanceState(outState);
	}
}
