/*
 * Full-screen pager over a list of moment images passed in the intent, opening at a given index.
 * Below it a row of disabled radio buttons, one per image, marks the current page and follows it
 * through onPageSelected. A tap on an image or the back key both go through exit(), which clears
 * the adapter's data and finishes the activity. Long presses on images are consumed, and the
 * indicator row is hidden when there is only one image.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.ui.adapter.MomentAlbumPageAdapter;

import java.util.ArrayList;

/**
 * 查看朋友圈大图 ViewPage
 */

@LayoutId(R.layout.activity_moment_album_page)
public class MomentAlbumPageActivity extends BaseActivity {

    private ViewPager mPager;
    private MomentAlbumPageAdapter mAdapter;
    private RadioGroup mRadioGroup;
    /**
     * Starting page, also used to pick the indicator button checked at start.
     */
    private int mIndex;

    /**
     * The list must be non-null, since init reads its size directly, and index should lie in
     * 0..size-1 because it selects an indicator child.
     */
    public static Intent createIntent(Context context, ArrayList<ImgModel> bean, int index) {

        Intent intent = new Intent(context, MomentAlbumPageActivity.class);
        intent.putExtra("img", bean);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        mPager = (ViewPager) findViewById(R.id.moment_album_page);
        //noinspection unchecked
        final ArrayList<ImgModel> beans = (ArrayList<ImgModel>) intent.getSerializableExtra("img");
        // Defaults to the first image when no index extra is present.
        mIndex = intent.getIntExtra("index", 0);

        mRadioGroup = (RadioGroup) findViewById(R.id.moment_album_index);
        // With a single image no buttons are created, which is why onPageSelected checks size > 1
        // before touching the group.
        if (beans.size() == 1) {
            mRadioGroup.setVisibility(View.GONE);
        } else {
            //初始化下标
            int size = beans == null ? 0 : beans.size();
            for (int i = 0; i < size; i++) {
                RadioButton button = new RadioButton(this);
                button.setButtonDrawable(R.drawable.slt_album_index);
                button.setPadding(8, 8, 8, 8);
                // Disabled so taps on a dot cannot change the selection; only page changes move
                // it.
                button.setEnabled(false);
                mRadioGroup.addView(button);
            }
            ((RadioButton) mRadioGroup.getChildAt(mIndex)).setChecked(true);
        }

        mAdapter = new MomentAlbumPageAdapter(beans, this
                , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        }
                , new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes long presses on an image so nothing further handles
                // them.
                return true;
            }
        });
        mPager.setAdapter(mAdapter);
        mPager.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves long presses on the pager itself unconsumed.
                return false;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (beans.size() > 1) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The starting dot is already checked above, so the indicator is right even if no
        // page-selected callback follows.
        mPager.setCurrentItem(mIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through exit() so the adapter is cleared the same way as on an image tap.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // mAdapter is nulled after the first call, so a later tap or back press skips clearing and
        // only finishes.
        if (mAdapter != null) {
            mAdapter.clearData();
            mAdapter = null;
        }
        MomentAlbumPageActivity.this.finish();
    }
}
