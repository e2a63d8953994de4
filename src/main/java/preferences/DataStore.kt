package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.launchdarkly.sdk.android.J_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import prefs.PreferenceStoreRegistry

// The app's preferences data store (Koin's KoinDefinitionDispatcher 20 reads it from the Application),
// created once and shared through the registry like the other named stores.
val Context.dataStore: DataStore<Preferences>
    get() = synchronized(PreferenceStoreRegistry.stores) {
        PreferenceStoreRegistry.stores.getOrPut("preferences") {
            PreferenceDataStoreFactory.create(null, emptyList(), CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))) {
                J_2.w(applicationContext, "preferences")
            }
        }
    }
