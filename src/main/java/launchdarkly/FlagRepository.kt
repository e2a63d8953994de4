package launchdarkly

import com.launchdarkly.sdk.android.LDClient
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The flag clients per product, and per product a flow that signals its flags changed.
 */
interface FlagRepository {
    fun getClient(key: FeatureFlagProductKey): LDClient?

    fun getFlow(key: FeatureFlagProductKey): MutableSharedFlow<Unit>
}
