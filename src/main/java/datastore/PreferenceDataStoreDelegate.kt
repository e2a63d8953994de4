/*
 * Serves as a Kotlin property delegate on Context. The first read builds the DataStore, and every
 * later read through this delegate returns that same instance, whichever context the read comes
 * from.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * A context's preferences data store named [name] (the file datastore/[name].preferences_pb in its files), made once on
 * first use with [corruptionHandler], the migrations [produceMigrations] gives and [scope].
 */
class PreferenceDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile, so a thread that sees a non-null value also sees a fully built store; this lets
     * the fast path skip the lock.
     */
    @Volatile
    private var instance: DataStore<Preferences>? = null

    /**
     * The outer read avoids locking once the store exists. The read repeated under the lock stops
     * two threads that both saw null from each building a store for the same file.
     */
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        instance ?: synchronized(this) {
            instance ?: run {
                // Using the application context keeps the store from holding a shorter-lived
                // context; the migrations and the files directory both come from it.
                val context = thisRef.applicationContext
                PreferenceDataStoreFactory.create(corruptionHandler, produceMigrations(context), scope) {
                    File(context.filesDir, "datastore/$name.preferences_pb")
                }.also { instance = it }
            }
        }
}
