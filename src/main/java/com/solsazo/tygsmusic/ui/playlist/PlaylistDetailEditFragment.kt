/*
 * Lets the user change a playlist's name, cover and intro before saving. initData reads the
 * PlaylistDetailInfo argument and fills the views through bindPlaylistDetail. It also listens for
 * the intro coming back from the intro editor. initView wires the back, cover, intro, clear and
 * Done controls. The mutable fields playlistDetailInfo, uploadFileInfo and introEdited are the
 * shared state: Done compares them with the typed name and then either leaves at once or hands
 * over to PlaylistDetailEditClickListener.
 */
package com.solsazo.tygsmusic.ui.playlist

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.binding.PlaylistEditBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo
import com.solsazo.tygsmusic.logic.bean.UploadFileInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gyf.immersionbar.ImmersionBar
import app.playlist.callback.PlaylistDetailEditClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.TaskDispatcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop

@AndroidEntryPoint
class PlaylistDetailEditFragment : Hilt_PlaylistDetailEditFragment<PlaylistEditBinding>() {

    @JvmField var playlistDetailInfo: PlaylistDetailInfo? = null
    @JvmField var uploadFileInfo: UploadFileInfo? = null
    @JvmField var intentLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField var introEdited = false

    override fun initData() {
        // A missing argument yields null; a value of another type makes the cast throw
        // ClassCastException.
        playlistDetailInfo = arguments?.getSerializable("playlistDetailInfo") as PlaylistDetailInfo?
        bindPlaylistDetail()
        // PlaylistDetailIntroEditFragment posts on this key; the label and playlistDetailInfo.intro
        // take the edited intro, which Done then saves.
        LiveEventBus.get("EVENT_PLAYLIST_UPDATE_INTRO", String::class.java).observe(this) {
            binding.tvPlaylistIntro.text = it
            playlistDetailInfo?.intro = it
            // Setting the flag makes Done treat the intro as changed even when the name and cover
            // are untouched.
            introEdited = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_detail_edit
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, binding.llTitle)
        binding.ibBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.llPlaylistCover.setOnClickListener {
            // The safe call tolerates a null launcher, which is assigned just below in this same
            // initView before any click can arrive.
            intentLauncher?.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
        // registerForActivityResult has to run before the fragment is started, which is why it is
        // called during view setup and not inside a click handler; the picker's result goes to
        // TaskDispatcher.
        intentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaskDispatcher(this))
        binding.tvPlaylistIntro.setOnClickListener {
            val bundle = Bundle()
            // Passes the intro itself, not the label, which shows the should_playlist_intro prompt when there is none.
            bundle.putString("intro", playlistDetailInfo?.intro)
            findNavController().navigate(R.id.action_to_playlistDetailIntroEditFragment, bundle)
        }
        binding.ivCancelInput.visibility = View.GONE
        binding.ivCancelInput.setOnClickListener {
            // Clearing the field fires afterTextChanged with empty text, which hides this icon and
            // disables Done.
            binding.etPlaylistName.text = null
        }
        binding.etPlaylistName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                // For example, typing "a" shows the clear icon and enables Done; deleting it hides
                // the icon and disables Done, so an empty name cannot be submitted.
                if (s.isNotEmpty()) {
                    binding.ivCancelInput.visibility = View.VISIBLE
                    binding.tvDone.setAvailable(true)
                } else {
                    binding.ivCancelInput.visibility = View.GONE
                    binding.tvDone.setAvailable(false)
                }
            }
        })
        binding.tvDone.setOnClickListener {
            val name = binding.etPlaylistName.text.toString()
            // If the name is unchanged, no cover was uploaded and the intro was not edited, it goes
            // back without making a request.
            if (name == playlistDetailInfo?.title && uploadFileInfo == null && !introEdited) {
                findNavController().navigateUp()
            } else {
                PlaylistDetailEditClickListener(this, 4).onClick(it)
            }
        }
    }

    /**
     * With a null or empty intro the label shows the should_playlist_intro prompt instead. The
     * cover loads from the thumbnail with a 300 ms cross-fade, keeps the original data in the disk
     * cache and is center-cropped, with icon_self_playlist_cover_default shown until it arrives.
     */
    fun bindPlaylistDetail() {
        binding.etPlaylistName.setText(playlistDetailInfo?.title)
        if (playlistDetailInfo?.intro.isNullOrEmpty()) {
            binding.tvPlaylistIntro.text = getString(R.string.should_playlist_intro)
        } else {
            binding.tvPlaylistIntro.text = playlistDetailInfo?.intro
        }
        Glide.with(requireContext())
            .load(playlistDetailInfo?.thumbnail)
            .transition(
                DrawableTransitionOptions.withCrossFade(
                    DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.icon_self_playlist_cover_default)
            .skipMemoryCache(false)
            .transform(CenterCrop())
            .into(binding.ivPlaylistCover)
    }
}
