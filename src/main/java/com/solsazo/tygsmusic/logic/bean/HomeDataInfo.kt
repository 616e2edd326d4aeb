/*
 * Models one section of the home screen, with its optional playlists or singers and display
 * settings; the nested Banner implements HomeItem so it can be shown in the home list.
 */
package com.solsazo.tygsmusic.logic.bean

import com.solsazo.tygsmusic.R
import listitem.HomeItem

data class HomeDataInfo(
    val plateId: Int,
    val plateName: String?,
    val playList: List<PlaylistInfo>?,
    val showNum: Int,
    val showType: Int,
    val singerList: List<SingerInfo>?,
    val style: Int,
    val subTitle: String?,
) {
    /**
     * Banner is nested only by name: it holds no reference to the section around it and acts as a
     * HomeItem by itself.
     */
    data class Banner(
        val bannerId: Int,
        val bgImage: String?,
        val dataId: Int,
        val endDate: String?,
        val orderNo: Int,
        val params: String?,
        val startDate: String?,
        val bannerType: Int
    ):HomeItem {
        // The layout resource doubles as the view type in the home list.
        override fun getItemType(): Int {
            return R.layout.item_home_banner
        }
    }
}
