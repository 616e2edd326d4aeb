/*
 * Shows a full-screen picker of lyrics backgrounds and reports choices through bgSelectedListener.
 * initView builds two parallel lists: small images for the adapter and large images for results.
 * The first entry of each is defaultIndex rather than a drawable. A tap marks the row, stores the
 * large image's entry name in the adapter and calls the listener at once with true. Closing the
 * dialog turns that stored name back into an id and calls the listener again with false.
 */
package com.solsazo.tygsmusic.ui.play

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.base.BaseDialogFragment
import app.binding.HorizontalListBaseBinding
import ui.adapter.LyricsBgAdapter

class PlayLyricsBgDialogFragment : BaseDialogFragment<HorizontalListBaseBinding>() {

    @JvmField var bgAdapter: LyricsBgAdapter? = null

    lateinit var bgList: List<Int>
    lateinit var bgBigList: List<Int>

    @JvmField var bgSelectedListener: ((Int, Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_play_lyrics_bg_dialog
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Index i here and in bgBigList name the same background, so both lists must keep the same
        // length and order; position 0 is the no-image entry.
        bgList = listOf(
            defaultIndex, R.drawable.image_lyrics_bg_1, R.drawable.image_lyrics_bg_2,
            R.drawable.image_lyrics_bg_3, R.drawable.image_lyrics_bg_4, R.drawable.image_lyrics_bg_5,
            R.drawable.image_lyrics_bg_6, R.drawable.image_lyrics_bg_7, R.drawable.image_lyrics_bg_8,
            R.drawable.image_lyrics_bg_9, R.drawable.image_lyrics_bg_10, R.drawable.image_lyrics_bg_11,
            R.drawable.image_lyrics_bg_12
        )
        bgBigList = listOf(
            defaultIndex, R.drawable.image_lyrics_bg_big_1, R.drawable.image_lyrics_bg_big_2,
            R.drawable.image_lyrics_bg_big_3, R.drawable.image_lyrics_bg_big_4, R.drawable.image_lyrics_bg_big_5,
            R.drawable.image_lyrics_bg_big_6, R.drawable.image_lyrics_bg_big_7, R.drawable.image_lyrics_bg_big_8,
            R.drawable.image_lyrics_bg_big_9, R.drawable.image_lyrics_bg_big_10, R.drawable.image_lyrics_bg_big_11,
            R.drawable.image_lyrics_bg_big_12
        )
        bgAdapter = LyricsBgAdapter(bgList.toMutableList(), bgBigList.toMutableList())
        mBinding.rvList.adapter = bgAdapter
        bgAdapter?.setOnItemChildClickListener { _, _, position ->
            bgAdapter?.selectedPosition = position
            // The no-image entry is stored as an empty name and every other choice as its entry
            // name, e.g. image_lyrics_bg_big_3 for position 3; onDismiss resolves that name back
            // to an id.
            bgAdapter?.bgName = if (bgBigList[position] == defaultIndex) "" else resources.getResourceEntryName(bgBigList[position])
            bgAdapter?.notifyDataSetChanged()
            bgSelectedListener?.invoke(bgBigList[position], true)
        }
        mBinding.tvDone.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the dismiss arrives.
        val context = requireContext()
        val name = bgAdapter?.bgName
        // Resolve the selected background's drawable name to its resource id
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        bgSelectedListener?.invoke(id, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bgSelectedListener = null
    }

    companion object {

        const val defaultIndex = 0

    }
}
