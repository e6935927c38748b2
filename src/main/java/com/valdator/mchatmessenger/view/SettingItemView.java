/*
 * Builds one settings row: an optional left icon and a content label, plus one right-side widget
 * that is a text, an icon or a switch. The right-side widget is picked by an int type. init reads
 * XML attributes and then calls showWhatRightType, which hides the two widgets not chosen. The
 * public setters check the stored type first and refuse to touch a widget that belongs to another
 * type. The row reports switch changes through OnSettingItemRightCheckCallback.
 */
package com.valdator.mchatmessenger.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.luck.picture.lib.tools.ScreenUtils;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.LayoutSettingItemViewBinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class SettingItemView extends LinearLayout {

    public static final int TYPE_RIGHT_TEXT = 0;
    public static final int TYPE_RIGHT_ICON = 1;
    public static final int TYPE_RIGHT_CHECKBOX = 2;

    /**
     * Inflated into this view itself, so the row's children sit directly under this horizontal
     * LinearLayout.
     */
    private LayoutSettingItemViewBinding mBinding;
    /**
     * Which right widget is active; both the visibility logic and the type checks in the setters
     * read it.
     */
    private int mRightType;
    private OnSettingItemRightCheckCallback mRightCheckCallback;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_setting_item_view, this, true);
        // Attributes are read below by raw position in the SettingItemView styleable array, so the
        // declared attribute order must stay in step with these indexes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);

        //left
        int leftImageSize = a.getDimensionPixelSize(1, 60);
        // Defaults such as 60 here are raw pixels, not dp, because getDimensionPixelSize returns
        // its fallback unchanged.
        mBinding.ivLeftIcon.getLayoutParams().width = leftImageSize;
        mBinding.ivLeftIcon.getLayoutParams().height = leftImageSize;
        int leftIconResId = a.getResourceId(0, -1);
        // The icon is made visible only when a resource is given; otherwise the icon keeps
        // whatever visibility the layout gives it.
        if (leftIconResId > 0) {
            mBinding.ivLeftIcon.setImageResource(leftIconResId);
            mBinding.ivLeftIcon.setVisibility(VISIBLE);
        }

        String textContent = a.getString(12);
        // Blank or whitespace-only text is skipped so the layout's own text stays.
        if (textContent != null && !TextUtils.isEmpty(textContent.trim())) {
            mBinding.tvContent.setText(textContent);
        }

        int textcolor = a.getColor(13, ContextCompat.getColor(context, R.color.black_primary));
        mBinding.tvContent.setTextColor(textcolor);

        int textSize = a.getDimensionPixelSize(14, 32);
        mBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        //right
        mRightType = a.getInt(11, TYPE_RIGHT_ICON);

        String rightText = a.getString(5);
        if (!TextUtils.isEmpty(rightText)) {
            mBinding.tvRightText.setText(rightText);
        }

        int rightTextColor = a.getColor(6, ContextCompat.getColor(context, R.color.black_primary));
        mBinding.tvRightText.setTextColor(rightTextColor);

        int rightTextSize = a.getDimensionPixelSize(10, 28);
        mBinding.tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        int rightDrawableLeftResId = a.getResourceId(7, -1);
        int rightDrawableRightResId = a.getResourceId(9, -1);
        // Either side is null when its resource is missing, leaving that side without a drawable.
        mBinding.tvRightText.setCompoundDrawables(
                rightDrawableLeftResId != -1 ? setCompoundDrawable(context, rightDrawableLeftResId) : null,
                null,
                rightDrawableRightResId != -1 ? setCompoundDrawable(context, rightDrawableRightResId) : null,
                null);
        int rightDrawablePadding = a.getDimensionPixelSize(8, 10); //默认10
        mBinding.tvRightText.setCompoundDrawablePadding(rightDrawablePadding);

        int rightIconResId = a.getResourceId(3, -1);
        if (rightIconResId > 0) {
            mBinding.ivRightIcon.setImageResource(rightIconResId);
        }

        int rightImageSize = a.getDimensionPixelSize(4, 30);
        mBinding.ivRightIcon.getLayoutParams().width = rightImageSize;
        mBinding.ivRightIcon.getLayoutParams().height = rightImageSize;

        // checkbox size in dp, "width,height" or a single value for both
        String checkBoxSize = a.getString(2);
        if (TextUtils.isEmpty(checkBoxSize)) {
            checkBoxSize = "52,27";
        }
        String data = checkBoxSize.trim();
        try {
            if (data.contains(",")) {
                String[] split = data.split(",");
                mBinding.sbCheckBox.getLayoutParams().width = ScreenUtils.dip2px(context, Integer.parseInt(split[0]));
                mBinding.sbCheckBox.getLayoutParams().height = ScreenUtils.dip2px(context, split.length == 1 ? Integer.parseInt(split[0]) : Integer.parseInt(split[1]));
            } else {
                mBinding.sbCheckBox.getLayoutParams().width = ScreenUtils.dip2px(context, Integer.parseInt(data));
                mBinding.sbCheckBox.getLayoutParams().height = ScreenUtils.dip2px(context, Integer.parseInt(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run after mRightType is read so exactly one right widget ends up visible.
        showWhatRightType();

        a.recycle();  //care memory leak
    }

    public void setLeftIcon(Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        mBinding.ivLeftIcon.setImageBitmap(bmp);
        mBinding.ivLeftIcon.setVisibility(VISIBLE);
    }

    public void setTextContent(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mBinding.tvContent.setText(text);
    }

    /**
     * Only stores the type. Visibility is not redrawn here; of the setters, only a successful
     * setRightIcon calls showWhatRightType.
     */
    public void setDynamicRight(int type) {
        mRightType = type;
    }

    /**
     * Returns false when the row is not in icon mode or the bitmap is null. On success it also
     * re-applies right-side visibility.
     */
    public boolean setRightIcon(Bitmap bmp) {
        if (TYPE_RIGHT_ICON != mRightType) {
            return false;
        }
        if (bmp == null) {
            return false;
        }
        try {
            mBinding.ivRightIcon.setImageBitmap(bmp);
            showWhatRightType();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false for a non-text row or empty content. It does not change visibility.
     */
    public boolean setRightText(String content) {
        if (TYPE_RIGHT_TEXT != mRightType) {
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        mBinding.tvRightText.setText(content);

        return true;
    }

    public void setRightCheckBoxChange(boolean isCheck) {
        if (TYPE_RIGHT_CHECKBOX == mRightType) {
            mBinding.sbCheckBox.setChecked(isCheck);
        }
    }

    /**
     * A null callback is ignored and keeps any earlier one. The listener is installed only while
     * the row is in switch mode.
     */
    public void setRightCheckBoxCheckListener(OnSettingItemRightCheckCallback rightCheckCallback) {
        if (rightCheckCallback == null) return;

        if (TYPE_RIGHT_CHECKBOX == mRightType) {
            mRightCheckCallback = rightCheckCallback;

            // Clears the old listener before attaching the new one.
            mBinding.sbCheckBox.setOnCheckedChangeListener(null);
            // The lambda reads the field when it fires and passes this row and its id, so one
            // callback can serve several rows.
            mBinding.sbCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) ->
                    mRightCheckCallback.onCallback(this, getId(), isChecked));
        }
    }

    public TextView getRightText() {
        return mBinding.tvRightText;
    }

    private void showWhatRightType() {
        //right type
        mBinding.ivRightIcon.setVisibility(TYPE_RIGHT_ICON == mRightType ? VISIBLE : GONE);
        mBinding.tvRightText.setVisibility(TYPE_RIGHT_TEXT == mRightType ? VISIBLE : GONE);
        mBinding.sbCheckBox.setVisibility(TYPE_RIGHT_CHECKBOX == mRightType ? VISIBLE : GONE);
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds are set to the drawable's
     * minimum size.
     */
    private Drawable setCompoundDrawable(Context context, int resId) {
        Drawable drawableLeft = ContextCompat.getDrawable(context, resId);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        return drawableLeft;
    }

    static class StyleBean {
    }

    /**
     * Restricts annotated ints to the three TYPE_RIGHT constants for lint checks. It is not kept
     * at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    @IntDef({TYPE_RIGHT_TEXT, TYPE_RIGHT_ICON, TYPE_RIGHT_CHECKBOX})
    @interface ViewRightType {
    }

    public interface OnSettingItemRightCheckCallback {

        void onCallback(View view, int id, boolean isChecked);
    }
}
