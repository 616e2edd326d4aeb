/*
 * Lists the karaoke songs saved for the signed-in user. initData queries LitePal for KaraokeSongDB
 * rows whose user_uid equals the session's userUid. It rebuilds each row's songInfo from its
 * song_info_json with Gson and hands the list to songAdapter, showing the empty state when no rows
 * match.
 */
package com.solsazo.tygsmusic.ui.karaoke

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.logic.bean.db.KaraokeSongDB
import com.solsazo.tygsmusic.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.HeaderStatusBase
import app.dispatch.TaskDispatcher
import javax.inject.Inject
import org.litepal.LitePal
import app.session.UserSessionManager
import songadapter.KaraokeSongAdapter

@AndroidEntryPoint
class KaraokeSaveFragment : Hilt_KaraokeSaveFragment<HeaderStatusBase>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var userManager: UserSessionManager

    override fun getLayoutId(): Int = R.layout.fragment_karaoke_save

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, binding.header.rootLayout)
        binding.header.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.header.titleText.text = getString(R.string.karaoke_save)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = songAdapter
        // A row opens the karaoke screen, its delete text asks before removing the song.
        songAdapter.setOnItemChildClickListener(TaskDispatcher(this))
    }

    /**
     * Created at construction, so it already exists when initView attaches it even though it is
     * declared below initView.
     */
    val songAdapter = KaraokeSongAdapter(ArrayList(), 0)

    override fun initData() {
        val list = LitePal.where("user_uid = ?", userManager.userUid).find(KaraokeSongDB::class.java)
        list.forEach { song ->
            song.songInfo = Gson().fromJson(song.song_info_json, SongInfo::class.java)
        }
        songAdapter.setList(list)
        // The list is set first, so an empty result still clears the adapter before the empty
        // status shows.
        if (list.isEmpty()) binding.statusView.showEmpty()
    }

}
