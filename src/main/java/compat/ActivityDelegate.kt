package compat

/** An activity's own back handling, as the platform back callback (BackCallbackAdapter mode 2) reaches it. */
interface ActivityDelegate {
    fun handleBackPressed()
}
