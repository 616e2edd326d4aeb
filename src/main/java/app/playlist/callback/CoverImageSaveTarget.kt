/*
 * Glide target that saves a loaded cover as a JPEG named fileName inside Paths.COVER_DIR, then
 * hands the File to onSuccess. A load failure or any exception while writing calls onFailure
 * instead. onLoadCleared does nothing, since no view shows the image.
 */
package app.playlist.callback

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import storage.Paths
import java.io.File
import java.io.FileOutputStream

class CoverImageSaveTarget(
    private val fileName: String,
    private val onSuccess: (File) -> Unit,
    private val onFailure: () -> Unit,
) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?,
    ) {
        try {
            val dir = File(Paths.COVER_DIR)
            if (!dir.exists()) {
                // Creates any missing parent folders as well.
                dir.mkdirs()
            }
            val cover = File(dir, fileName)
            // An existing file is kept and overwritten by the stream below.
            if (!cover.exists()) {
                cover.createNewFile()
            }
            // The cast throws for any drawable that is not a BitmapDrawable, and the catch turns
            // that into onFailure.
            val bitmap = (resource as BitmapDrawable).bitmap
            val out = FileOutputStream(cover)
            // 100 is the top JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
            onSuccess(cover)
        } catch (e: Exception) {
            onFailure()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        onFailure()
    }
}
