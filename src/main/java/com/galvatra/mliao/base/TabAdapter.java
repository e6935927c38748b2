package com.galvatra.mliao.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Pager adapter over a list of fragments, with titles supplied separately through setTitles.
 */
public class TabAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private List<String> titles;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        // Stores the caller's list itself, so changes made by either side are shared.
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        if(PatchProxy.isSupport(new Object[]{new Integer(position)},this,changeQuickRedirect,false,339,new Class[]{Integer.TYPE},Fragment.class)){
            return (Fragment)PatchProxy.accessDispatch(new Object[]{new Integer(position)},this,changeQuickRedirect,false,339,new Class[]{Integer.TYPE},Fragment.class);

        }
        // Returns the existing fragment from the list rather than creating a new one.
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,340,new Class[0],Integer.TYPE)){
            return ((Integer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,340,new Class[0],Integer.TYPE)).intValue();
        }
        return fragments.size();
    }

    public void clear() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,341,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,341,new Class[0],Void.TYPE);
            return;
        }
        // Also empties the caller's list, since both hold the same object.
        fragments.clear();
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(PatchProxy.isSupport(new Object[]{new Integer(position)},this,changeQuickRedirect,false,342,new Class[]{Integer.TYPE},CharSequence.class)){
            return (CharSequence)PatchProxy.accessDispatch(new Object[]{new Integer(position)},this,changeQuickRedirect,false,342,new Class[]{Integer.TYPE},CharSequence.class);
        }
        // titles must be set, and be at least as long as the fragment list, before the pager asks
        // for page titles.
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
        // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages, so clear()
        // removes them from the pager right away.
        return POSITION_NONE;
    }
}
