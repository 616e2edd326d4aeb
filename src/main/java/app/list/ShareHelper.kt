/*
 * Gets a share link for an item and hands it to the system share sheet. shareRecommend shows a
 * dialog and launches GetShareUrlCall in the view model's scope. The call gets the id, the source
 * code and the current time formatted with simpleDateFormat2. The result comes back through the
 * callbacks on the RequestHolder, and both outcomes dismiss the dialog.
 */
package app.list

import android.content.Intent
import androidx.fragment.app.RequestHolder
import androidx.lifecycle.viewModelScope
import app.apicall.GetShareUrlCall
import app.util.TimeFormatUtils
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.vm.NetViewModel
import com.solsazo.tygsmusic.ui.base.BaseFragment
import kotlinx.coroutines.launch

object ShareHelper {
    /**
     * The code string of each source is what gets sent with the share request.
     */
    enum class ShareSource(val code: String) {
        PLAYLIST_SONG("1"),
        ARTIST_SONG("2"),
        USER_LIKE_PLAYLIST("10"),
        SYSTEM_PLAYLIST("21"),
        USER_CREATE_PLAYLIST("22")
    }

    @JvmStatic
    fun shareRecommend(
        baseFragment: BaseFragment<*>,
        netViewModel: NetViewModel,
        id: Int,
        source: ShareSource
    ) {
        baseFragment.showDialog(false)
        val shareSource = source.code
        val time: Long? = System.currentTimeMillis()
        val timeOnly = if (time == null) "" else TimeFormatUtils.simpleDateFormat2.format(time)
        val request = RequestHolder<String>(11)
        request.job = netViewModel.viewModelScope.launch {
            GetShareUrlCall(request, netViewModel, id, shareSource, timeOnly).getBackAsync(this)
        }
        // The shared text is the recommend_song string, a newline, then the returned text.
        request.onSuccess = { format: String ->
            baseFragment.dismissDialog()
            val context = baseFragment.requireContext()
            val url = baseFragment.getString(R.string.recommend_song) + "\n" + format
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }
            context.startActivity(Intent.createChooser(shareIntent, "Share"))
        }
        // An error only closes the dialog and shows nothing to the user.
        request.onError = { _: Int?, _: String ->
            baseFragment.dismissDialog()
        }
    }
}
