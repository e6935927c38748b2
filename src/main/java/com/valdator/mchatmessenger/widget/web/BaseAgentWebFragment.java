/*
 * Shows a web page inside a fragment: newInstance packs the title, URL and two flags into the
 * arguments, and onCreateView reads them back. It builds a WebView in code, puts it in the
 * layout's container and stores it in the AgentWeb holder, which the hosting activity reaches
 * through getAgentWeb to call back(). The lifecycle methods pass resume and pause on to the
 * WebView and destroy it with the view. They also clear the holder, so back() returns false once
 * no page exists.
 */
package com.valdator.mchatmessenger.widget.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valdator.mchatmessenger.databinding.BaseFragmentAgentwebBinding;

/**
 * Web page under a title bar. The page runs JavaScript, stays in this view when it follows links
 * and can call BaseJsInterface as window.android. The title bar shows the given title, or the
 * page's own title when the title is not fixed; its back action goes back like the back key.
 */
public class BaseAgentWebFragment extends Fragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";
    private static final String ARG_SHOW_TITLE_BAR = "show_title_bar";
    private static final String ARG_FIXED_TITLE = "fixed_title";

    /**
     * Created with the fragment and kept when the view is recreated; only its WebView is replaced,
     * set in onCreateView and cleared in onDestroyView.
     */
    private final AgentWeb mAgentWeb = new AgentWeb();

    /**
     * Use this factory: onCreateView calls requireArguments, which throws when no arguments were
     * set.
     */
    public static BaseAgentWebFragment newInstance(String title, String url, boolean showTitleBar, boolean fixedTitle) {
        BaseAgentWebFragment fragment = new BaseAgentWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_SHOW_TITLE_BAR, showTitleBar);
        args.putBoolean(ARG_FIXED_TITLE, fixedTitle);
        fragment.setArguments(args);
        return fragment;
    }

    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        BaseFragmentAgentwebBinding binding = BaseFragmentAgentwebBinding.inflate(inflater, container, false);
        // Read once here and captured by the chrome client below, so when true every title the
        // page reports is ignored.
        boolean fixedTitle = args.getBoolean(ARG_FIXED_TITLE);
        // GONE takes the bar out of the layout, not just out of sight.
        binding.titleLayout.setVisibility(args.getBoolean(ARG_SHOW_TITLE_BAR) ? View.VISIBLE : View.GONE);
        binding.titleLayout.setMidText(args.getString(ARG_TITLE));
        binding.titleLayout.setLeftClickListener(v -> requireActivity().onBackPressed());

        WebView webView = new WebView(requireContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes followed links load in this WebView rather than being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // With fixedTitle false, a page titled Home replaces the given title; an empty
                // page title keeps whatever is already shown.
                if (!fixedTitle && !TextUtils.isEmpty(title)) {
                    binding.titleLayout.setMidText(title);
                }
            }
        });
        webView.addJavascriptInterface(new BaseJsInterface(requireActivity()), "android");
        binding.llContainer.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Stored before loading, so back() can work as soon as the page navigates.
        mAgentWeb.mWebView = webView;

        String url = args.getString(ARG_URL);
        // A null or empty URL leaves the view blank without loading anything.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null before the view exists and after onDestroyView.
        if (mAgentWeb.mWebView != null) {
            mAgentWeb.mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mAgentWeb.mWebView != null) {
            mAgentWeb.mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb.mWebView != null) {
            // Destroyed, then dropped, so later back() calls and lifecycle callbacks skip it.
            mAgentWeb.mWebView.destroy();
            mAgentWeb.mWebView = null;
        }
        super.onDestroyView();
    }

    /**
     * The page's navigation, as the hosting activity uses it.
     */
    public static class AgentWeb {
        private WebView mWebView;

        /**
         * Goes one page back; false when there is no earlier page (or no page yet).
         */
        public boolean back() {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        }
    }
}
