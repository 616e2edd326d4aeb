package imageload

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

fun loadCropImage(view: ImageView, url: String?, placeholder: Drawable?) {
    Glide.with(view.context).load(url).placeholder(placeholder).centerCrop().into(view)
}

// 以淡入过渡加载图片，并设置占位图
fun loadImage(view: ImageView, imgUrl: String?, drawable: Drawable?) {
    Glide.with(view.context).asDrawable().load(imgUrl)
        .transition(DrawableTransitionOptions.withCrossFade(300))
        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(drawable)
        .skipMemoryCache(false).transform(CenterCrop()).into(view)
}

fun loadImage(view: ImageView, imgUrl: String?, colorStr: String) = loadImageWithColor(view, imgUrl, colorStr)

fun loadImageUrl(view: ImageView, imgUrl: String?, colorStr: String?) {
    Glide.with(view.context).load(imgUrl).into(view)
}

fun loadImageWithColor(view: ImageView, imgUrl: String?, colorStr: String) =
    loadImage(view, imgUrl, ColorDrawable(Color.parseColor(colorStr)))

fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
