/*
 * Maps each FeatureFlagProductKey to a LaunchDarkly client and to one of three Unit-typed fields,
 * and fills the custom attributes of an LDContext. getClient hands back the held client for
 * DEFAULT and looks up every other product by its mobile key. stateHolder is given a factory that
 * wraps that lookup in a flow per key. Callers such as FlagFlowsEmitter and ProductFlagCollector
 * emit on the fields that getFlow returns.
 */
package featureflag

import cache.FlowCache
import com.google.gson.Gson
import com.launchdarkly.sdk.ContextBuilder
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import app.featureflags2.FeatureFlagConfig
import launchdarkly.FlagRepository
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.flow

internal class LaunchDarklyFlagRepository(
    private val gson: Gson
) : FlagRepository {

    private var context: LDContext? = null
    private var client: LDClient? = null

    private val clientsByKey = hashMapOf<FeatureFlagProductKey, LDClient>()

    val defaultFlow = com.bumptech.glide.c_2.N<Unit>()
    val surveyFlow = com.bumptech.glide.c_2.N<Unit>()

    val servicesStatusFlow = com.bumptech.glide.c_2.N<Unit>()

    /**
     * The factory's flow emits the client once, or completes without emitting when getClient
     * returns null.
     */
    private val stateHolder = FlowCache<LDClient, FeatureFlagProductKey>({ key ->
        flow { getClient(key)?.let { emit(it) } }
    })

    /**
     * DEFAULT reads the nullable client field; other keys go through the SDK's per-mobile-key
     * lookup using key.value.
     */
    override fun getClient(key: FeatureFlagProductKey): LDClient? {
        return when (key) {
            FeatureFlagProductKey.DEFAULT -> client
            else -> LDClient.getForMobileKey(key.value)
        }
    }

    /**
     * The when has no else branch, so adding a FeatureFlagProductKey value stops this from
     * compiling until it is mapped.
     */
    override fun getFlow(key: FeatureFlagProductKey) = when (key) {
        FeatureFlagProductKey.DEFAULT -> defaultFlow
        FeatureFlagProductKey.SURVEY -> surveyFlow
        FeatureFlagProductKey.SERVICES_STATUS -> servicesStatusFlow
    }

    companion object {
        /**
         * Only sets attributes on the caller's builder; the context key and kind come from however
         * the builder was created.
         */
        fun buildContext(
            builder: ContextBuilder,
            config: FeatureFlagConfig,
            user: FeatureFlagConfig?
        ): LDContext {
            // Anonymous when there is no user or the user has no externalUserUUID.
            builder.anonymous(user?.externalUserUUID == null)
            builder.set("platform", LDValue.of("android"))
            builder.set("appType", LDValue.of(config.appType))
            builder.set("appVersion", LDValue.of("4.7.1"))
            builder.set(
                "registration_date",
                LDValue.of(
                    user?.registrationDateTimeMillis?.let {
                        // A fresh SimpleDateFormat per call avoids sharing that non-thread-safe
                        // class; it uses the device's default zone and locale, ZZ gives an offset
                        // such as +0100, and a missing timestamp passes null.
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ").format(it.toLong())
                    }
                )
            )
            builder.set("device_installation_ID", LDValue.of(config.deviceInstallationId))

            return builder.build()
        }
    }
}
