/*
 * Holds an app's icon, name, package and default activity name.
 */
package com.solsazo.tygsmusic.logic.bean

import android.graphics.drawable.Drawable

data class AppInfo(
    val icon: Drawable,   //图标
    val appName: String,  //应用的名字
    val packageName: String,  //应用的包名
    val activityName: String  //默认启动的activity名字
)
