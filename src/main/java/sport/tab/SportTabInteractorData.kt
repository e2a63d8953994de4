package sport.tab

import app.config.AppConfig

/**
 * Wraps a single AppConfig, held under the appMigrationConfig name.
 */
data class SportTabInteractorData(
    val appMigrationConfig: AppConfig
)
