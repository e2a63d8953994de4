/*
 * Builds the whole feature-flag stack on one GetFeatureFlagForProjectUseCase, backed by
 * LaunchDarkly through the vendor's LDClient. It then checks the first value of each of the four
 * FeatureFlagStates flows. The manager's holders and use cases all share that use case or its
 * repository, so every flow reads the same flag source. Each expected state is the one its flow
 * emits while the client has no values.
 */
package app.common

import app.featureflags.FeatureFlagManager
import app.featureflags.data.LaunchDarklyFeatureRepository
import app.featureflags3.ContentBonusState
import app.featureflags3.ContentFlagsState
import app.featureflags3.ContentLocaleState
import com.google.gson.Gson
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import featureflag.LaunchDarklyFlagRepository
import featureflag2.DoubleFeatureFlagUseCase
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.GetFeatureFlagForProjectUseCase
import featureflag2.IntFeatureFlagUseCase
import featureflag2.LogAnalyticsEventUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag2.ProjectFeatureFlagHolderThree
import featureflag2.ProjectFeatureFlagHolderTwo
import featureflags.FeatureFlags
import featuremapping.RepositoryMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureFlagStatesTest {

    @Test
    fun theFlowsMapTheVendorFlagsToLocaleBonusContentAndCasinoStates() = runBlocking {
        // The client is initialised before the repository stack is built, so the flag reads made
        // through it go to this client.
        LDClient.init(mapOf("default" to "mob-default"), LDContext.builder("install-1").build())
        val useCase = GetFeatureFlagForProjectUseCase(
            LaunchDarklyFeatureRepository(LaunchDarklyFlagRepository(Gson()), RepositoryMapper())
        )
        val states = FeatureFlagStates(
            FeatureFlagManager(
                ProjectFeatureFlagHolder(useCase),
                ProjectFeatureFlagHolderThree(useCase),
                IntFeatureFlagUseCase(useCase),
                DoubleFeatureFlagUseCase(useCase),
                ProjectFeatureFlagHolderTwo(useCase),
                FeatureFlagRepositoryHolder(useCase.repository),
                LogAnalyticsEventUseCase(),
            )
        )

        // If any flow never emits, withTimeout fails the test after five seconds instead of
        // leaving runBlocking blocked.
        withTimeout(5_000) {
            // The vendor holds no flag values yet, so every state takes its defaults (the build's deposit methods on).
            assertEquals(ContentLocaleState(false, false, false, false), states.flowOne.first())
            assertEquals(ContentBonusState(false), states.flowTwo.first())
            // Of the eleven fields, only the first and the fourth are true.
            assertEquals(ContentFlagsState(true, false, false, true, false, false, false, false, false, false, false), states.flowThree.first())
            assertEquals(FeatureFlags(showJackpotUserJourney = false, isBingoEnabled = false), states.casinoFlags.first())
        }
    }
}
