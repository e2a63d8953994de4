package app.featureflags.data

import com.norrivia.feature.domain.model.FeatureFlagProductKey
import featureflag.model.FeatureFlagValue
import featureflag.repository.FeatureFlagRepository
import featuremapping.RepositoryMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import launchdarkly.FlagRepository

/**
 * Backs FeatureRepository with the injected flag source and repositoryMapper.
 */
internal class LaunchDarklyFeatureRepository(
    private val launchDarklySource: FlagRepository,
    private val repositoryMapper: RepositoryMapper
) : FeatureFlagRepository {

    /**
     * Asks the product's client for the flag in the type of [defaultValue]; without a client, or for a
     * type the client has no variation for, the default is returned.
     */
    override fun getFeatureFlag(
        productKey: FeatureFlagProductKey,
        featureFlagKey: String,
        defaultValue: FeatureFlagValue,
    ): FeatureFlagValue {
        val client = launchDarklySource.getClient(productKey) ?: return defaultValue
        return when (val default = defaultValue.value) {
            is Boolean -> FeatureFlagValue(client.boolVariation(featureFlagKey, default))
            is String -> FeatureFlagValue(client.stringVariation(featureFlagKey, default))
            is Int -> FeatureFlagValue(client.intVariation(featureFlagKey, default))
            is Double -> FeatureFlagValue(client.doubleVariation(featureFlagKey, default))
            else -> defaultValue
        }
    }

    /**
     * All flags of the product now, and again each time its flow signals a change.
     */
    override fun observeFeatureFlags(productKey: FeatureFlagProductKey): Flow<Map<String, Any?>> =
        launchDarklySource.getFlow(productKey)
            .onStart { emit(Unit) }
            .map {
                launchDarklySource.getClient(productKey)
                    ?.let { client -> repositoryMapper.map(client.allFlags()) }
                    .orEmpty()
            }
}
