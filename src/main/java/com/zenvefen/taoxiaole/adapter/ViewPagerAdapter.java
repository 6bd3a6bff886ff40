/*
 * Serves fragments and their titles to a ViewPager from two parallel lists, where position i of
 * one matches position i of the other.
 */
package com.zenvefen.taoxiaole.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenvefen.taoxiaole.base.BaseFragment;

import java.util.ArrayList;

/** Pages of fragments with their titles. */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseFragment> fragments;
    private final ArrayList<String> titles;

    public ViewPagerAdapter(FragmentManager manager, Context context, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance. FragmentPagerAdapter calls this only when it has no
        // fragment for the position yet, and it keeps the one it gets.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list, so titles must have at least as many entries or
        // getPageTitle throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
