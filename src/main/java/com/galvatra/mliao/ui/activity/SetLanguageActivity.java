/*
 * Lets the user pick the app language from the system default, "CN" or "en", and marks the chosen
 * row with a check icon. The pending choice starts from the value stored in LanguageKeeper, or
 * from the saved bundle after recreation. Each row click updates the choice and redraws the icons
 * and the title text. save stores the choice, stops XmppService, finishes every activity and
 * starts PreLoadingActivity, so the app starts again from the preload screen.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.utils.ActivityStack;
import com.galvatra.mliao.R;
import com.galvatra.mliao.keeper.LanguageKeeper;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.widget.TitleLayout;
import com.galvatra.mliao.xmpp.XmppService;

import java.util.Locale;

@LayoutId(R.layout.activity_set_language)
public class SetLanguageActivity extends BaseActivity {

    /**
     * Bundle key that keeps the pending, unsaved choice across recreation.
     */
    private static final String LANGUAGE_TYPE = "LANGUAGE_TYPE";

    private LanguageKeeper mLanguageKeeper;
    /**
     * Language stored when the page opened. It sets the title text no matter which row is picked
     * now.
     */
    private String mDefaultType;
    /**
     * Pending choice: "CN", "en", or anything else (the empty string from a click) for the system
     * default.
     */
    private String mLanguageType;
    private TextView mDefault;
    private TextView mCN;
    private TextView mEN;
    private TitleLayout mTitle;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mLanguageKeeper = new LanguageKeeper(this);
        // 进入页面时已保存的语言
        mDefaultType = mLanguageKeeper.getLanguage();
        // After recreation the unsaved pick is restored instead of the stored one, so a rotation
        // does not lose it.
        if (savedInstanceState != null) {
            mLanguageType = savedInstanceState.getString(LANGUAGE_TYPE);
        } else {
            mLanguageType = mDefaultType;
        }
        setViewClickListener(R.id.set_language_default);
        setViewClickListener(R.id.set_language_cn);
        setViewClickListener(R.id.set_language_en);
        mDefault = (TextView) findViewById(R.id.set_language_default);
        mCN = (TextView) findViewById(R.id.set_language_cn);
        mEN = (TextView) findViewById(R.id.set_language_en);
        mTitle = (TitleLayout) findViewById(R.id.set_language_title);
        setTypeView(mLanguageType);
        setTitleRightText();
    }

    /**
     * Each row gets the check as its right compound drawable, and 0 means no drawable, so exactly
     * one row is marked. For example, type "CN" sets cn to the icon and leaves defaultView and en
     * at 0.
     */
    private void setTypeView(String type) {
        int defaultView = 0;
        int cn = 0;
        int en = 0;
        // Matching is exact and case-sensitive, so "cn" or "EN" falls to the default row. A null
        // type would throw here.
        switch (type) {
            case "en":
                en = R.mipmap.icon_correct;
                break;
            case "CN":
                cn = R.mipmap.icon_correct;
                break;
            // 系统方案
            default:
                defaultView = R.mipmap.icon_correct;
                break;
        }
        mDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, defaultView, 0);
        mCN.setCompoundDrawablesWithIntrinsicBounds(0, 0, cn, 0);
        mEN.setCompoundDrawablesWithIntrinsicBounds(0, 0, en, 0);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.set_language_default:
                // An empty string selects the default branch in setTypeView, and it is also what
                // save stores for the system language.
                mLanguageType = "";
                break;
            case R.id.set_language_cn:
                mLanguageType = "CN";
                break;
            case R.id.set_language_en:
                mLanguageType = "en";
                break;
        }
        setTypeView(mLanguageType);
        setTitleRightText();
    }

    private void setTitleRightText() {
        String rightText;
        // The two explicit languages use literal text. Any other stored value reads the resource
        // string through LanguageUtils before the cached resources are dropped below.
        if (mDefaultType.equals("en")) {
            rightText = "save";
        } else if (mDefaultType.equals("CN")) {
            rightText = "保存";
        } else {
            rightText = LanguageUtils.getString(R.string.save);
        }
        // 停止使用单例中语言文件，并清空单例
        LanguageUtils.resources = null;
        mTitle.setRightText(rightText);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(LANGUAGE_TYPE, mLanguageType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Stores the pending choice first, then tears down the service and the activity stack before
     * starting the preload screen. Nothing here sets a Locale directly.
     */
    public void save(View view) {
        mLanguageKeeper.setLanguage(mLanguageType);
        // 停掉服务，然后跳转
        stopService(new Intent(this, XmppService.class));
        // 清空所有activity
        ActivityStack.finishAllActivity();
        // 跳转到预加载页面
        startActivity(new Intent(this, PreLoadingActivity.class));
    }

    public void changeAppLanguage(Locale locale) {
    }

}
