package app.common

import app.featureflags.FeatureFlagManager
import com.bumptech.glide.c_2
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import kotlinx.coroutines.flow.SharedFlow
import app.content.mapping.v0_2

public class FeatureFlagStates(
    featureFlagLib: FeatureFlagManager,
) {
    public val flowOne: SharedFlow<*>
    public val flowTwo: SharedFlow<*>
    public val flowThree: SharedFlow<*>

    /** The vendor's flags by key, as the three flows read them. */
    public val vendorFeatureFlags: SharedFlow<Map<String, Any?>>

    /** The casino feature flags, as the remote config flows read them. */
    public val casinoFlags: SharedFlow<*>

    /** The same [casinoFlags], as the app settings store reads them. */
    public val appFlags: SharedFlow<*>
        get() = casinoFlags

    init {
        // All three flows are built from this one source, so observeAllFeatureFlags is called only
        // once.
        val source = c_2.b0(v0_2.n(featureFlagLib.observeAllFeatureFlags(FeatureFlagProductKey.DEFAULT)), 0L, 3)
        flowOne = c_2.b0(v0_2.n(FeatureFlagFlow(source, 0)), 0L, 3)
        flowTwo = c_2.b0(v0_2.n(FeatureFlagFlow(source, 1)), 0L, 3)
        flowThree = c_2.b0(v0_2.n(FeatureFlagFlow(source, 2)), 0L, 3)
        casinoFlags = c_2.b0(v0_2.n(FeatureFlagFlow(source, 3)), 0L, 3)
        vendorFeatureFlags = source
    }
}
