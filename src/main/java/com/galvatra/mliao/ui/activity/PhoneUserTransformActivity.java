/*
 * Abstract base for screens that switch one container between a phone mode and a user mode. The
 * chosen mode travels as the "type" extra in the start intent, survives recreation through the
 * saved-state bundle, and is exposed through getType. Subclasses implement transformPhone and
 * transformUser, usually by calling transform, which plays an enter animator, swaps the
 * container's fragment when that animator ends, and then plays an exit animator.
 */
package com.galvatra.mliao.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.AnimatorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class PhoneUserTransformActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same key is used for the intent extra and for the saved-state bundle, so both are read
     * the same way in init.
     */
    private static String TYPE = "type";
    public static String TYPE_PHONE = "phone";
    public static String TYPE_USER = "user";
    /**
     * Any string is stored unchanged, although TYPE_PHONE and TYPE_USER are the values declared
     * for it.
     */
    public static Intent getStartIntent(Context context, String type, Class<? extends PhoneUserTransformActivity> clazz){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, clazz}, null, changeQuickRedirect, true, 5954, new Class[]{Context.class, String.class, Class.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }

        Intent intent = new Intent(context, clazz);
        intent.putExtra(TYPE, type);
        return intent;
    }
    private String mType;
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5955, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.init(savedInstanceState);
            mType = null;
            // A saved bundle takes priority over the intent so that the mode kept by
            // onSaveInstanceState outlives recreation; if neither holds the key, mType stays null.
            if (savedInstanceState != null) {
                mType = savedInstanceState.getString(TYPE);
            } else {
                mType = getIntent().getStringExtra(TYPE);
            }
        }
    }

    /**
     * Returns null when no type was supplied.
     */
    public String getType() {
        return mType;
    }

    public abstract void transformPhone();
    public abstract void transformUser();

    /**
     * Both animators are applied to transform_container, and the new fragment appears between
     * them, so it is already in place while the exit animator runs.
     */
    public void transform(Fragment fragment, @AnimatorRes int enter, @AnimatorRes int exit){
        if (!PatchProxy.proxy(new Object[]{fragment, enter, exit}, this, changeQuickRedirect, false, 5956, new Class[]{Fragment.class, int.class, int.class}, Void.TYPE).isSupported) {
            AnimatorSet animatorSet = new AnimatorSet();
            Animator animatorEnter = AnimatorInflater.loadAnimator(this, enter);
            animatorEnter.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5959, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        // commitAllowingStateLoss keeps a replacement that lands after state has
                        // been saved from throwing IllegalStateException, at the cost that the
                        // replacement may be lost on restore.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.transform_container, fragment)
                                .commitAllowingStateLoss();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            Animator animatorExit = AnimatorInflater.loadAnimator(this, exit);
            // Sequential playback is what places the fragment swap between the two animations.
            animatorSet.playSequentially(animatorEnter, animatorExit);
            // The target is set on the whole set, which passes it to both inflated animators.
            animatorSet.setTarget(findViewById(R.id.transform_container));
            animatorSet.start();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 5957, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onSaveInstanceState(outState);
            outState.putString(TYPE, mType);
        }
    }

    @Override
    public void finish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5958, new Class[0], Void.TYPE).isSupported) {
            super.finish();
            // No enter animation for the screen below, while this screen closes with
            // activity_close_from_top.
            overridePendingTransition(0, R.anim.activity_close_from_top);
        }
    }
}
