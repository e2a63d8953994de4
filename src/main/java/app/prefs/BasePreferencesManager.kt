package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Preferences stored as JSON, one key per property, in the file named by initSharedPreferences.
 */
abstract class BasePreferencesManager(private val context: Context, val gson: Gson) {

    lateinit var sharedPreferences: SharedPreferences

    fun initSharedPreferences(name: String) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * A property kept under its own name; reading a key never written gives defaultValue.
     */
    inline fun <reified T> pref(defaultValue: T? = null): ReadWriteProperty<Any, T> =
        JsonPreference(object : TypeToken<T>() {}.type, defaultValue)

    inner class JsonPreference<T>(private val type: Type, private val defaultValue: T?) : ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val json = sharedPreferences.getString(property.name, null) ?: return defaultValue as T
            return gson.fromJson<T>(json, type)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            sharedPreferences.edit().putString(property.name, value?.let { gson.toJson(it, type) }).apply()
        }
    }
}
