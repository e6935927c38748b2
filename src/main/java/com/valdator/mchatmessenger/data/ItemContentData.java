/*
 * Extends ItemTitleData with a content line that a draft can replace, shown with a red prefix.
 * Subclasses decide through showDraft whether a draft may take over the content.
 */
package com.valdator.mchatmessenger.data;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.Bindable;

public class ItemContentData extends ItemTitleData {
    private CharSequence content;
    private String draftPrefix = "";
    private String draft;

    public ItemContentData(String imgUrl
            , String bgColor
            , int type
            , String name
            , String content) {
        super(imgUrl, bgColor, type, name);
        this.content = content;
    }

    /**
     * When drafts are allowed and the draft is non-empty, returns prefix plus draft with the
     * prefix coloured red. For example, prefix "[Draft]" and draft "hi" give "[Draft]hi", with red
     * on characters 0–7. Otherwise returns the stored content.
     */
    @Bindable
    public CharSequence getContent() {
        if (showDraft() && draft != null && !draft.isEmpty()) {
            String tempText = draftPrefix + draft;
            SpannableString string = new SpannableString(tempText);
            string.setSpan(new ForegroundColorSpan(Color.RED), 0, draftPrefix.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return string;
        }
        return content;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    /**
     * Stores both values without notification. An empty or null draft makes getContent fall back
     * to content.
     */
    public void setDraft(String prefix, String draft) {
        this.draftPrefix = prefix;
        this.draft = draft;
    }

    @Override
    public String toString() {
        return "ItemContentData{" +
                "content='" + content + '\'' +
                '}';
    }

    /**
     * The base class always allows the draft; ItemNewsData overrides this.
     */
    public boolean showDraft() {
        return true;
    }
}
