package app.repository

import api.ApiClient
import collection.CollectionUtils
import com.solsazo.tygsmusic.logic.bean.UserInfo
import com.solsazo.tygsmusic.net.NetResource
import java.util.Locale
import java.util.TimeZone

class UserRepository {
    suspend fun submitRecord(code: Int?, name: String?, value: String?, extra: String?, flag: Int?): NetResource<Any?> {
        // The last argument is always a one-element list holding 0.
        return ApiClient.getService().submitRecord(code, name, value, extra, flag, CollectionUtils.toList(arrayOf(0)))
    }

    suspend fun getUserInfo(id: Int?, openId: String?): NetResource<UserInfo?> {
        // Language is lower-cased; false asks for the short standard-time name, not the
        // daylight-saving one.
        return ApiClient.getService().getUserInfo(id, openId, Locale.getDefault().language.lowercase(), TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))
    }
}
