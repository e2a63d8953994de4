/*
 * Starts the real account activity on the SERBIA_KYC_FORM screen, waits until its container holds
 * the form fragment with a binding, then fills the form in and continues. Country picks reach the
 * form through ItemPickerService's shared subject, the same path a picker screen publishes on. The
 * test checks the title's theme colour, that one citizenship pick with the switch on fills all
 * three country inputs, and that submit replaces the container with the KYC document step, whose
 * arguments carry ID_CARD.
 */
package registration.kyc2

import androidx.test.core.app.ApplicationProvider
import app.kyc.document.KycDocumentFragment
import app.progress.ItemPickerService
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.data.model.DocumentType
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.user.feature_account.databinding.FragmentSerbiaKycFormBinding
import com.norrivia.user.navigation.UserScreenType
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

/** The Serbia KYC form as the account host opens it (UserScreenRouter: SERBIA_KYC_FORM): filled in, then continued. */
@RunWith(RobolectricTestRunner::class)
class SerbiaKycFormFragmentTest {

    @After
    fun tearDown() {
        // Stops the global Koin graph the activity started, so the next test can start a fresh
        // one.
        stopKoin()
    }

    @Test
    fun oneCountryPickFillsAllCountriesAndContinueOpensTheDocumentStep() {
        val intent = UserAccountActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(UserScreenType.SERBIA_KYC_FORM)),
        )
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        // The safe cast yields null while the container holds no fragment or a different one, so
        // polling continues until the form and its binding exist.
        idleUntil { (host.screenNavigator.getContainerFragment() as? SerbiaKycFormFragment)?.binding is FragmentSerbiaKycFormBinding }
        val form = (host.screenNavigator.getContainerFragment() as SerbiaKycFormFragment).binding as FragmentSerbiaKycFormBinding
        // The form's title takes the running theme's text colour (the app starts on the dark theme).
        val textColorPrimary = host.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run { getColor(0, 0).also { recycle() } }
        assertEquals(textColorPrimary, form.serbiaDocumentTextView.currentTextColor)

        // The municipality switch on: the picked citizenship is also the country of birth and of issue.
        form.switchCompat.isChecked = true
        // A single REMOTE_CITIZENSHIP pick; with the switch checked, it also fills the birth and
        // issuing country inputs checked below.
        ItemPickerService.selectedItemSubject.onNext(
            ItemPickerItemUiState(688L, null, "Serbia", null, null, "RS", ItemPickerType.REMOTE_CITIZENSHIP, false)
        )
        form.thirdInput.text = "AB1234567"
        // With the document number above, this completes the inputs, and submit becomes enabled
        // only after the form's state updates, hence the wait.
        form.expirationDateView.selectedDate = DateTime(1990, 5, 17, 0, 0)
        idleUntil { form.submitButton.isEnabled }
        assertEquals(listOf("Serbia", "Serbia", "Serbia"), listOf(form.firstInput.text, form.secondInput.text, form.fourthInput.text).map { it.toString() })

        form.submitButton.performClick()
        idleUntil { host.screenNavigator.getContainerFragment() is KycDocumentFragment }
        // getParcelable(String) is deprecated on newer API levels; the suppression keeps the build
        // free of that warning.
        @Suppress("DEPRECATION")
        val args = host.screenNavigator.getContainerFragment()!!.requireArguments().getParcelable<KycDocumentArgsData>("args_data")!!
        // The document switch starts on the ID card.
        assertEquals(DocumentType.ID_CARD, args.validateRegistrationData!!.documentType)
    }
}
