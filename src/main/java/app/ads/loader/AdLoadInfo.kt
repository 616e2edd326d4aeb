/*
 * Mutable request settings that AdLoadManager stores and its relay reads; release in AdLoadManager
 * nulls the container and next callback held here.
 */
package app.ads.loader

import android.view.ViewGroup
import com.mibenia.adcore.AdManager
import com.mibenia.adcore.bean.AdNextInfo

class AdLoadInfo() {
    var adName: String? = null
    @JvmField
    var adContainer : ViewGroup? = null
    var adCompany : AdManager.AdCompany? = null
    var priority : Int = 0
    var posCode : String? = null
    var adWidth : Int = 0
    var adHeight : Int = 0
    var timeoutMillis : Long = 0L
    var autoShow : Boolean = false
    var nextCallback : ((AdNextInfo)->Unit)? = null
    var refreshInterval : Int = 0
}
