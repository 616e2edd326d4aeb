// Stand-in for DslTabLayout's ViewPager link (not served): tab taps turn the pager, paging selects the tab.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager1Delegate implements ViewPagerDelegate {
    private final ViewPager viewPager;

    public ViewPager1Delegate(ViewPager viewPager, DslTabLayout tabLayout) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onSetCurrentItem(int toIndex) {
        viewPager.setCurrentItem(toIndex);
    }
}
