/*
 * Pages a list of fragments. Each fragment is added or removed through its own immediately
 * committed transaction instead of the base pager's attach and detach. Because getItemPosition
 * reports POSITION_NONE, any data-set change makes the pager destroy and re-create every page.
 */
package com.galvatra.mliao.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class Face2PageAdapter extends FragmentPagerAdapter {
    private static final String TAG = Face2PageAdapter.class.getSimpleName();


    private List<Fragment> mData;
    private FragmentManager mFm;

    public Face2PageAdapter(FragmentManager fm, List<Fragment> faceNames) {
        super(fm);
        mFm = fm;
        mData = faceNames;
    }

    public void setData(List<Fragment> data) {
        FragmentTransaction ft=mFm.beginTransaction();
        // The count is read before mData is replaced, so one transaction removes every fragment of
        // the old list. The pager itself is not notified here.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            ft.remove(mData.get(i));
        }
        ft.commit();
        mData = data;

    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields null instead of a fragment.
        return mData == null || mData.isEmpty() ? null : mData.get(position);
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment item = getItem(position);
        mFm.beginTransaction().add(container.getId(), item).commit();
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFm.beginTransaction().remove((Fragment) object).commit();
    }

}
