package registration.kyc2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.navigation4.NavigationEffect
import app.navigation4.ScreenEvent
import app.progress.ItemPickerService
import com.norrivia.user.data.model.DocumentType
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.user.feature_account.databinding.FragmentSerbiaKycFormBinding
import com.norrivia.user.navigation.UserScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SerbiaKycFormFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun oneCountryPickFillsAllCountriesAndContinueOpensTheDocumentStep() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SerbiaKycFormFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val events = mutableListOf<ScreenEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { fragment.viewModel.events.collect { events += it } }
        val binding = fragment.binding as FragmentSerbiaKycFormBinding

        // The municipality switch on: the picked citizenship is also the country of birth and of issue.
        binding.switchCompat.isChecked = true
        ItemPickerService.selectedItemSubject.onNext(
            ItemPickerItemUiState(688L, null, "Serbia", null, null, "RS", ItemPickerType.REMOTE_CITIZENSHIP, false)
        )
        binding.thirdInput.text = "AB1234567"
        binding.expirationDateView.selectedDate = DateTime(1990, 5, 17, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Serbia", binding.firstInput.text.toString())
        assertEquals("Serbia", binding.secondInput.text.toString())
        assertEquals("Serbia", binding.fourthInput.text.toString())
        assertTrue(binding.submitButton.isEnabled)

        binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        val effect = events.filterIsInstance<NavigationEffect>().single()
        assertEquals(UserScreenType.KYC_DOCUMENT, effect.screenType)
        // The switch starts on the ID card.
        assertEquals(DocumentType.ID_CARD, (effect.args as KycDocumentArgsData).validateRegistrationData!!.documentType)
    }
}
