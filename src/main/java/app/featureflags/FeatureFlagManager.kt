/*
 * Puts the project's feature-flag use cases behind one class, and each read returns a Flow chosen
 * by product key and flag name. Boolean flags are observed together with a DefaultFeatureFlag
 * built from the caller's server default. JSON flags are decoded into a class the caller passes
 * in. The all-flags stream emits a map from flag name to value. getOverrideFlags takes a one-off
 * snapshot of that map for the DEFAULT product.
 */
package app.featureflags

import com.norrivia.feature.domain.model.FeatureFlagProductKey
import featureflag2.DoubleFeatureFlagUseCase
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.IntFeatureFlagUseCase
import featureflag2.LogAnalyticsEventUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag2.ProjectFeatureFlagHolderThree
import featureflag2.ProjectFeatureFlagHolderTwo
import ke.DefaultFeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class FeatureFlagManager(
    private val booleanFeatureFlagUseCase: ProjectFeatureFlagHolder,
    private val stringFeatureFlagUseCase: ProjectFeatureFlagHolderThree,
    intFeatureFlagUseCase: IntFeatureFlagUseCase,
    doubleFeatureFlagUseCase: DoubleFeatureFlagUseCase,
    private val jsonFeatureFlagUseCase: ProjectFeatureFlagHolderTwo,
    private val allFeatureFlagsUseCase: FeatureFlagRepositoryHolder,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) {

    /**
     * serverDefault is wrapped in a DefaultFeatureFlag that carries the same name as the lookup
     * key, and that object goes to the use case together with the product key.
     */
    fun observeBooleanFeatureFlag(name: String, serverDefault: Boolean, productKey: FeatureFlagProductKey): Flow<Boolean> {
        return booleanFeatureFlagUseCase.observe(
            productKey = productKey,
            key = name,
            defaultValue = DefaultFeatureFlag(
                key = name,
                value = serverDefault,
            ),
        )
    }

    /**
     * The JSON flag [name] of [productKey] read as [type] (null while it has none), again on each
     * change.
     */
    fun <T> observe(name: String, type: Class<T>, productKey: FeatureFlagProductKey): Flow<T?> =
        jsonFeatureFlagUseCase.observe(productKey, name, type)

    /**
     * The result is the repository's real-time change stream for the product, passed through
     * unchanged, with each emission being the product's whole flag map.
     */
    fun observeAllFeatureFlags(productKey: FeatureFlagProductKey): Flow<Map<String, Any?>> {
        return allFeatureFlagsUseCase.observeRealTimeChanges(productKey = productKey)
    }

    /** The default product's flags as they are now (FeatureFlagHolder reads them again on each remote-config change). */
    suspend fun getOverrideFlags(): Map<String, Any?> =
        observeAllFeatureFlags(FeatureFlagProductKey.DEFAULT).first()
}
