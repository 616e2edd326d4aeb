/*
 * A plain vertical ad view whose three children are built in code and filled from a NativeAd. Only
 * the background of the template style is used.
 */
package com.mibenia.adcore.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import template.NativeTemplateStyle

/** Shows a Google native ad's headline, body and call to action. */
class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val headline = TextView(context)
    private val body = TextView(context)
    private val callToAction = Button(context)

    init {
        orientation = VERTICAL
        addView(headline)
        addView(body)
        addView(callToAction)
    }

    fun setStyles(style: NativeTemplateStyle) {
        // A null background color leaves the current background in place.
        style.mainBackgroundColor?.let { background = it }
    }

    fun setNativeAd(ad: NativeAd) {
        headline.text = ad.headline
        body.text = ad.body
        callToAction.text = ad.callToAction
        // An ad without call-to-action text hides the button instead of showing an empty one.
        callToAction.visibility = if (ad.callToAction.isNullOrEmpty()) GONE else VISIBLE
    }
}
