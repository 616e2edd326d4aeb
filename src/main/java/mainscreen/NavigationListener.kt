package mainscreen

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.binding.MainBaseBinding
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.MainActivity

/** Main's nav host: kind 0 swaps the tab pager and the nav container, kind 1 the player bar. */
class NavigationListener(private val activity: MainActivity, private val kind: Int) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val atTabs = destination.id == R.id.emptyFragment
        if (kind == 0) {
            (activity.binding as MainBaseBinding).viewPager.visibility = if (atTabs) View.VISIBLE else View.INVISIBLE
        } else if (atTabs) {
            activity.showPlayerBar()
        } else {
            activity.hidePlayerBar()
        }
    }
}
