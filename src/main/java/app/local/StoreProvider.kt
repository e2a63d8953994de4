package app.local

import android.content.Context
import com.launchdarkly.sdk.android.J_2
import prefs.PreferenceStoreRegistry

// Data store of the FTD reminder dialog, created once and shared through the registry
val Context.store
    get() = PreferenceStoreRegistry.stores.getOrPut("DorlaTecDialog") {
        Q0.c_2.r(null, emptyList(), ls.J_2.c(ls.U_2.c.plus(ls.J_2.f()))) {
            // Uses applicationContext so that the shared store holds no shorter-lived context.
            J_2.w(applicationContext, "DorlaTecDialog")
        }
    }
