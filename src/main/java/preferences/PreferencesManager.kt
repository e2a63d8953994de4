package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's preferences, kept in its preferences data store ([dataStore]); the settings store is built on it. */
class PreferencesManager(val context: Context) {

    val preferences: DataStore<Preferences>
        get() = context.dataStore
}
