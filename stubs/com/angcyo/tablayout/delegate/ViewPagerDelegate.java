// Stand-in for DslTabLayout (not served): what a tab layout tells its linked pager.
package com.angcyo.tablayout.delegate;

public interface ViewPagerDelegate {
    void onSetCurrentItem(int toIndex);
}
