/*
 * Tests the feature flag manager in two setups. Built by the app's Koin graph over LaunchDarkly, a
 * flag with no server value answers the caller's default. Built over a fake repository, a JSON
 * string flag is parsed into a typed config. The last two tests build the LaunchDarkly context
 * directly, for a signed-out user and for a signed-in one.
 */
package featureflag

import app.featureflags.FeatureFlagManager
import app.featureflags2.FeatureFlagConfig
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import featureflag2.DoubleFeatureFlagUseCase
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.GetFeatureFlagForProjectUseCase
import featureflag2.IntFeatureFlagUseCase
import featureflag2.LogAnalyticsEventUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag2.ProjectFeatureFlagHolderThree
import featureflag2.ProjectFeatureFlagHolderTwo
import com.norrivia.user.config.paymentiq.PaymentIqFeatureFlagConfig
import featureflag.model.FeatureFlagValue
import featureflag.repository.FeatureFlagRepository
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureFlagManagerTest {

    /**
     * Shared config with no user and one mobile key, for the survey environment.
     */
    private val config = FeatureFlagConfig(
        externalUserUUID = null,
        registrationDateTimeMillis = null,
        mobileKeys = mapOf("survey" to "mob-survey"),
        appType = "games",
        deviceInstallationId = "install-1",
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun surveyFlagWithoutServerValueAnswersItsDefault() = runBlocking {
        // Initialises the LaunchDarkly client with the config's keys by environment name and a
        // context keyed by the install id; the !! requires every key to be non-null.
        LDClient.init(config.mobileKeys.mapValues { it.value!! }, LDContext.builder("install-1").build())
        // The manager as the app's start builds it (GamesApplication's Koin graph).
        val manager = GlobalContext.get().get<FeatureFlagManager>()

        // The flag has no value, so the first emission equals whichever default is passed: true
        // here and false below.
        assertTrue(manager.observeBooleanFeatureFlag("survey.enabled", true, FeatureFlagProductKey.SURVEY).first())
        assertFalse(manager.observeBooleanFeatureFlag("survey.enabled", false, FeatureFlagProductKey.SURVEY).first())
    }

    @Test
    fun paymentIqFlagIsReadAsItsTypedJsonConfig() = runBlocking {
        val repository = object : FeatureFlagRepository {
            // Single reads return the default; only the observed map holds a value.
            override fun getFeatureFlag(productKey: FeatureFlagProductKey, featureFlagKey: String, defaultValue: FeatureFlagValue) = defaultValue
            // Emits one map whose paymentIQ entry is a JSON string, which observe must parse.
            override fun observeFeatureFlags(productKey: FeatureFlagProductKey) = flowOf(
                mapOf<String, Any?>("ops.paymentIQAsAlternative" to "{\"enabled\":true,\"percentageConfigs\":{\"com\":{\"percentage\":25}}}")
            )
        }
        val useCase = GetFeatureFlagForProjectUseCase(repository)
        val manager = FeatureFlagManager(
            ProjectFeatureFlagHolder(useCase), ProjectFeatureFlagHolderThree(useCase), IntFeatureFlagUseCase(useCase),
            DoubleFeatureFlagUseCase(useCase), ProjectFeatureFlagHolderTwo(useCase), FeatureFlagRepositoryHolder(repository),
            LogAnalyticsEventUseCase(),
        )

        // The first emission is the parsed config; a key missing from the map gives null instead,
        // as the last assertion shows.
        val config = manager.observe("ops.paymentIQAsAlternative", PaymentIqFeatureFlagConfig::class.java, FeatureFlagProductKey.DEFAULT).first()
        assertEquals(true, config!!.enabled)
        // percentageConfigs maps "com" to its entry, whose percentage is 25.
        assertEquals(25, config.percentageConfigs!!["com"]!!.percentage)
        assertNull(manager.observe("ops.other", PaymentIqFeatureFlagConfig::class.java, FeatureFlagProductKey.DEFAULT).first())
    }

    @Test
    fun contextIsAnonymousWithoutUserAndCarriesPlatformAndInstallId() {
        // The third argument is the signed-in user's config, and null means no user.
        val context = LaunchDarklyFlagRepository.buildContext(LDContext.builder("install-1"), config, null)

        assertTrue(context.isAnonymous)
        assertEquals("android", context.getValue("platform").stringValue())
        assertEquals("install-1", context.getValue("device_installation_ID").stringValue())
        // There is no registration date without a user, so stringValue() gives null.
        assertNull(context.getValue("registration_date").stringValue())
    }

    @Test
    fun signedInUserIsNotAnonymousAndHasRegistrationDate() {
        // A registrationDateTimeMillis of 0 is the Unix epoch, which falls in 1970 in UTC and in
        // 1969 in zones west of it; both start with "19".
        val user = config.copy(externalUserUUID = "uuid-7", registrationDateTimeMillis = 0L)
        val context = LaunchDarklyFlagRepository.buildContext(LDContext.builder("install-1"), config, user)

        assertFalse(context.isAnonymous)
        assertTrue(context.getValue("registration_date").stringValue()!!.startsWith("19"))
    }
}
