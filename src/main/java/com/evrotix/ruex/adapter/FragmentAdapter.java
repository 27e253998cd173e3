package com.evrotix.ruex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evrotix.ruex.ui.fragment.childfragment.BaseFragment;

import java.util.List;

/**
 * The pages of a ViewPager, one fragment each, in the order of the given list. The pager tells
 * each page when it becomes visible or hidden (setUserVisibleHint), which the lazy BaseFragment
 * needs to load its data.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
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
}
