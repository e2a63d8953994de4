/*
 * Holds the state that the session, event and user-data coroutine classes share: the published
 * SDK, the session flag, UTM params and user data. createSdk turns app, remote-config and device
 * settings into an AnalyticsSdk with two sinks and publishes it on eventFlow. Starting and ending
 * a session use the latest published SDK. Events wait until sessionState is true and an SDK
 * exists.
 */
package analytics5

import android.os.Build
import com.norrivia.core.link.UtmParams
import com.norrivia.multiplatform.data.core.analytics.AnalyticsContextProvider
import com.norrivia.multiplatform.data.core.analytics.data.model.AnalyticsConfig
import com.norrivia.multiplatform.data.core.analytics.data.model.AnalyticsDirectusConfig
import com.norrivia.multiplatform.data.core.analytics.data.model.AnalyticsEndpointConfig
import com.norrivia.multiplatform.data.core.analytics.data.sink.AnalyticsSinkLogger
import com.norrivia.multiplatform.data.core.analytics.data.sink.FirebaseAnalyticsSink
import com.norrivia.multiplatform.data.core.analytics.data.sink.clickstream.ClickstreamAnalyticsSink
import com.norrivia.multiplatform.data.core.analytics.data.sink.clickstream.model.ClickstreamConfig
import com.norrivia.multiplatform.data.core.analytics.data.sink.clickstream.model.ClickstreamDeviceInformation
import com.norrivia.multiplatform.data.core.analytics.generated.Jurisdiction
import com.norrivia.multiplatform.data.core.analytics.generated.Platform
import app.core.AppMultiHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import analytics3.AnalyticsData
import analytics3.AnalyticsConfig2
import analytics3.AnalyticsUser
import app.analytics.storage.RoomPersistentEventStorage
import java.util.TimeZone

internal class AnalyticsSdkClient(private val clickstreamEventStorage: RoomPersistentEventStorage) {

    /**
     * The Firebase sink's lambda reads this property each time it is called, so a value set after
     * the SDK is built is still seen; EndSessionCoroutine resets it.
     */
    var utmParams: UtmParams? = null
    /**
     * EndSessionCoroutine resets this to null when a session ends.
     */
    var userData: AnalyticsUser? = null

    /**
     * replay = 1 keeps the newest SDK, so first() in a later collector returns it at once; each
     * createSdk call replaces it.
     */
    val eventFlow: MutableSharedFlow<AnalyticsSdk> = MutableSharedFlow(replay = 1)

    /**
     * StartSessionCoroutine sets this true and EndSessionCoroutine sets it false;
     * LogEventCoroutine suspends until it is true.
     */
    val sessionState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Cancelling this, as EndSessionCoroutine does, also cancels any coroutine launched in scope.
     */
    val job = SupervisorJob()
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    /** The UTM params of the last session type reported, so the same params report once. */
    var lastUtmParams: UtmParams? = null

    /** Logs the session's type (its UTM params) once a session is active. */
    suspend fun reportSessionType(type: com.norrivia.multiplatform.data.core.analytics.generated.EventPayload) {
        LogEventCoroutine(this, type).run()
    }

    // Builds a new SDK instance, publishes it to eventFlow and returns it.
    suspend fun createSdk(
        config: AnalyticsConfig2,
        deviceInfo: AnalyticsData,
    ): AnalyticsSdk {
        val appConfig = AnalyticsConfig(
            Platform.ANDROID,
            deviceInfo.clientSourceType,
            "4.7.1",
            "com.example.games",
            Jurisdiction(
                deviceInfo.jurisdictionBrand,
                "online",
                deviceInfo.jurisdictionCountry,
                "com",
                deviceInfo.jurisdictionLicense,
            ),
            null,
            deviceInfo.installationId,
        )

        val directusConfig = AnalyticsDirectusConfig(
            config.remoteConfig.killswitch,
            config.remoteConfig.disabledEvents,
            AnalyticsEndpointConfig(
                config.remoteConfig.clickhouseEndpoint,
            ),
            config.remoteConfig.eventsBatchSize,
        )

        // A null advertising ID is replaced with an empty string; device model, maker, OS release
        // and time zone come from the running device.
        val sinks: List<AnalyticsSinkLogger> = listOf(
            FirebaseAnalyticsSink(
                AppMultiHandler { -> utmParams },
            ),
            ClickstreamAnalyticsSink(
                ClickstreamConfig(Platform.ANDROID, ClickstreamDeviceInformation(
                    deviceInfo.languageCode,
                    Build.MODEL,
                    Build.MANUFACTURER,
                    deviceInfo.osType,
                    Build.VERSION.RELEASE,
                    TimeZone.getDefault().id,
                    deviceInfo.advertisingId ?: "",
                )),
                clickstreamEventStorage,
            ),
        )

        // Only the context provider is passed, so the logger and lifecycle manager are
        // AnalyticsSdk's defaults built on it.
        val sdk = AnalyticsSdk(
            AnalyticsContextProvider(
                appConfig,
                directusConfig,
                sinks,
            ),
        )

        // Emitting before returning lets coroutines suspended on eventFlow, such as a waiting
        // LogEventCoroutine, resume with this SDK.
        eventFlow.emit(sdk)
        return sdk
    }
}
