package featureflag

import app.featureflags.FeatureFlagManager
import app.featureflags.data.LaunchDarklyFeatureRepository
import app.featureflags2.FeatureFlagConfig
import com.google.gson.Gson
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
import featuremapping.RepositoryMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FeatureFlagManagerTest {

    private val config = FeatureFlagConfig(
        externalUserUUID = null,
        registrationDateTimeMillis = null,
        mobileKeys = mapOf("survey" to "mob-survey"),
        appType = "games",
        deviceInstallationId = "install-1",
    )

    @Test
    fun surveyFlagWithoutServerValueAnswersItsDefault() = runBlocking {
        LDClient.init(config.mobileKeys.mapValues { it.value!! }, LDContext.builder("install-1").build())
        val useCase = GetFeatureFlagForProjectUseCase(
            LaunchDarklyFeatureRepository(LaunchDarklyFlagRepository(Gson()), RepositoryMapper())
        )
        val manager = FeatureFlagManager(
            ProjectFeatureFlagHolder(useCase),
            ProjectFeatureFlagHolderThree(useCase),
            IntFeatureFlagUseCase(useCase),
            DoubleFeatureFlagUseCase(useCase),
            ProjectFeatureFlagHolderTwo(useCase),
            FeatureFlagRepositoryHolder(useCase.repository),
            LogAnalyticsEventUseCase(),
        )

        assertTrue(manager.observeBooleanFeatureFlag("survey.enabled", true, FeatureFlagProductKey.SURVEY).first())
        assertFalse(manager.observeBooleanFeatureFlag("survey.enabled", false, FeatureFlagProductKey.SURVEY).first())
    }

    @Test
    fun contextIsAnonymousWithoutUserAndCarriesPlatformAndInstallId() {
        val context = LaunchDarklyFlagRepository.buildContext(LDContext.builder("install-1"), config, null)

        assertTrue(context.isAnonymous)
        assertEquals("android", context.getValue("platform").stringValue())
        assertEquals("install-1", context.getValue("device_installation_ID").stringValue())
        assertNull(context.getValue("registration_date").stringValue())
    }

    @Test
    fun signedInUserIsNotAnonymousAndHasRegistrationDate() {
        val user = config.copy(externalUserUUID = "uuid-7", registrationDateTimeMillis = 0L)
        val context = LaunchDarklyFlagRepository.buildContext(LDContext.builder("install-1"), config, user)

        assertFalse(context.isAnonymous)
        assertTrue(context.getValue("registration_date").stringValue()!!.startsWith("19"))
    }
}
