package navigation

import android.app.Activity
import android.os.Bundle
import androidx.navigation.Navigation
import com.solsazo.tygsmusic.R

/** Navigates MainActivity's nav host (the screens' shared navigate helper). */
object CollectionUtils {
    @JvmStatic
    fun navigate(activity: Activity, resId: Int, args: Bundle?) =
        Navigation.findNavController(activity, R.id.nav_main_fragment).navigate(resId, args)
}
