/*
 * Emoji panel page that shows a list of face strings in a grid and forwards taps to the hosting
 * ChatActivity. The list arrives in arguments built by startBundle and is written back into
 * instance state, so a recreated fragment rebuilds the same adapter. The string "-1" deletes the
 * last input; any other face is inserted and recorded as history in the activity-scoped
 * MsgFuncFaceVm.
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

import java.util.ArrayList;

@LayoutId(R.layout.fragment_face)
public class FaceFragment extends BaseFragment {

    private static final String FACE_LIST = "faceList";

    public static Bundle startBundle(ArrayList<String> list) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(FACE_LIST, list);
        return bundle;
    }

    private ChatActivity mActivity;
    private Face2Adapter mCommonAdapter;

    private ArrayList<String> mFaceList;
    protected MsgFuncFaceVm mVm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host activity to be a ChatActivity.
        mActivity = (ChatActivity) getActivity();
        mVm = new ViewModelProvider(getActivity()).get(MsgFuncFaceVm.class);
        // After recreation the saved state is read instead of the arguments; both use the
        // FACE_LIST key, so either path gives the list from startBundle or onSaveInstanceState.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        mFaceList = bundle.getStringArrayList(FACE_LIST);
        mCommonAdapter = new Face2Adapter(mActivity, mFaceList);
        mCommonAdapter.setChildClickListener((parent, view, position) -> clickFace(mCommonAdapter.getItemData(position)));
    }

    @Override
    protected void init(Bundle savedInstanceState, View mRootView) {
        super.init(savedInstanceState, mRootView);

        RecyclerView mCommon = mRootView.findViewById(R.id.func_face_common);
        mCommon.setLayoutManager(createFaceLayoutManager());
        mCommon.setAdapter(mCommonAdapter);

    }

    /**
     * Seven columns by default; subclasses return their own manager, which init applies to the
     * common grid.
     */
    protected RecyclerView.LayoutManager createFaceLayoutManager() {
        return new GridLayoutManager(mActivity, 7, RecyclerView.VERTICAL, false);
    }

    protected void clickFace(String face) {
        if ("-1".equals(face)) { // 退格
            mActivity.deleteLast();
        } else {
            mActivity.addFace(face);
            // Only real faces reach the history, so the "-1" entry never appears there.
            mVm.addHisFace(face);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the list so onCreate can rebuild the adapter from saved state when the fragment
        // is recreated.
        outState.putStringArrayList(FACE_LIST, mFaceList);
        super.onSaveInstanceState(outState);
    }
}
