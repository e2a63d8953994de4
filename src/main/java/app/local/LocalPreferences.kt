/*
 * Keeps one Long preference in the context's shared store, built on first use.
 */
package app.local

import android.content.Context
import prefs.PreferenceEntry
import prefs.preferenceKey

class LocalPreferences(context: Context) : LocalSource {
    val store by lazy {
        PreferenceEntry(context.store, preferenceKey<Long>("lastShownDorlaTecDialog"))
    }
}
