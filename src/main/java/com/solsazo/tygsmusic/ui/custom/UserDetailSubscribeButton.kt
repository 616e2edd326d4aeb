/*
 * FrameLayout holding two texts from one layout. The first is shown while not subscribed and calls
 * onSubscribeClick; the second is shown while subscribed and calls onUnsubscribeClick. A click
 * does not switch the state itself: the caller does that with setSubscribed.
 */
package com.solsazo.tygsmusic.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.TextPairBinding
import com.solsazo.tygsmusic.R

class UserDetailSubscribeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, defaultValue) {

    companion object {
        const val defaultValue = 0
    }

    private val binding: TextPairBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_user_detail_subscribe_button, this, true
    )

    var onSubscribeClick: (() -> Unit)? = null
    var onUnsubscribeClick: (() -> Unit)? = null

    init {
        // The listeners read the callbacks at click time, so they can be assigned after
        // construction, and a null callback makes the tap do nothing.
        binding.firstText.setOnClickListener {
            onSubscribeClick?.invoke()
        }
        binding.secondText.setOnClickListener {
            onUnsubscribeClick?.invoke()
        }
        setSubscribed(false)
    }

    fun setSubscribed(subscribed: Boolean) {
        if (subscribed) {
            binding.secondText.visibility = View.VISIBLE
            binding.firstText.visibility = View.GONE
        } else {
            binding.secondText.visibility = View.GONE
            binding.firstText.visibility = View.VISIBLE
        }
    }
}
