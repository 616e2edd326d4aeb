/*
 * Holds optional ad load info together with one of four outcome states.
 */
package com.mibenia.adcore.bean

import app.ads.loader.AdLoadInfo

data class AdNextInfo(
        var adLoadInfo: AdLoadInfo?,
        var onNextState: NextState
) {
    enum class NextState{
        NOAD, // 没有广告
        ERROR, //错误
        CLOSE, //点击关闭
        LOADED //广告已加载
    }
}
