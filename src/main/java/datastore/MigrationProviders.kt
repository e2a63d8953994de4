package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/** The migrations a preferences data store runs before its first read, per context. */
object MigrationProviders {
    /** None. */
    @JvmField
    val none: (Context) -> List<DataMigration<Preferences>> = { emptyList() }
}
