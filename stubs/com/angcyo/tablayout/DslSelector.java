// Stand-in for DslSelector (angcyo DslTabLayout, not served): a group of views of which one is selected.
package com.angcyo.tablayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function4;

public class DslSelector {
    public final List<View> views = new ArrayList<>();
    public Config config = new Config();
    public int selectedIndex = -1;

    public void select(int index, boolean select, boolean notify, boolean fromUser, boolean forceNotify) {
        if (index < 0 || index >= views.size()) return;
        selectedIndex = select ? index : (index == selectedIndex ? -1 : selectedIndex);
        for (int i = 0; i < views.size(); i++) views.get(i).setSelected(i == selectedIndex);
    }

    public static class Config {
        /** (view, index, select, fromUser) -> true when the click is consumed. */
        public Function4<View, Integer, Boolean, Boolean, Boolean> clickInterceptor = (v, i, s, u) -> false;
    }
}
