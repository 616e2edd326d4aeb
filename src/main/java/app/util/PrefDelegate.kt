/*
 * Property delegate backed by the SharedPreferences file prefsName. On read, the runtime type of
 * defaultValue picks the typed getter. On write, the runtime type of the assigned value picks the
 * typed putter. Only Int, Long, Float, Boolean and String are supported.
 */
package app.util

import android.content.Context
import com.solsazo.tygsmusic.MusicApp
import kotlin.reflect.KProperty

class PrefDelegate<T>(private val key: String, private val defaultValue: T, private val prefsName: String = "podio_sp", private val commit: Boolean = false) {
    /**
     * Opened lazily on first access, so MusicApp's context must be available by then.
     */
    private val prefs by lazy { MusicApp.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    /**
     * key为空时使用属性名
     */
    fun getKey(property: KProperty<*>): String {
        // With key "" on a property named volume, the stored key is "volume".
        return if (key.isEmpty()) property.name else key
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        val prefKey = getKey(property)
        // A null default matches no branch and throws, so nullable T works only with a non-null
        // default.
        val res: Any? = when (defaultValue) {
            is Int -> getInt(prefKey, defaultValue)
            is Long -> getLong(prefKey, defaultValue)
            is Float -> getFloat(prefKey, defaultValue)
            is Boolean -> getBoolean(prefKey, defaultValue)
            is String -> getString(prefKey, defaultValue)
            else -> {
                throw IllegalArgumentException("Unsupported type.")
            }
        }

        // A String read can return null only if null is stored, so the cast may yield null despite
        // T.
        res as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val prefKey = getKey(property)
        with(prefs.edit()) {
            // Assigning null throws, because it matches no branch.
            when (value) {
                is Int -> putInt(prefKey, value)
                is Long -> putLong(prefKey, value)
                is Float -> putFloat(prefKey, value)
                is Boolean -> putBoolean(prefKey, value)
                is String -> putString(prefKey, value)
                else -> {
                    throw IllegalArgumentException("Unsupported type.")
                }
            }
            // commit writes synchronously before returning, while apply writes to memory at once
            // and saves to disk asynchronously.
            if (commit) {
                commit()
            } else {
                apply()
            }
        }
    }
}
