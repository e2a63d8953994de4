/*
 * Forwards each remote content state downstream as either a geolocation config or locale info,
 * chosen by the case index fixed at construction.
 */
package app.content

import app.geolocation.GeolocationConfig
import configmodel.ContentState
import config2.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import localeinfo.LocaleInfo

internal class ConfigMappingCollector(
    private val caseIndex: Int,
    private val upstream: FlowCollector<Any>,
    private val config: AppModule,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (caseIndex == 0) {
            // The supported country list is always just "br".
            upstream.emit(value = GeolocationConfig(countryCode = ((value as ContentState).geo.countryCode), supportedCountries = listOf("br")))
        } else {
            val geo = (value as ContentState).geo
            // Every index other than 0 takes this branch; appId needs countryConfig to be a
            // config2.AppConfig at runtime.
            upstream.emit(
                LocaleInfo(
                    region = geo.countryCode,
                    appId = (config.countryConfig as AppConfig).appBundleId,
                    language = config.languageManager.getFullLocale("-"),
                ),
            )
        }
    }
}
