package config

import app.geolocation.GeolocationConfig
import kotlinx.coroutines.flow.Flow

/** Supplies the geolocation config built from the remote config. */
interface ConfigProvider {

    /** AppInitializer hands each one to the geolocation fetcher (ConfigCollector case 4). */
    fun observeDynamicConfig(): Flow<GeolocationConfig>
}
