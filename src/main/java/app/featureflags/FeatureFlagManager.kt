package app.featureflags

import app.content.mapping.FlowSource
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import featureflag2.DoubleFeatureFlagUseCase
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.IntFeatureFlagUseCase
import featureflag2.LogAnalyticsEventUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag2.ProjectFeatureFlagHolderThree
import featureflag2.ProjectFeatureFlagHolderTwo
import ke.DefaultFeatureFlag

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
     * The fallback is wrapped with the same key as the lookup, so default and requested flag
     * always match.
     */
    fun observe(key: String, defaultValue: Boolean, productKey: FeatureFlagProductKey): FlowSource<Boolean> {
        return booleanFeatureFlagUseCase.observe(
            productKey = productKey,
            key = key,
            defaultValue = DefaultFeatureFlag(
                key = key,
                value = defaultValue,
            ),
        )
    }

    /**
     * Values are typed Any? and may be null, so callers must check the type for each key
     * themselves.
     */
    fun observeAllFeatureFlags(productKey: FeatureFlagProductKey): FlowSource<Map<String, Any?>> {
        return allFeatureFlagsUseCase.observeRealTimeChanges(productKey = productKey)
    }
}
