package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.adapter.TabPageIndicatorAdapter;
import com.valdator.mchatmessenger.ui.fragment.ChatMessageHistoryFragment;
import com.valdator.mchatmessenger.ui.fragment.FileGroupFragment;
import com.valdator.mchatmessenger.ui.fragment.ImageGroupFragment;
import com.valdator.mchatmessenger.util.LanguageUtils;

import java.util.ArrayList;

/**
 * Uses the raw BaseActivity type and sets its layout in onCreate.
 */
public class FileRecordActivity extends BaseActivity {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles must stay in the same order as the fragments added in onCreate.
     */
    private final String[] title = {LanguageUtils.getString(R.string.text_all), LanguageUtils.getString(R.string.file_record_image_title), LanguageUtils.getString(R.string.file_record_file_file)};
    SlidingTabLayout slidingTabLayout;
    protected String mType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_record);
        slidingTabLayout = findViewById(R.id.file_record_tab);
        ViewPager viewPager = findViewById(R.id.file_record_viewpage);
        Intent intent = getIntent();
        String targetJid = intent.getStringExtra("targetJid");
        mType = getIntent().getStringExtra("chatType");

        // One fragment per tab, all built from the same target JID and chat type.
        fragments.add(ChatMessageHistoryFragment.getInstance(targetJid, mType));
        fragments.add(ImageGroupFragment.getInstance(targetJid, mType));
        fragments.add(FileGroupFragment.getInstance(targetJid, mType));
        viewPager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager(), fragments, title));
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        slidingTabLayout.setViewPager(viewPager, title);
    }

    @Override
    public void back(View view) {
        // Closes without setting a result.
        finish();
    }
}
