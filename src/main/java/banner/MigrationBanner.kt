package banner

/** The account-migration banner: its image address and the migration hub it links to. */
data class MigrationBanner(
    val imageUrl: String,
    val migrationHubUrl: String?,
)
