/*
 * Shows faces in a paged ViewPager, one category at a time, with a row of dots marking the current
 * page. For each category, the face strings come from a raw resource through the activity-scoped
 * MsgFuncFaceVm. getFaceFragment splits them into page fragments and caches the result per
 * resource id. onCreate builds the adapter with the head category, and init wires the pager, the
 * dots and the category RadioGroup. Picking a category swaps the adapter data and rebuilds the
 * dots, and the page-change listener keeps the checked dot in step with the pager.
 */
package com.galvatra.mliao.ui.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.adapter.Face2PageAdapter;
import com.galvatra.mliao.vm.MsgFuncFaceVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

@LayoutId(R.layout.fragment_msg_func_face)
public class MsgFuncFaceFragment extends BaseFragment {
    /**
     * Each method first asks PatchProxy.isSupport whether this static redirect takes the call; if
     * it does, the call is dispatched there and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = MsgFuncFaceFragment.class.getSimpleName();

    /**
     * Page 0 holds at most 11 faces and every later page at most 20.
     */
    private static final int PAGE_SIZE = 20;
    private static final int FIRST_PAGE_SIZE = 11;

    /**
     * Holds page fragments per raw resource id and is filled lazily; a category is built once, and
     * its same Fragment instances are reused when it is picked again.
     */
    private SparseArray<ArrayList<Fragment>> mFaceMap = new SparseArray<>();

    private Face2PageAdapter mAdapter;
    private MsgFuncFaceVm mVm;
    private RadioGroup mPagePoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6873, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6873, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so it is shared with anything else in that
        // activity that asks for the same class.
        mVm = ViewModelProviders.of(getActivity()).get(MsgFuncFaceVm.class);
        // The adapter is built here, before any view exists, with the head category; init only
        // attaches it. It uses the child fragment manager, so the page fragments belong to this
        // fragment.
        ArrayList<Fragment> fragmentList = getFaceFragment(R.raw.head);
        mAdapter = new Face2PageAdapter(getChildFragmentManager(), fragmentList);
    }

    @Override
    public void init(Bundle savedInstanceState, View parentView) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parentView}, this, changeQuickRedirect, false, 6874, new Class[]{Bundle.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState, parentView}, this, changeQuickRedirect, false, 6874, new Class[]{Bundle.class, View.class}, Void.TYPE);
            return;
        }
        super.init(savedInstanceState, parentView);
        ViewPager facePager = parentView.findViewById(R.id.func_face_pager);
        facePager.addOnPageChangeListener(mPageChangeListener);
        facePager.setAdapter(mAdapter);
        mPagePoint = this.parentView.findViewById(R.id.func_face_pager_point);
        // Creates one dot per page with the first checked; with zero pages the dot row is empty.
        initPagePoint(mAdapter.getCount());

        RadioGroup radioGroup = parentView.findViewById(R.id.func_face_item);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (PatchProxy.isSupport(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 6878, new Class[]{RadioGroup.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 6878, new Class[]{RadioGroup.class, int.class}, Void.TYPE);
                    return;
                }
                ArrayList<Fragment> faceList = null;
                // Each category button maps to its raw resource; an id not listed leaves faceList
                // null, and the pager stays as it is.
                switch (checkedId) {
                    case R.id.func_face_animal:
                        faceList = getFaceFragment(R.raw.animal);
                        break;
                    case R.id.func_face_country:
                        faceList = getFaceFragment(R.raw.country);
                        break;
                    case R.id.func_face_food:
                        faceList = getFaceFragment(R.raw.food);
                        break;
                    case R.id.func_face_head:
                        faceList = getFaceFragment(R.raw.head);
                        break;
                    case R.id.func_face_person:
                        faceList = getFaceFragment(R.raw.person);
                        break;
                    case R.id.func_face_sports:
                        faceList = getFaceFragment(R.raw.sports);
                        break;
                    case R.id.func_face_symbol:
                        faceList = getFaceFragment(R.raw.symbol);
                        break;
                    case R.id.func_face_travel:
                        faceList = getFaceFragment(R.raw.tarvel);
                        break;
                    case R.id.func_face_weather:
                        faceList = getFaceFragment(R.raw.weather);
                        break;
                }
                if (faceList != null) {
                    // The dots are rebuilt for the new page count before the data swap, and
                    // initPagePoint checks the first dot.
                    initPagePoint(faceList.size());
                    mAdapter.setData(faceList);
                    mAdapter.notifyDataSetChanged();
                    // Same rule as on first show: with two or more pages the pager moves to index
                    // 1, and with one page it stays at 0.
                    if (mAdapter.getCount() > 1 && facePager.getCurrentItem() != 1) {
                        facePager.setCurrentItem(1);
                    }
                }
            }
        });
        // With at least two pages the pager opens on index 1, the second page, rather than 0.
        if (mAdapter.getCount() > 1 && facePager.getCurrentItem() != 1) {
            facePager.setCurrentItem(1);
        }
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 6879, new Class[]{int.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{position}, this, changeQuickRedirect, false, 6879, new Class[]{int.class}, Void.TYPE);
                return;
            }
            // mPagePoint is null until init finds it, and getChildAt returns null for a position
            // with no dot, so both cases are skipped. Checking one button in the RadioGroup
            // unchecks the previous one.
            if (mPagePoint != null) {
                View childAt = mPagePoint.getChildAt(position);
                if (childAt != null) {
                    RadioButton rb = (RadioButton) childAt;
                    rb.setChecked(true);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void initPagePoint(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 6875, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{size}, this, changeQuickRedirect, false, 6875, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // The old dots are cleared first, so switching to a category with fewer pages leaves no
        // extra dots.
        mPagePoint.removeAllViews();
        Activity activity = getActivity();
        RadioButton first = null;
        for (int i = 0; i < size; i++) {
            RadioButton rb = new RadioButton(activity);
            if (first == null) {
                first = rb;
            }
            // The dots are display-only: they cannot be clicked, and each has 8 px of padding on
            // every side.
            rb.setClickable(false);
            rb.setButtonDrawable(R.drawable.slt_album_index);
            rb.setPadding(8, 8, 8, 8);
            mPagePoint.addView(rb);
        }
        // first stays null when size is 0, so then no dot is checked.
        if (first != null) {
            first.setChecked(true);
        }
    }

    private ArrayList<Fragment> getFaceFragment(@RawRes int rawId) {
        ArrayList<Fragment> fragmentList;
        if (PatchProxy.isSupport(new Object[]{rawId}, this, changeQuickRedirect, false, 6876, new Class[]{int.class}, ArrayList.class)) {
            return (ArrayList<Fragment>) PatchProxy.accessDispatch(new Object[]{rawId}, this, changeQuickRedirect, false, 6876, new Class[]{int.class}, ArrayList.class);
        } else {
            // A hit returns the cached list as is; only a miss loads the strings from the view
            // model and builds the pages.
            fragmentList = mFaceMap.get(rawId);
            if (fragmentList == null) {
                ArrayList<String> faceList = mVm.getFaceList(getActivity(), rawId);
                fragmentList = getFaceFragment(faceList);
                mFaceMap.put(rawId, fragmentList);
            }
        }
        return fragmentList;
    }

    private ArrayList<Fragment> getFaceFragment(@NonNull ArrayList<String> faceList) {
        ArrayList<Fragment> list;
        if (PatchProxy.isSupport(new Object[]{faceList}, this, changeQuickRedirect, false, 6877, new Class[]{ArrayList.class}, ArrayList.class)) {
            return (ArrayList<Fragment>) PatchProxy.accessDispatch(new Object[]{faceList}, this, changeQuickRedirect, false, 6877, new Class[]{ArrayList.class}, ArrayList.class);
        } else {
            // An empty faceList gives pageCount 0 and an empty result, so the adapter then has no
            // pages.
            int total = faceList.size();
            int pageCount = 0;
            // Worked counts: 0 faces give no pages, 1 to 11 give 1, 12 to 31 give 2, and 32 give 3
            // ((32 - 11 + 19) / 20 + 1).
            if (total <= 0) {
                pageCount = 0;
            } else if (total <= FIRST_PAGE_SIZE) {
                pageCount = 1;
            } else {
                pageCount = (total - FIRST_PAGE_SIZE + PAGE_SIZE - 1) / PAGE_SIZE + 1;
            }
            // Faces are cut by index: page 0 takes 0 to 10, and page i takes up to 20 starting at
            // (i - 1) * 20 + 11. With 32 faces, page 1 takes 11 to 30 and page 2 only 31.
            list = new ArrayList<>(pageCount);
            for (int i = 0; i < pageCount; i++) {
                ArrayList<String> faceStringList = new ArrayList<>();
                if (i == 0) {
                    for (int j = 0; j < total && j < FIRST_PAGE_SIZE; j++) {
                        faceStringList.add(faceList.get(j));
                    }
                } else {
                    int startIndex = (i - 1) * PAGE_SIZE + FIRST_PAGE_SIZE;
                    for (int j = startIndex; j < total && j < startIndex + PAGE_SIZE; j++) {
                        faceStringList.add(faceList.get(j));
                    }
                }
                // Every page list, even a short last one, ends with one extra "-1" entry after its
                // faces, so a page of 11 faces carries 12 strings.
                faceStringList.add("-1");
                FaceFragment faceFragment;
                // Only page 0 uses FaceFirstFragment; both kinds get their strings through
                // FaceFragment.startBundle.
                if (i == 0) {
                    faceFragment = new FaceFirstFragment();
                } else {
                    faceFragment = new FaceFragment();
                }
                faceFragment.setArguments(FaceFragment.startBundle(faceStringList));
                list.add(faceFragment);
            }
        }
        return list;
    }
}
