/*
 * Lets the user choose between following the system language, Chinese or English, marking the
 * pending choice with a check icon. The choice takes effect only when save is tapped. The pending
 * choice lives in mLanguageType and survives recreation through the saved instance state.
 * mDefaultType holds the language stored in LanguageKeeper at start and decides the save button's
 * label. Saving writes the choice to LanguageKeeper, stores the matching locale in LocaleLangUtils
 * and restarts the app.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.keeper.LanguageKeeper;
import com.valdator.mchatmessenger.util.Language2Utils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.LocaleLangUtils;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.Locale;

@LayoutId(R.layout.activity_set_language)
public class SetLanguageActivity extends BaseActivity {
    private static final String LANGUAGE_TYPE = "LANGUAGE_TYPE";
    private LanguageKeeper mLanguageKeeper;
    private TextView mCN;
    private TextView mEN;
    private TextView mDefault;
    private String mDefaultType;
    private String mLanguageType;
    private TitleLayout mTitle;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mLanguageKeeper = new LanguageKeeper(this);
        mDefaultType = mLanguageKeeper.getLanguage();
        // After recreation the unsaved pick is restored; on a fresh start the pick begins as the
        // stored language.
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

    private void setTypeView(String type) {
        // A resource id of 0 means no drawable, so the two rows that are not chosen have their
        // icon cleared; for type "en", en gets the icon while cn and def stay 0.
        int cn = 0;
        int en = 0;
        int def = 0;
        // Codes are case-sensitive: Chinese is upper-case "CN" and English lower-case "en". Any
        // other value, "follow_system" included, marks the default row.
        switch (type) {
            case "CN":
                cn = R.mipmap.icon_correct;
                break;
            case "en":
                en = R.mipmap.icon_correct;
                break;
            default:
                def = R.mipmap.icon_correct;
                break;
        }
        mDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, def, 0);
        mCN.setCompoundDrawablesWithIntrinsicBounds(0, 0, cn, 0);
        mEN.setCompoundDrawablesWithIntrinsicBounds(0, 0, en, 0);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.set_language_default:
                mLanguageType = "follow_system";
                break;
            case R.id.set_language_cn:
                mLanguageType = "CN";
                break;
            case R.id.set_language_en:
                mLanguageType = "en";
                break;
            default:
                break;
        }
        setTypeView(mLanguageType);
        setTitleRightText();

    }

    private void setTitleRightText() {
        String saveResult;
        // The label follows the stored language, not the pending pick, so it stays in the language
        // the screen is currently shown in until the app restarts. For "en" and "CN" it is
        // hard-coded; otherwise it comes from the string resource.
        if (mDefaultType.equals("en")) {
            saveResult = "save";
        } else if (mDefaultType.equals("CN")) {
            saveResult = "保存";
        } else {
            saveResult = LanguageUtils.getString(R.string.save);
        }
        // Clears the static LanguageUtils.resources field after the lookup above.
        LanguageUtils.resources = null;
        mTitle.setRightText(saveResult);

    }

    public void changeAppLanguage(Locale locale) {

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(LANGUAGE_TYPE, mLanguageType);
        super.onSaveInstanceState(outState);
    }

    public void save(View view) {
        mLanguageKeeper.setLanguage(mLanguageType);
        // Maps "CN" to the Chinese locale, "en" to English and anything else to the system locale,
        // then restarts the app so the new setting is applied.
        switch (mLanguageType) {
            case "CN":
                LocaleLangUtils.saveUserSetLocale(LocaleLangUtils.LOCALE_CHINESE);
                break;
            case "en":
                LocaleLangUtils.saveUserSetLocale(LocaleLangUtils.LOCALE_ENGLISH);
                break;
            default:
                LocaleLangUtils.saveUserSetLocale(LocaleLangUtils.LOCALE_SYSTEM);
                break;
        }
        Language2Utils.restartApp(this);


    }


}
