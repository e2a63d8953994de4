package app.local

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.launchdarkly.sdk.android.J_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import prefs.PreferenceStoreRegistry

// Data store of the FTD reminder dialog, created once and shared through the registry
val Context.store
    get() = PreferenceStoreRegistry.stores.getOrPut("DorlaTecDialog") {
        PreferenceDataStoreFactory.create(null, emptyList(), CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))) {
            // Uses applicationContext so that the shared store holds no shorter-lived context.
            J_2.w(applicationContext, "DorlaTecDialog")
        }
    }
