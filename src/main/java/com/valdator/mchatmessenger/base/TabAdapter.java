/*
 * Pager adapter that serves fragments and page titles from lists the caller supplies. It keeps the
 * list references rather than copies, so edits to them show after notifyDataSetChanged.
 */
package com.valdator.mchatmessenger.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;


import java.util.List;

public class TabAdapter extends FragmentStatePagerAdapter {
    FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * Null until setTitles is called. getPageTitle needs it set, with one entry for each fragment
     * position.
     */
    private List<String> titles;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Empties the caller's list too, since it is the same object.
     */
    public void clear() {
        fragments.clear();
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // clear and other list edits take effect.
        return POSITION_NONE;
    }
}
