package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's preferences data stores by name; a data store file may have only one open store. */
object PreferenceStoreRegistry {
    val stores = mutableMapOf<String, DataStore<Preferences>>()
}
