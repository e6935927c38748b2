/*
 * Face picker that splits a category's face list into pages, with each page held by its own
 * fragment, and shows them in a ViewPager with a row of radio-button page dots. Each category's
 * list is loaded from a raw resource through an activity-scoped ViewModel and cached by resource
 * id. Selecting a category tab swaps the adapter's pages and rebuilds the dots, and the
 * page-change listener keeps the checked dot in step with the visible page.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.adapter.Face2PageAdapter;
import com.valdator.mchatmessenger.vm.MsgFuncFaceVm;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;

@LayoutId(R.layout.fragment_msg_func_face)
public class MsgFuncFaceFragment extends BaseFragment {
    private final static String TAG = "MsgFuncFaceFragment";

    /**
     * The first page takes at most 11 faces and later pages at most 20; every page then gets one
     * extra "-1" entry.
     */
    private final static int FIRST_PAGE_SIZE = 11;
    private final static int PAGE_SIZE = 20;

    private MsgFuncFaceVm mVm;

    /**
     * Page lists keyed by raw resource id, so switching back to a category reuses the fragments
     * built for it.
     */
    private SparseArray<ArrayList<Fragment>> mFaceMap = new SparseArray<>();

    private Face2PageAdapter mAdapter;

    private RadioGroup mPagePoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity can share the instance;
        // it must exist before getFaceFragment is called on the next line.
        mVm = new ViewModelProvider(getActivity()).get(MsgFuncFaceVm.class);
        // Builds the head category's pages up front, so the adapter already has pages when init
        // attaches it.
        ArrayList<Fragment> faceFragment = getFaceFragment(R.raw.head);
        mAdapter = new Face2PageAdapter(getChildFragmentManager(), faceFragment);
    }

    @Override
    protected void init(Bundle savedInstanceState, View parentView) {
        super.init(savedInstanceState, parentView);
        ViewPager mViewPager = (ViewPager) parentView.findViewById(R.id.func_face_pager);
        // The listener is added before the adapter and before mPagePoint is assigned, which is why
        // onPageSelected checks for null.
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mViewPager.setAdapter(mAdapter);

        mPagePoint = (RadioGroup) parentView.findViewById(R.id.func_face_pager_point);
        initPagePoint(mAdapter.getCount());

        RadioGroup mFaceTopGroup = (RadioGroup) parentView.findViewById(R.id.func_face_item);
        mFaceTopGroup.setOnCheckedChangeListener((group, checkedId) -> {
            ArrayList<Fragment> fragmentList;
            switch (checkedId) {
                case R.id.func_face_head: {
                    fragmentList = getFaceFragment(R.raw.head);
                    break;
                }
                case R.id.func_face_person: {
                    fragmentList = getFaceFragment(R.raw.person);
                    break;
                }
                case R.id.func_face_weather: {
                    fragmentList = getFaceFragment(R.raw.weather);
                    break;
                }
                case R.id.func_face_animal: {
                    fragmentList = getFaceFragment(R.raw.animal);
                    break;
                }
                case R.id.func_face_food: {
                    fragmentList = getFaceFragment(R.raw.food);
                    break;
                }
                case R.id.func_face_travel: {
                    fragmentList = getFaceFragment(R.raw.tarvel);
                    break;
                }
                case R.id.func_face_sports: {
                    fragmentList = getFaceFragment(R.raw.sports);
                    break;
                }
                case R.id.func_face_symbol: {
                    fragmentList = getFaceFragment(R.raw.symbol);
                    break;
                }
                case R.id.func_face_country: {
                    fragmentList = getFaceFragment(R.raw.country);
                    break;
                }
                default: {
                    fragmentList = null;
                }
            }
            // An unknown checked id leaves the current pages and dots unchanged.
            if (fragmentList == null) {
                return;
            }

            // Dots are rebuilt with the first one checked before the data swap; the move to index
            // 1 below then checks the second dot through onPageSelected.
            initPagePoint(fragmentList.size());

            mAdapter.setData(fragmentList);
            mAdapter.notifyDataSetChanged();

            // With more than one page the pager moves to index 1; for example, 3 pages show the
            // second page. A single page stays at index 0.
            if (mAdapter.getCount() > 1 && mViewPager.getCurrentItem() != 1) {
                mViewPager.setCurrentItem(1);
            }
        });

        if (mAdapter.getCount() > 1 && mViewPager.getCurrentItem() != 1) {
            mViewPager.setCurrentItem(1);
        }
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (mPagePoint == null) {
                return;
            }
            // getChildAt returns null for a position without a dot, so that case is skipped.
            View v = mPagePoint.getChildAt(position);
            if (v != null) {
                ((RadioButton) v).setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * Replaces every dot with one non-clickable button per page; 0 pages leaves the group empty
     * and nothing checked.
     */
    private void initPagePoint(int page) {
        RadioButton firstButton = null;
        mPagePoint.removeAllViews();
        FragmentActivity context = getActivity();
        for (int i = 0; i < page; i++) {
            RadioButton radioButton = new RadioButton(context);
            if (firstButton == null) {
                firstButton = radioButton;
            }
            radioButton.setClickable(false);
            radioButton.setButtonDrawable(R.drawable.slt_album_index);
            radioButton.setPadding(8, 8, 8, 8);
            mPagePoint.addView(radioButton);
        }

        if (firstButton != null) {
            firstButton.setChecked(true);
        }
    }


    private ArrayList<Fragment> getFaceFragment(int res) {
        // A cached list is returned as the same instance, so its fragments are reused rather than
        // rebuilt.
        ArrayList<Fragment> fragmentList = mFaceMap.get(res);
        if (fragmentList != null) {
            return fragmentList;
        }
        fragmentList = getFaceFragment(mVm.getFaceList(getActivity(), res));
        mFaceMap.put(res, fragmentList);
        return fragmentList;
    }

    private ArrayList<Fragment> getFaceFragment(ArrayList<String> src) {
        //图片列表的总长度
        int fullSize = src.size();
        int pageSize;
        // Example: 40 faces give 29 after the first page, which fill 2 more pages, so 3 pages. 11
        // or fewer give one page, and none gives no pages.
        if (fullSize <= 0) {//无图片
            pageSize = 0;
        } else if (fullSize <= FIRST_PAGE_SIZE) {//只有一页
            pageSize = 1;
        } else {//有若干页
            //由于第一页比较特别，所以需要计算一番
            int lastPageSize = fullSize - FIRST_PAGE_SIZE;
            // Ceiling division of the faces left after the first page; for example, 31 faces leave
            // 20, and (20 + 19) / 20 = 1 extra page, so 2 pages.
            int restPageNumber = (lastPageSize + PAGE_SIZE - 1) / PAGE_SIZE;
            pageSize = restPageNumber + 1;
        }

        ArrayList<Fragment> fragmentList = new ArrayList<>(pageSize);

        int faceListIndex = 0;
        for (int i = 0; i < pageSize; i++) {
            //构造一页的数据
            ArrayList<String> faceList = new ArrayList<>();
            if (i == 0) {//第一页比较特殊
                while (faceListIndex < fullSize && faceListIndex < FIRST_PAGE_SIZE) {
                    faceList.add(src.get(faceListIndex));
                    faceListIndex++;
                }
            } else {
                // Each later page starts at 11 + (i - 1) * 20, so page 2 starts at index 31 and
                // stops at 51 or at the end of the list.
                faceListIndex = (i - 1) * PAGE_SIZE + FIRST_PAGE_SIZE;
                int pageEnd = faceListIndex + PAGE_SIZE;
                while (faceListIndex < fullSize && faceListIndex < pageEnd) {
                    faceList.add(src.get(faceListIndex));
                    faceListIndex++;
                }
            }

            // Appended after the faces on every page, including a full one, so the first page can
            // hold 12 entries.
            faceList.add("-1");

            FaceFragment faceFragment;
            // Only the first page uses the FaceFirstFragment subclass; both get their faces from
            // the same startBundle arguments.
            if (i == 0) {
                faceFragment = new FaceFirstFragment();
            } else {
                faceFragment = new FaceFragment();
            }
            Bundle b = FaceFragment.startBundle(faceList);
            faceFragment.setArguments(b);
            fragmentList.add(faceFragment);
        }
        return fragmentList;
    }
}
