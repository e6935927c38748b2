/*
 * Shows a list of images as swipeable full-screen pages, opened with an image list and a start
 * index passed as intent extras. init reads those extras and builds one disabled radio button per
 * image as a page indicator, hidden when there is only one image. It then attaches the pager
 * adapter and keeps the checked indicator in step with the selected page. A tap on any page and
 * the Back key both go through exit, which clears the adapter's data before finishing.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.ui.adapter.MomentAlbumPageAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;

@LayoutId(R.layout.activity_moment_album_page)
public class MomentAlbumPageActivity extends BaseActivity {
    private RadioGroup mRadioGroup;
    private MomentAlbumPageAdapter mAdapter;
    private ViewPager mPager;
    private int mIndex;

    /**
     * The extra keys "img" and "index" must match what init reads; the list travels as a
     * Serializable extra, so its ImgModel elements must be serializable.
     */
    public static Intent createIntent(Context ctx, ArrayList<ImgModel> arrayList, int index) {
        Intent intent = new Intent(ctx, MomentAlbumPageActivity.class);
        intent.putExtra("img", arrayList);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        mPager = findViewById(R.id.moment_album_page);
        ArrayList<ImgModel> arrayList = (ArrayList<ImgModel>) intent.getSerializableExtra("img");
        // With no index extra the viewer starts on the first page.
        mIndex = intent.getIntExtra("index", 0);
        mRadioGroup = findViewById(R.id.moment_album_index);

        // With exactly one image the indicator row is hidden, and onPageSelected below skips it by
        // the same size test.
        if (arrayList.size() == 1) {
            mRadioGroup.setVisibility(View.GONE);
        } else {
            int size = arrayList == null ? 0 : arrayList.size();
            // Buttons are added in list order, so child i of the group stands for page i; for
            // example, three images give children 0 to 2, and index 2 checks the last one.
            for (int i = 0; i < size; i++) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setButtonDrawable(R.drawable.slt_album_index);
                radioButton.setPadding(8, 8, 8, 8);
                // Disabled so the dots only mirror the pager position and cannot be tapped to
                // change it.
                radioButton.setEnabled(false);
                mRadioGroup.addView(radioButton);
            }
            RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(mIndex);
            radioButton.setChecked(true);
        }

        // A single tap on any page closes the viewer through exit; the long-click listener
        // consumes the event and does nothing else.
        mAdapter = new MomentAlbumPageAdapter(arrayList, this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        }, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                return true;
            }
        });
        mPager.setAdapter(mAdapter);

        mPager.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });

        /**
         * 滑页监听
         */
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // No indicator buttons exist for a single image, so the checked state is only
                // moved when there are several.
                if (arrayList.size() > 1) {
                    RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(position);
                    radioButton.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // When the index is not 0, this page change runs onPageSelected; for index 0 the matching
        // button was already checked above.
        mPager.setCurrentItem(mIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through exit, so the adapter is cleared the same way as on a tap.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出
     */
    public void exit() {
        // The null check lets exit run twice, for example a tap and then Back: the second call
        // skips the clear and only calls finish.
        if (mAdapter != null) {
            mAdapter.clearData();
            mAdapter = null;
        }
        finish();
    }
}
