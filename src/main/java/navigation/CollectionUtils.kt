package navigation

import android.app.Activity
import android.os.Bundle
import androidx.navigation.Navigation
import com.solsazo.tygsmusic.R

/** Navigates the main screen's nav host (nav_main_fragment) to a destination or action. */
object CollectionUtils {
    @JvmStatic
    fun navigate(activity: Activity, id: Int, args: Bundle?) {
        Navigation.findNavController(activity, R.id.nav_main_fragment).navigate(id, args)
    }
}

fun Activity.navigate(id: Int, args: Bundle?) = CollectionUtils.navigate(this, id, args)
