/*
 * Holds a user profile: loginType and userId are non-null Ints, the other fields nullable strings.
 */
package com.solsazo.tygsmusic.logic.bean

data class UserInfo(
    val avatar: String?,
    val email: String?,
    val language: String?,
    val loginType: Int,
    val nickname: String?,
    val region: String?,
    val uid: String?,
    val userId: Int
)
