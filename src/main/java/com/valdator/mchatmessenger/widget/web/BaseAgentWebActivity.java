/*
 * Shows a web page in an activity: init reads the url and title extras and puts a
 * BaseAgentWebFragment, built by the overridable initWebViewFragment, into ll_fragmentcontent, and
 * back presses are offered to the fragment's AgentWeb first.
 */
package com.valdator.mchatmessenger.widget.web;

import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.BaseFragmentAgentwebBinding;
import com.valdator.mchatmessenger.ui.activity.BaseActivity;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.base_activity_agentweb)
public class BaseAgentWebActivity extends BaseActivity<BaseFragmentAgentwebBinding> {

    protected BaseAgentWebFragment baseAgentWebFragment;
    protected String url;

    @Override
    protected void init() {
        url = getIntent().getStringExtra("url");
        baseAgentWebFragment = initWebViewFragment(getIntent().getStringExtra("title"), url);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ll_fragmentcontent,
                baseAgentWebFragment, "BaseAgentWebFragment");
        // Unlike commit, this does not throw when the activity's state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Only when back() returns false does the activity fall through to its normal back
        // handling.
        if (!baseAgentWebFragment.getAgentWeb().back()) {
            super.onBackPressed();
        }
    }

    protected BaseAgentWebFragment initWebViewFragment(String title, String url) {
        // The last flag is true only when title is non-null and non-empty.
        return BaseAgentWebFragment.newInstance(title, url, true, !TextUtils.isEmpty(title));
    }
}
