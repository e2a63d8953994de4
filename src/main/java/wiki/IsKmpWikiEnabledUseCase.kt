package wiki

import app.featureflags.FeatureFlagManager
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Whether help pages open in the KMP wiki screen: the "core.kmp-wiki-enabled" feature flag, off by default. */
class IsKmpWikiEnabledUseCase(
    private val featureFlagManager: FeatureFlagManager,
) {

    operator fun invoke(): Boolean = runBlocking {
        featureFlagManager.observeBooleanFeatureFlag(KMP_WIKI_FLAG, false, FeatureFlagProductKey.DEFAULT).first()
    }

    private companion object {
        const val KMP_WIKI_FLAG = "core.kmp-wiki-enabled"
    }
}
