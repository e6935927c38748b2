/*
 * Base for screens that switch between a phone view and a user view; subclasses decide what
 * transformPhone and transformUser show. The type, "phone" or "user", comes from the launch intent
 * built by getStartIntent and is kept across recreation through the saved instance state.
 * transform swaps the fragment in transform_container between two animations, and finish applies a
 * closing animation.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valdator.mchatmessenger.R;

public abstract class PhoneUserTransformActivity extends BaseActivity {

    private static String TYPE = "type";
    public static String TYPE_PHONE = "phone";
    public static String TYPE_USER = "user";

    private String mType;

    protected static Intent getStartIntent(Context context, String type, Class<? extends PhoneUserTransformActivity> activity) {
        Intent intent = new Intent(context, activity);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // After recreation the saved value is used. On a first start the intent extra is read, and
        // a missing extra leaves the type null.
        mType = null;
        if (savedInstanceState != null) {
            mType = savedInstanceState.getString(TYPE);
        } else {
            mType = getIntent().getStringExtra(TYPE);
        }
    }

    protected String getType() {
        return mType;
    }

    protected void transform(final Fragment fragment, int anim1, int anim2) {
        AnimatorSet set = new AnimatorSet();
        Animator object1 = AnimatorInflater.loadAnimator(this, anim1);
        object1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) { }
            @Override
            public void onAnimationEnd(Animator animator) {
                // The fragment is replaced when the first animation ends, so the second one plays
                // with the new fragment in place. commitAllowingStateLoss lets the swap go through
                // even if state was saved while the animation ran.
                getSupportFragmentManager().beginTransaction().replace(R.id.transform_container, fragment).commitAllowingStateLoss();
            }
            @Override
            public void onAnimationCancel(Animator animator) { }
            @Override
            public void onAnimationRepeat(Animator animator) { }
        });

        Animator object2 = AnimatorInflater.loadAnimator(this, anim2);
        // Both animators play one after the other on the same container view set as the target
        // below.
        set.playSequentially(object1, object2);
        set.setTarget(findViewById(R.id.transform_container));
        set.start();
    }

    public abstract void transformPhone();
    public abstract void transformUser();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(TYPE, mType);
    }

    @Override
    public void finish() {
        super.finish();

        // Replaces the default transition: the screen underneath appears with no animation while
        // this one leaves with activity_close_from_top.
        overridePendingTransition(0, R.anim.activity_close_from_top);
    }
}
