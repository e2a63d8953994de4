package provider

import app.config.AppConfig
import com.norrivia.core.model.CountryType
import kotlinx.coroutines.flow.Flow

/**
 * The app configuration the splash screen waits for, and the app and country type its logo follows.
 */
interface SplashSessionStore {
    val appType: String
    val countryType: CountryType

    fun observeAppConfig(): Flow<AppConfig>
}
