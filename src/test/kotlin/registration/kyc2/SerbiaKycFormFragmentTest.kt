package registration.kyc2

import android.os.Looper
import app.navigation4.NavigationEffect
import app.navigation4.ScreenEvent
import app.progress.ItemPickerService
import com.norrivia.user.data.model.DocumentType
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.user.navigation.UserScreenType
import io.reactivex.rxjava3.core.Observable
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Serbia KYC form as SerbiaKycFormFragment drives it: the view model of the started graph, started, given the
 * screen's actions and input streams. (The fragment's layout itself does not inflate under this build: its
 * SwitchCompat needs androidx.core's `lStar` attribute, which the generated R lacks.)
 */
@RunWith(RobolectricTestRunner::class)
class SerbiaKycFormFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun oneCountryPickFillsAllCountriesAndContinueOpensTheDocumentStep() {
        val viewModel = GlobalContext.get().get<SearchViewModel>()
        viewModel.start()
        val events = mutableListOf<ScreenEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { viewModel.events.collect { events += it } }

        // The municipality switch on: the picked citizenship is also the country of birth and of issue.
        viewModel.handleAction(MunicipalitySwitchChange(true))
        ItemPickerService.selectedItemSubject.onNext(
            ItemPickerItemUiState(688L, null, "Serbia", null, null, "RS", ItemPickerType.REMOTE_CITIZENSHIP, false)
        )
        viewModel.onThirdInputChanges(Observable.just("AB1234567"))
        viewModel.onExpirationDateChanges(Observable.just(DateTime(1990, 5, 17, 0, 0)))
        shadowOf(Looper.getMainLooper()).idle()

        val form = (viewModel.screenState.value as Content).uiState
        assertEquals(listOf("Serbia", "Serbia", "Serbia"), listOf(form.firstInputText, form.secondInputText, form.fourthInputText).map { it.toString() })
        assertTrue(form.isSubmitButtonEnabled)

        viewModel.handleAction(ContinueClick)
        collector.cancel()

        val effect = events.filterIsInstance<NavigationEffect>().single()
        assertEquals(UserScreenType.KYC_DOCUMENT, effect.screenType)
        // The document switch starts on the ID card.
        assertEquals(DocumentType.ID_CARD, (effect.args as KycDocumentArgsData).validateRegistrationData!!.documentType)
    }
}
