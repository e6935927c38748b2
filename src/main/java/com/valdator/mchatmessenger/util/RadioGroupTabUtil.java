/*
 * Turns a RadioGroup into a tab bar in which every fragment is added once to one container, and
 * tab changes only show or hide fragments, so switching never re-adds them. The RadioGroup's
 * children must be in the same order as the fragment list, because onCheckedChanged pairs child i
 * with fragment i. An optional extra listener hears each change before the fragments swap. A
 * change is skipped whenever PrivateProtocolHelper.showProtocolDialog returns true.
 */
package com.valdator.mchatmessenger.util;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valdator.mchatmessenger.dialog.PrivateProtocolHelper;

import java.util.ArrayList;

public class RadioGroupTabUtil implements RadioGroup.OnCheckedChangeListener {

    ArrayList<Fragment> fragments;
    FragmentManager manager;
    RadioGroup rg;
    int resId;
    /**
     * Optional callback, run on each accepted tab change before the show/hide transaction is
     * built.
     */
    private RadioGroup.OnCheckedChangeListener listener;

    /**
     * 构造器
     *
     * @param fragments 要切换的fragment
     * @param manager   fragment管理器
     * @param rg        放按钮的RadioGroup
     * @param resId     放fragment的FrameLayout
     * @param rb        默认被选中的RadioButton
     * @param num       默认显示的fragment下标
     */
    public RadioGroupTabUtil(ArrayList<Fragment> fragments, FragmentManager manager, RadioGroup rg, int resId, RadioButton rb, int num) {
        this.fragments = fragments;
        this.manager = manager;
        this.rg = rg;
        this.resId = resId;
        // Checked before this object becomes the group's listener, so this first selection does
        // not run onCheckedChanged.
        rb.setChecked(true);
        FragmentTransaction ft = manager.beginTransaction();
        int count = fragments == null ? 0 : fragments.size();
        for (int i = 0; i < count; i++) {
            ft.add(resId, fragments.get(i));
            // Only index num stays visible; with three fragments and num 1, fragments 0 and 2 are
            // added hidden.
            if (i != num) {
                ft.hide(fragments.get(i));
            }
        }
        // Plain commit, so the object must be built before the host saves its state.
        ft.commit();
        rg.setOnCheckedChangeListener(this);
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 判断隐私协议是否同意
        if (PrivateProtocolHelper.showProtocolDialog((AppCompatActivity) fragments.get(0).getActivity())) {
            return;
        }
        if (listener != null) {
            listener.onCheckedChanged(group, checkedId);
        }
        FragmentTransaction ft = manager.beginTransaction();
        int size = group.getChildCount();
        // Loops over the group's children, not the list, so the list needs at least as many
        // fragments as the group has children.
        for (int i = 0; i < size; i++) {
            Fragment fragment = fragments.get(i);
            if (checkedId == group.getChildAt(i).getId()) {
                if (fragment.isHidden()) {
                    ft.show(fragment);
                }
            } else {
                ft.hide(fragment);
            }
        }
        // Allows state loss so a tab tap after state saving does not throw.
        ft.commitAllowingStateLoss();
    }
}
