/*
 * Each instance carries one tab position. On click it marks that tab selected and then selects it,
 * but only once the navigation view reports it is initialized.
 */
package app.ui.listeners;

import android.view.View;

import com.solsazo.tygsmusic.ui.custom.BottomNavigationView;

/**
 * 函数类（底部导航视图诸点击监听器）
 */
public final class BottomNavClickListener implements View.OnClickListener {

    public final BottomNavigationView navigationView;
    public final int position;

    public BottomNavClickListener(BottomNavigationView navigationView, int position) {
        this.navigationView = navigationView;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final BottomNavigationView navigationView = this.navigationView;
        final int position = this.position;

        // Clicks that arrive before initialization are dropped.
        if (navigationView.getInitialized()) {
            navigationView.setSelectedTab(position);
            navigationView.selectTab(position);
        }
    }

}
