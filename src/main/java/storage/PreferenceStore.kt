package storage

import appcontext.ApplicationHolder

/**
 * Shared-preferences access of the feature-flag client: writers hold [lock] while editing, and a
 * failed write is handed to [reportError].
 */
class PreferenceStore(
    @JvmField val contextHolder: ApplicationHolder,
    private val errorHandler: (Exception) -> Unit,
) {
    @JvmField
    val lock = Any()

    fun reportError(e: Exception) {
        errorHandler(e)
    }
}
