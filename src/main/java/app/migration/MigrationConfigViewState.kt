package app.migration

/** What the migration screen shows of the app-migration config. */
data class MigrationConfigViewState(
    val type: MigrationConfigType,
    val platformUrl: String?,
    val cloudFrontUrl: String?,
)
