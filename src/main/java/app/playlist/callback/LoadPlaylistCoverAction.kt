/*
 * Success callback for a song list that shows the first song's thumbnail as a round cover in the
 * first playlist item of PlaylistFragment. An empty list leaves the current image as it is.
 */
package app.playlist.callback

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.logic.bean.ListData
import com.solsazo.tygsmusic.logic.bean.SongInfo
import com.solsazo.tygsmusic.ui.playlist.PlaylistFragment

class LoadPlaylistCoverAction(
    private val fragment: PlaylistFragment,
) : Function1<ListData<SongInfo>, Unit> {
    override fun invoke(it: ListData<SongInfo>) {
        if (it.records.isNotEmpty()) {
            // The request is bound to the activity's lifecycle. The placeholder shows until the
            // image arrives, and then a 300 ms cross-fade replaces it. DiskCacheStrategy.ALL
            // caches both the source image and the circle-cropped result, and the memory cache
            // stays on.
            Glide.with(fragment.requireActivity())
                .asDrawable()
                .load(it.records[0].thumbnail)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .placeholder(R.drawable.icon_self_playlist_cover_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .transform(CircleCrop())
                .into(fragment.binding.includedItemOne.ivCover)
        }
    }
}
