package app.migration

/** The app-migration config: the platform type and the old platform's and the CDN's URLs. */
data class MigrationConfig(
    val type: MigrationConfigType,
    val platformUrl: String?,
    val cloudFrontUrl: String?,
)
