/*
 * Builds a list-item row by inflating a fixed child layout into this RelativeLayout and
 * configuring its left icon, left title, optional subtitle, right text, right icon and bottom
 * divider from XML attributes. Each constructor calls init. init first copies the ItemLayout
 * attributes into fields, then inflates the layout, then runs one init step per child that finds
 * the child by id and applies those fields. Colours and text sizes left unset fall back to a
 * shared default colour and 14sp through setTextFont. The getters hand out the child views so
 * callers can change them after construction.
 */
package com.valdator.mchatmessenger.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdator.mchatmessenger.R;

public class ItemLayoutView extends RelativeLayout {

    private Context mContext;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private TextView mTvLeft;
    private TextView mTvSubLeft;
    private TextView mTvRight;

    private View line;

    private int leftImage;
    private float leftImageSize;

    private String leftText;
    private int leftTextColor;
    private float leftTextSize;

    private String leftSubText;
    private int leftSubTextColor;
    private float leftSubTextSize;

    private String rightText;
    private int rightTextColor;
    private float rightTextSize;

    private String rightHintText;
    private int rightHintTextColor;

    private int rightImage;
    private boolean hasRightImage;
    private boolean hasBottomLine;

    private TypedArray mTypedArray;

    /**
     * With null attrs every attribute lookup returns its default, so the left image is hidden
     * while the right image and the divider stay visible.
     */
    public ItemLayoutView(Context context) {
        super(context);
        init(context, null);
    }

    public ItemLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ItemLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Attributes are read before inflating so every later step finds its fields filled. The
        // init steps must come after inflate because they resolve children with findViewById.
        initTypedArray(attrs);
        LayoutInflater.from(mContext).inflate(R.layout.layout_item_view, this, true);
        initLeftImageView();
        initLeftTextView();
        initLeftSubTextView();
        initrightTextView();
        initRightImage();
        initLine();
    }

    private void initTypedArray(AttributeSet attrs) {
        // A value of 0 stands for "unset" for resource ids, colours and dimensions, and the later
        // steps test against it.
        mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ItemLayout);
        leftImage = mTypedArray.getResourceId(R.styleable.ItemLayout_leftImage, 0);
        leftImageSize = mTypedArray.getDimension(R.styleable.ItemLayout_leftImageSize, 0);
        leftText = mTypedArray.getString(R.styleable.ItemLayout_leftText);
        leftTextColor = mTypedArray.getColor(R.styleable.ItemLayout_leftTextColor, 0);
        leftTextSize = mTypedArray.getDimension(R.styleable.ItemLayout_leftTextSize, 0);

        leftSubText = mTypedArray.getString(R.styleable.ItemLayout_leftSubText);
        leftSubTextColor = mTypedArray.getColor(R.styleable.ItemLayout_leftSubTextColor, 0);
        leftSubTextSize = mTypedArray.getDimension(R.styleable.ItemLayout_leftSubTextSize, 0);

        rightText = mTypedArray.getString(R.styleable.ItemLayout_rightText);
        rightTextColor = mTypedArray.getColor(R.styleable.ItemLayout_rightTextColor, 0);
        rightTextSize = mTypedArray.getDimension(R.styleable.ItemLayout_rightTextSize, 0);
        rightHintText = mTypedArray.getString(R.styleable.ItemLayout_rightHintText);

        rightHintTextColor = mTypedArray.getColor(R.styleable.ItemLayout_rightHintTextColor, 0);
        rightImage = mTypedArray.getResourceId(R.styleable.ItemLayout_rightImage, 0);
        // Both flags default to true, so the right icon and the divider show unless an attribute
        // turns them off.
        hasRightImage = mTypedArray.getBoolean(R.styleable.ItemLayout_hasRightImage, true);
        hasBottomLine = mTypedArray.getBoolean(R.styleable.ItemLayout_hasBottomLine, true);
        // The array is recycled only after the last read, because reading from it after recycle is
        // not allowed.
        mTypedArray.recycle();
    }

    private void initLeftImageView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        if (leftImageSize != 0) {
            // This cast requires the parent of iv_left in layout_item_view to be a LinearLayout;
            // otherwise it throws ClassCastException. The pixel size is truncated and applied to
            // both width and height, so the icon is square.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvLeft.getLayoutParams();
            layoutParams.width = (int) leftImageSize;
            layoutParams.height = (int) leftImageSize;
            mIvLeft.setLayoutParams(layoutParams);
        }
        // With no image resource the view becomes GONE, so it takes no space in the row.
        if (leftImage == 0) {
            mIvLeft.setVisibility(GONE);
        } else {
            mIvLeft.setVisibility(VISIBLE);
            mIvLeft.setImageResource(leftImage);
        }
    }

    private void initLeftTextView() {
        mTvLeft = (TextView) findViewById(R.id.tv_left_text);
        // An empty or missing attribute keeps whatever text the inflated layout defines. Unlike
        // the sub text, the visibility is left as it is.
        if (!TextUtils.isEmpty(leftText)) {
            mTvLeft.setText(leftText);
        }
        setTextFont(mTvLeft, leftTextColor, leftTextSize);
    }

    private void initLeftSubTextView() {
        mTvSubLeft = (TextView) findViewById(R.id.tv_left_sub_text);
        // The sub text takes space only when it has text.
        if (!TextUtils.isEmpty(leftSubText)) {
            mTvSubLeft.setText(leftSubText);
            mTvSubLeft.setVisibility(VISIBLE);
        } else {
            mTvSubLeft.setVisibility(GONE);
        }
        setTextFont(mTvSubLeft, leftSubTextColor, leftSubTextSize);
    }

    private void initrightTextView() {
        mTvRight = (TextView) findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(rightText)) {
            mTvRight.setText(rightText);
        }
        setTextFont(mTvRight, rightTextColor, rightTextSize);
    }

    private void initRightImage() {
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        // With rightImage 0 the layout's own drawable stays. Visibility depends only on
        // hasRightImage, so the icon can show without a custom drawable.
        if (rightImage != 0) {
            mIvRight.setImageResource(rightImage);
        }
        mIvRight.setVisibility(hasRightImage ? VISIBLE : GONE);
    }

    private void initLine() {
        line = findViewById(R.id.line);
        line.setVisibility(hasBottomLine ? VISIBLE : GONE);
    }

    private void setTextFont(TextView child, int textColor, float textSize) {
        // Because 0 means unset, a colour set explicitly to fully transparent also gets the
        // default colour.
        if (textColor != 0) {
            child.setTextColor(textColor);
        } else {
            child.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33));
        }
        if (textSize != 0) {
            // The attribute is read as pixels, while setTextSize(float) takes sp, so the value is
            // converted back. For example, 42px at scaledDensity 3 becomes 14sp.
            child.setTextSize(px2sp(textSize));
        } else {
            child.setTextSize(14);
        }
    }

    private void setHight(AttributeSet attrs) {
        attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "layout_height", 0);
    }

    // Converts a pixel size to scaled pixels, rounding to the nearest integer.
    private int px2sp(float pxValue) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the truncating cast rounds to the nearest integer. For example, 43 / 3
        // = 14.33, plus 0.5 gives 14.83, which becomes 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Every constructor runs init, so after construction these getters return the children found
     * in the inflated layout.
     */
    public ImageView getmIvLeft() {
        return mIvLeft;
    }

    public TextView getmTvLeft() {
        return mTvLeft;
    }

    public TextView getmTvSubLeft() {
        return mTvSubLeft;
    }

    public TextView getmTvRight() {
        return mTvRight;
    }

    public ImageView getmIvRight() {
        return mIvRight;
    }
}
