package app.prefs

import android.content.Context

/**
 * Key-value store on the app's preferences file (the one PrefDelegate uses); the type of the
 * default or of the value picks the typed getter or putter.
 */
object SharedPrefs {
    private const val FILE_NAME = "podio_sp"

    fun get(ctx: Context?, key: String, default: Any?): Any? {
        val prefs = ctx!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        return when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            else -> prefs.getString(key, default as String?)
        }
    }

    fun put(ctx: Context?, key: String, value: Any?) {
        val editor = ctx!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value as String?)
        }
        editor.apply()
    }

    fun putString(ctx: Context?, key: String, value: String?) = put(ctx, key, value)
}
