/*
 * Pages a list of fragments, adding and removing them directly through the fragment manager
 * instead of through the base adapter's own handling. setData removes every current fragment in
 * one transaction before swapping in the new list. getItemPosition reports POSITION_NONE, which
 * makes the pager drop and recreate all pages whenever the adapter is notified of a change.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class Face2PageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mData;
    private final static String TAG = Face2PageAdapter.class.getSimpleName();
    private FragmentManager mFm;

    @Override
    public Fragment getItem(int position) {
        if (mData == null || mData.isEmpty()) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }


    public Face2PageAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        mFm = fm;
        mData = data;
    }

    public void setData(List<Fragment> data) {

        FragmentTransaction trans = mFm.beginTransaction();
        // The count is read before mData is replaced, so the loop removes the old list's
        // fragments, not the new list's.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            trans.remove(mData.get(i));
        }
        trans.commit();
        this.mData = data;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // Each page added here is removed again in destroyItem, so a fragment that leaves the
        // pager's range is taken out of the manager completely.
        mFm.beginTransaction().add(container.getId(), fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFm.beginTransaction().remove((Fragment) object).commit();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
