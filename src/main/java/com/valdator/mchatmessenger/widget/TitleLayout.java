/*
 * Builds its four TextViews in code from the layout attributes instead of inflating a layout.
 * RelativeLayout rules then place right2 at the start of right and the title between left and
 * right2. Those rules refer to generated ids, so the side views must exist and have their ids
 * before the title's params are built. Clicks call activity methods through reflection by default,
 * and each setXxxClickListener replaces that for one action.
 */
package com.valdator.mchatmessenger.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.valdator.mchatmessenger.R;

import java.lang.reflect.InvocationTargetException;

/**
 * Title bar: the back action on the left (an arrow, and a text such as an unread count), the
 * title in the middle and up to two actions on the right (right2 sits left of right).
 * <p>
 * Layout attributes (R.styleable.TitleLayout): midText, leftText, rightText, right2Text,
 * leftIcon, rightIcon, right2Icon, showLeft and titleColor. A right action shows only while it
 * has a text or an icon. Until a listener is set, the actions call the activity's public
 * back(View), rightClick(View) and right2Click(View), as android:onClick would; an activity
 * without back(View) is finished.
 */
public class TitleLayout extends RelativeLayout {

    private final TextView mLeft;
    private final TextView mMid;
    private final TextView mRight;
    private final TextView mRight2;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        // One colour is used for the title, the action texts and the tint of the default back
        // arrow.
        int color = a.getColor(R.styleable.TitleLayout_titleColor, Color.parseColor("#333333"));

        Drawable back = a.getDrawable(R.styleable.TitleLayout_leftIcon);
        if (back == null) {
            // The default arrow is used and tinted only when no leftIcon is given. A supplied icon
            // is drawn as it is.
            back = AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material);
            if (back != null) {
                // mutate() gives this view its own drawable state, so the tint does not change the
                // shared resource drawable shown elsewhere.
                back = DrawableCompat.wrap(back.mutate());
                DrawableCompat.setTint(back, color);
            }
        }
        mLeft = createAction(color, a.getString(R.styleable.TitleLayout_leftText), back);
        // Generated ids let the other views' RelativeLayout rules refer to this one.
        mLeft.setId(View.generateViewId());
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(mLeft, leftParams);
        // showLeft defaults to true, so the back action shows even with no text.
        mLeft.setVisibility(a.getBoolean(R.styleable.TitleLayout_showLeft, true) ? VISIBLE : GONE);
        mLeft.setOnClickListener(v -> callActivity("back", v));

        mRight = createAction(color, a.getString(R.styleable.TitleLayout_rightText),
                a.getDrawable(R.styleable.TitleLayout_rightIcon));
        mRight.setId(View.generateViewId());
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(mRight, rightParams);
        // The right action is hidden when it has neither text nor icon.
        showIfFilled(mRight);
        mRight.setOnClickListener(v -> callActivity("rightClick", v));

        mRight2 = createAction(color, a.getString(R.styleable.TitleLayout_right2Text),
                a.getDrawable(R.styleable.TitleLayout_right2Icon));
        mRight2.setId(View.generateViewId());
        LayoutParams right2Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        right2Params.addRule(START_OF, mRight.getId());
        // alignWithParent makes right2 align to the parent's end when mRight is GONE.
        right2Params.alignWithParent = true;
        addView(mRight2, right2Params);
        showIfFilled(mRight2);
        mRight2.setOnClickListener(v -> callActivity("right2Click", v));

        mMid = new TextView(context);
        mMid.setTextColor(color);
        mMid.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mMid.setTypeface(Typeface.DEFAULT_BOLD);
        mMid.setGravity(Gravity.CENTER);
        mMid.setSingleLine(true);
        mMid.setEllipsize(TextUtils.TruncateAt.END);
        mMid.setText(a.getString(R.styleable.TitleLayout_midText));
        // The title is centred in the room between the side actions and cut with an ellipsis
        // beyond it, so it is never drawn under them.
        LayoutParams midParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        midParams.addRule(CENTER_VERTICAL);
        midParams.addRule(END_OF, mLeft.getId());
        midParams.addRule(START_OF, mRight2.getId());
        addView(mMid, midParams);
        // Recycled only after the last attribute read.
        a.recycle();
    }

    private TextView createAction(int color, String text, Drawable icon) {
        TextView view = new TextView(getContext());
        // 12dp of side padding widens each action's touch area.
        int padding = dp(12);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setSingleLine(true);
        view.setCompoundDrawablePadding(dp(2));
        // The icon is set as the start drawable, so it sits before the text in right-to-left
        // layouts too.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        view.setText(text);
        return view;
    }

    private void showIfFilled(TextView action) {
        // Index 0 of the relative drawables is the start drawable that createAction sets.
        boolean hasIcon = action.getCompoundDrawablesRelative()[0] != null;
        action.setVisibility(hasIcon || !TextUtils.isEmpty(action.getText()) ? VISIBLE : GONE);
    }

    private int dp(float value) {
        // Rounds to whole pixels, e.g. 12dp at density 2.75 gives 33px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void callActivity(String method, View view) {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        try {
            // getMethod finds only public methods, including inherited ones, that take exactly one
            // View.
            activity.getClass().getMethod(method, View.class).invoke(activity, view);
        } catch (NoSuchMethodException e) {
            // Only a missing back(View) falls back to finishing the activity. A missing rightClick
            // or right2Click does nothing.
            if ("back".equals(method)) {
                activity.finish();
            }
        } catch (InvocationTargetException e) {
            // An exception thrown inside the activity method is rethrown unchecked with that
            // exception as its cause.
            throw new IllegalStateException("Could not execute " + method + " of the activity", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, e.g. a theme wrapper, until an Activity is found. A
        // context with no Activity gives null, and clicks then do nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setMidText(String text) {
        mMid.setText(text);
    }

    public TextView getMidView() {
        return mMid;
    }

    /**
     * Puts a drawable after the title text, e.g. a mark beside a chat name.
     */
    public void setMidTextEndDrawable(int resId) {
        mMid.setCompoundDrawablePadding(dp(4));
        // Any other compound drawable on the title is removed, since 0 sets no drawable on that
        // side.
        mMid.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setLeftText(String text) {
        mLeft.setText(text);
    }

    public void setLeftVisibility(int visibility) {
        mLeft.setVisibility(visibility);
    }

    public void setLeftClickListener(OnClickListener listener) {
        // Replaces the default call to the activity's back(View).
        mLeft.setOnClickListener(listener);
    }

    /**
     * Shows the right action with this text, or hides it when the text is empty and it has no
     * icon.
     */
    public void setRightText(String text) {
        // The visibility is worked out again from the new text and any icon, which undoes an
        // earlier setRightVisibility.
        mRight.setText(text);
        showIfFilled(mRight);
    }

    public void setRightVisibility(int visibility) {
        mRight.setVisibility(visibility);
    }

    public void setRightClickListener(OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }

    public TextView getRight2() {
        return mRight2;
    }

    public void setRight2Visibility(int visibility) {
        mRight2.setVisibility(visibility);
    }

    public void setRight2ClickListener(OnClickListener listener) {
        mRight2.setOnClickListener(listener);
    }
}
