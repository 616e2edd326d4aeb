/*
 * Horizontal row with an icon, title and subtitle, filled from styled attributes when the view is
 * built. The subtitle text from the attributes is hidden at first and only appears once setSubName
 * is called.
 */
package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import app.binding.ImageTextItemBinding
import app.injection.ResourceIds
import com.solsazo.tygsmusic.R
import util.CollectionUtils

class UserFunctionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val binding: ImageTextItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_user_item, this, true)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // layoutParams is non-null here because inflating with attachToRoot true gives the root
        // layout params from this view. The row height becomes 56 dp.
        binding.root.layoutParams.height = CollectionUtils.dp2px(56)
        setPadding(CollectionUtils.dp2px(24), 0, CollectionUtils.dp2px(16), 0)
        val ta = context.obtainStyledAttributes(attrs, ResourceIds.layoutAttrs, 0, 0)
        @DrawableRes val icRes = ta.getResourceId(2, 0)
        val title = ta.getString(0)
        val subtitle = ta.getString(1)
        ta.recycle()
        binding.icon.setImageResource(icRes)
        binding.title.text = title
        binding.subtitle.text = subtitle
        binding.subtitle.visibility = View.GONE
    }

    /**
     * A null name still makes the subtitle visible, with empty text.
     */
    fun setSubName(subName: String?) {
        binding.subtitle.text = subName
        binding.subtitle.visibility = View.VISIBLE
    }
}
