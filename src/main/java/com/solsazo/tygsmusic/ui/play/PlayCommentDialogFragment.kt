/*
 * Shows a paged list of one song's comments in a bottom dialog; the song comes from the songId and
 * songType arguments. loadComments fetches the pager's current page through netViewModel and feeds
 * the records to commentPager, which is bound to commentAdapter and the status view. The lambda
 * given to bindAdapter also calls loadComments. Retry, close and count clicks go to
 * PlayCommentClickListener.
 */
package com.solsazo.tygsmusic.ui.play

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongCommentInfo
import com.solsazo.tygsmusic.ui.base.BaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import ui.adapter.SongCommentAdapter
import ui.play.handlers.PlayCommentClickListener
import app.karaoke.callbacks.LiveDataObserver
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AbstractCommentSheetBinding
import javax.inject.Inject
import app.list.PagingController
import app.session.UserSessionManager

@AndroidEntryPoint
class PlayCommentDialogFragment : Hilt_PlayCommentDialogFragment<AbstractCommentSheetBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var userManager: UserSessionManager
    @JvmField var songId: Int = -1
    @JvmField var songType: String = ""
    @JvmField var editDialog: PlayCommentEditDialogFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_play_comment_dialog
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The window exists only once the dialog is built, so the sizing happens here rather than
        // in initView.
        val params = if (dialog != null && window != null) window.attributes else null

        params?.gravity = Gravity.BOTTOM;
        // Height is 680/760 of the screen height, e.g. a 2280 px tall screen gives 2040 px.
        params?.height = (requireContext().resources.displayMetrics.heightPixels / 760f * 680).toInt()
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (params != null) {
            dialog?.window?.attributes = params
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.commentList.layoutManager = LinearLayoutManager(requireContext())
        binding.commentList.adapter = commentAdapter
        binding.countView.setOnClickListener(PlayCommentClickListener(this, 2))

        commentPager.bindAdapter(
            mAdapter = commentAdapter,
            refreshLayout = null,
            statusView = binding.multipleStatusView
        ) {
            loadComments()
        }

        binding.multipleStatusView.setOnRetryClickListener(PlayCommentClickListener(this, 1))
        binding.closeView.setOnClickListener(PlayCommentClickListener(this, 0))
    }

    override fun initData() {
        // Missing arguments fall back to -1 and an empty string, which make loadComments return
        // without loading.
        songId = arguments?.getInt("songId") ?: -1
        songType = arguments?.getString("songType") ?: ""
        // The observer is tied to this fragment's lifecycle; any comment-update event reloads the
        // list from its first page.
        LiveEventBus
            .get<Any>("EVENT_USER_UPDATE_COMMENT")
            .observe(this, LiveDataObserver(this))

        loadComments()

    }

    val commentPager = PagingController<SongCommentInfo>()

    fun loadComments() {
        if (songId == -1 || songType.isEmpty()) return
        commentPager.showLoading()
        // pageIndex is read at call time, so each call requests whatever page the pager currently
        // points to.
        val request = netViewModel.getSongComments(songId, songType, commentPager.pageIndex)
        request.onSuccess = { comments ->
            commentPager.onDataLoaded(comments.records)
            binding.commentView.text = "(${comments.total})"
        }
        request.onError = { _, _ ->
            commentPager.finishLoading()
        }
    }

    val commentAdapter = SongCommentAdapter(mutableListOf())


}
