package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** One value of a preferences data store. */
class PreferenceEntry<T>(val store: DataStore<Preferences>, val key: Preferences.Key<T>) {

    /** The stored value, null while none is stored. */
    val data: Flow<T?> = store.data.map { it[key] }

    suspend fun get(): T? = data.first()

    suspend fun set(value: T) {
        store.edit { it[key] = value }
    }
}

/** The preferences key of the given name for values of type [T]. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> preferenceKey(name: String): Preferences.Key<T> = when (T::class) {
    Long::class -> longPreferencesKey(name)
    Int::class -> intPreferencesKey(name)
    Boolean::class -> booleanPreferencesKey(name)
    String::class -> stringPreferencesKey(name)
    else -> throw IllegalArgumentException("No preference key for ${T::class}")
} as Preferences.Key<T>
