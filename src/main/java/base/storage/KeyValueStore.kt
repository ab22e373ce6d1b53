package base.storage

import android.content.Context
import android.content.SharedPreferences
import app.util.AppContextHolder

/**
 * A named key-value store. All stores share one SharedPreferences file, so a key is kept under
 * its store's name ("name.key", see [buildKey]). The getters and the direct puts take plain keys
 * and prefix them; the [editor] takes keys already built with [buildKey]. Writes go to disk on
 * [commit] (or one of its aliases).
 */
class KeyValueStore(val name: String) {

    companion object {
        private const val PREFS_FILE = "key_value_store"
        private const val DEFAULT_NAME = "default"

        private val defaultStore by lazy { KeyValueStore(DEFAULT_NAME) }

        private val prefs: SharedPreferences by lazy {
            AppContextHolder.getContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getInstance(): KeyValueStore = defaultStore

        @JvmStatic
        fun getDefault(): KeyValueStore = defaultStore
    }

    /**
     * Collects writes until [commit]. The same object is reachable as [store] and [storage].
     */
    @JvmField
    val editor: Editor = Editor()

    val store: Editor
        get() = editor

    val storage: Editor
        get() = editor

    fun buildKey(key: String): String = "$name.$key"

    fun fullKey(key: String): String = buildKey(key)

    fun getKeyName(key: String): String = buildKey(key)

    fun prefixedKey(key: String): String = buildKey(key)

    fun getString(key: String, def: String): String = read(key, def)

    fun getInt(key: String, def: Int): Int = read(key, def)

    fun getBoolean(key: String, def: Boolean): Boolean = read(key, def)

    operator fun <T> get(key: String, def: T): T = read(key, def)

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(buildKey(key), value)
    }

    fun put(key: String, value: Any?) {
        editor.put(buildKey(key), value)
    }

    /**
     * Writes the pending changes to disk and waits for it.
     */
    fun commit(): Boolean = editor.prefsEditor.commit()

    /**
     * Writes the pending changes in the background.
     */
    fun apply() {
        editor.prefsEditor.apply()
    }

    fun save(): Boolean = commit()

    fun flush(): Boolean = commit()

    /**
     * Reads the stored value as the type of [def]; a missing key, or one stored as another type,
     * gives [def].
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> read(key: String, def: T): T {
        val value = prefs.all[buildKey(key)] ?: return def
        return when (def) {
            is String -> value as? String ?: def
            is Int -> (value as? Int) ?: def
            is Long -> (value as? Long) ?: (value as? Int)?.toLong() ?: def
            is Boolean -> (value as? Boolean) ?: def
            is Float -> (value as? Float) ?: def
            else -> value
        } as T
    }

    class Editor internal constructor() {
        internal val prefsEditor: SharedPreferences.Editor by lazy { prefs.edit() }

        fun putString(key: String, value: String?): Editor {
            if (value == null) prefsEditor.remove(key) else prefsEditor.putString(key, value)
            return this
        }

        fun putInt(key: String, value: Int): Editor {
            prefsEditor.putInt(key, value)
            return this
        }

        fun putBoolean(key: String, value: Boolean): Editor {
            prefsEditor.putBoolean(key, value)
            return this
        }

        /**
         * Stores the value under its own type; null removes the key, and any other object is
         * stored as its string form.
         */
        fun put(key: String, value: Any?): Editor {
            when (value) {
                null -> prefsEditor.remove(key)
                is String -> prefsEditor.putString(key, value)
                is Int -> prefsEditor.putInt(key, value)
                is Long -> prefsEditor.putLong(key, value)
                is Boolean -> prefsEditor.putBoolean(key, value)
                is Float -> prefsEditor.putFloat(key, value)
                is Double -> prefsEditor.putFloat(key, value.toFloat())
                else -> prefsEditor.putString(key, value.toString())
            }
            return this
        }

        fun remove(key: String): Editor {
            prefsEditor.remove(key)
            return this
        }
    }
}
