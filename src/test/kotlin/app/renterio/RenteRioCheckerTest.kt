package app.renterio

import app.consent.UserManager
import app.consent.UserRepository
import app.featureflags.FeatureFlagManager
import app.user.session.EmptyUserSession
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import featureflag.model.FeatureFlagValue
import featureflag.repository.FeatureFlagRepository
import featureflag2.DoubleFeatureFlagUseCase
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.GetFeatureFlagForProjectUseCase
import featureflag2.IntFeatureFlagUseCase
import featureflag2.LogAnalyticsEventUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag2.ProjectFeatureFlagHolderThree
import featureflag2.ProjectFeatureFlagHolderTwo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import providers.UserProvider

@RunWith(RobolectricTestRunner::class)
class RenteRioCheckerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The feature-flag SDK stands outside the app: the flag values come from this repository. */
    private fun flags(values: Map<String, Any?>): FeatureFlagManager {
        val repository = object : FeatureFlagRepository {
            override fun getFeatureFlag(productKey: FeatureFlagProductKey, featureFlagKey: String, defaultValue: FeatureFlagValue) = defaultValue
            override fun observeFeatureFlags(productKey: FeatureFlagProductKey) = flowOf(values)
        }
        val useCase = GetFeatureFlagForProjectUseCase(repository)
        return FeatureFlagManager(
            ProjectFeatureFlagHolder(useCase), ProjectFeatureFlagHolderThree(useCase), IntFeatureFlagUseCase(useCase),
            DoubleFeatureFlagUseCase(useCase), ProjectFeatureFlagHolderTwo(useCase), FeatureFlagRepositoryHolder(repository),
            LogAnalyticsEventUseCase(),
        )
    }

    @Test
    fun experimentSectionsFollowTheFlagOnceTheUserIsKnown() = runBlocking {
        val koin = GlobalContext.get()
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        val users = koin.get<UserProvider>()

        assertEquals(true, RenteRioChecker(flags(mapOf("gaming.experiment-sections" to true)), users).observeExperimentEnabled().first())
        assertEquals(false, RenteRioChecker(flags(mapOf("gaming.other" to true)), users).observeExperimentEnabled().first())
    }
}
