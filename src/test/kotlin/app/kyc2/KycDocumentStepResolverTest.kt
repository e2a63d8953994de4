/*
 * Checks how the KYC step resolvers turn a session and screen arguments into a document state, and
 * how a state becomes the screen's UI sections. Each test builds a resolver from a FakeUserManager
 * with a fixed last-KYC time, the key-echoing formatter and a ThemeResolver. It then calls either
 * applyUserState on an empty KycDocumentState or mapToUiState on a snapshot. The session differs
 * only in verifiedDocument, so the chosen selection comes from that flag, the KYC time and the
 * arguments.
 */
package app.kyc2

import androidx.test.core.app.ApplicationProvider
import app.featureflags3.emptyUserFeatureAccountConfig
import com.norrivia.core.model.CountryType
import viewmodel.KycDocumentSnapshot
import app.consent.FakeUserManager
import app.theme3.ThemeResolver
import app.user.session.UserSessionData
import com.norrivia.user.data.model.DocumentType
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraStepType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentSelectionType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType
import localization3.KeyEchoTextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KycDocumentStepResolverTest {

    /**
     * The upload text is later compared with its resource key, so this formatter's output is the
     * key itself.
     */
    private val formatter = KeyEchoTextFormatter()

    /**
     * Fixes the time getKycVerifiedAt reports: null means no earlier check, and a recent time
     * counts as one.
     */
    private fun userManager(kycVerifiedAt: Long?) = object : FakeUserManager() {
        override fun getKycVerifiedAt(): Long? = kycVerifiedAt
    }

    /**
     * Stops the global Koin container after each test, so the next test's application can start it
     * again.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    private val themeResolver = ThemeResolver(ApplicationProvider.getApplicationContext())

    /**
     * Every field but verifiedDocument is the same in each session, so only that flag changes the
     * outcome.
     */
    private fun session(verifiedDocument: Boolean) =
        UserSessionData(7L, "ana", null, null, null, UserDetails(verifiedDocument = verifiedDocument), null, null, "t")

    @Test
    fun registrationDocumentTypeOpensTheCameraWithoutSelfie() {
        val resolver = RegistrationKycDocumentStepResolver(userManager(null), formatter, themeResolver)
        val args = KycDocumentArgsData(ValidateRegistrationData(documentType = DocumentType.PASSPORT))

        // Registration data that already names PASSPORT skips the selection step and lands on
        // CAMERA.
        val state = resolver.applyUserState(KycDocumentState(), session(false), args)

        assertEquals(KycDocumentStepType.CAMERA, state.stepType)
        assertEquals(KycDocumentSelectionType.PASSPORT, state.selectionType)
        assertTrue(state.isUserLoaded)
        // An ID card is captured in exactly two camera steps, FIRST then SECOND, with no third
        // step.
        assertEquals(
            listOf(KycDocumentCameraStepType.FIRST, KycDocumentCameraStepType.SECOND),
            resolver.getCameraSteps(KycDocumentSelectionType.ID_CARD),
        )
    }

    @Test
    fun withoutRegistrationDataVerifiedOrRecentlyCheckedUsersGetTheAdditionalDocument() {
        val resolver = RegistrationKycDocumentStepResolver(userManager(null), formatter, themeResolver)
        val noArgs = KycDocumentArgsData(null)

        // With no registration data, the choice depends on verifiedDocument and on the KYC time.
        val verified = resolver.applyUserState(KycDocumentState(), session(true), noArgs)
        val unverified = resolver.applyUserState(KycDocumentState(), session(false), noArgs)
        // The same unverified session, but with a KYC check 60 000 ms (one minute) ago, is offered
        // the additional document.
        val recentlyChecked = RegistrationKycDocumentStepResolver(
            userManager(System.currentTimeMillis() - 60_000L), formatter, themeResolver,
        ).applyUserState(KycDocumentState(), session(false), noArgs)

        assertEquals(KycDocumentSelectionType.ADDITIONAL, verified.selectionType)
        assertEquals(KycDocumentStepType.SELECTION, verified.stepType)
        // An unverified user with no KYC time falls back to the ID card.
        assertEquals(KycDocumentSelectionType.ID_CARD, unverified.selectionType)
        assertEquals(KycDocumentSelectionType.ADDITIONAL, recentlyChecked.selectionType)
    }

    @Test
    fun aCapturedPhotoIsShownWithItsUploadInsteadOfThePreview() {
        val resolver = KycDocumentStepResolver(userManager(null), formatter, themeResolver)
        val state = KycDocumentState(stepType = KycDocumentStepType.CAMERA, documentImagePath = "/tmp/id_front.jpg")

        // Uses the empty feature config and whichever country comes first, so only the state
        // decides the sections.
        val screen = resolver.mapToUiState(
            KycDocumentSnapshot(session(false), emptyUserFeatureAccountConfig(), state, CountryType.values()[0]),
        )

        // A CAMERA step yields only the camera section, so selection and success are null.
        val camera = screen.cameraState!!
        assertNull(screen.selectionState)
        assertNull(screen.successState)
        assertFalse(camera.isCameraActive)
        // Once a photo path is set, the camera is off and released, and the photo shows with its
        // upload control.
        assertTrue(camera.shouldReleaseCamera && camera.isCapturedPhotoVisible && camera.isUploadVisible)
        assertEquals("/tmp/id_front.jpg", camera.capturedPhotoPath)
        assertEquals("label_id_verification_upload", camera.uploadText.toString())
    }
}
