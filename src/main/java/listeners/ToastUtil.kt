package listeners

import android.widget.Toast
import com.solsazo.tygsmusic.MusicApp

/** Short toast on the application context; a new one replaces the one still showing. */
object ToastUtil {
    @JvmStatic
    fun show(msg: String?) {
        MusicApp.toast?.cancel()
        MusicApp.toast = Toast.makeText(MusicApp.getContext(), msg, Toast.LENGTH_SHORT).also { it.show() }
    }
}
