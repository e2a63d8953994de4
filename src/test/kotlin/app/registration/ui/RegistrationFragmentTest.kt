package app.registration.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.api.ApiRemoteConfigConfig
import app.featureflags3.UserDataConfigProvider
import app.payments.UserApiService
import app.registration.view.PhoneInputView
import app.registration.view.SubmitButtonView
import app.remoteconfig.api.RemoteConfigFetcher
import app.ui.binding2.RegistrationBinding
import com.norrivia.common.view.NorriviaCheckbox
import com.norrivia.core.model.CountryType
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import registration2.ButtonState
import testhosts.LoopbackHttpServer
import testhosts.RecordingHttpServer
import textinput.BaseTextInputView

/** The registration screen as the user router opens it: the country's presenter from the started graph. */
@RunWith(RobolectricTestRunner::class)
class RegistrationFragmentTest {

    private val configServer = LoopbackHttpServer(200, "application/json", """{"configString":"{}","baseUrl":"https://cdn.test/"}""")
    private val userServer = RecordingHttpServer()

    @Before
    fun setUp() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val koin = GlobalContext.get()
        runBlocking { koin.get<RemoteConfigFetcher>().updateValue(ApiRemoteConfigConfig(configServer.baseUrl, "sr")) }
        val settings = runBlocking { koin.get<UserDataConfigProvider>().configFlow.first() }
        koin.get<UserApiService>().syncConfig(settings.copy(userApiEndpoint = userServer.baseUrl)).blockingAwait()
    }

    @After
    fun tearDown() {
        configServer.close()
        userServer.close()
        stopKoin()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(country: CountryType): RegistrationFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RegistrationFragment().apply { arguments = bundleOf("args_data" to RegistrationArgsData(country)) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { fragment.getPresenter().coordinator != null }
        return fragment
    }

    @Test
    fun serbiaFormSendsTheFilledFirstStepAsARegistration() {
        val fragment = open(CountryType.SERBIA)
        val rows = (fragment.binding as RegistrationBinding).stepsListView
        fun type(id: String, text: String) {
            (rows.findViewWithTag<View>(id) as BaseTextInputView).text = text
        }
        type("email", "ana@example.rs")
        type("username", "anapetrovic")
        type("password", "Secret123!")
        type("name", "Ana")
        type("surname", "Petrovic")
        type("jmbg", "0101990710008")
        type("address", "Knez Mihailova 1")
        type("city_name", "Beograd")
        rows.findViewWithTag<PhoneInputView>("mobilePhone").phoneView.text = "0641234567"
        rows.findViewWithTag<NorriviaCheckbox>("terms_and_conditions").performClick()
        val submit = rows.findViewWithTag<SubmitButtonView>("register_button").binding.submitButton
        idleUntil { submit.isEnabled }

        submit.performClick()

        val request = userServer.takeRequest()
        assertEquals("POST /api/v1/register", "${request.method} ${request.path}")
        listOf("\"jmbg\":\"0101990710008\"", "\"countryOfResidence\":\"RS\"", "\"username\":\"anapetrovic\"")
            .forEach { assertTrue(request.body, request.body.contains(it)) }
    }

    @Test
    fun brazilFirstStepChecksTheCpfAndBirthDateWithTheRegulator() {
        val presenter = open(CountryType.DOTCOM).getPresenter()
        // What the masked CPF row and the date picker hand to the presenter.
        presenter.bindSecondInputStream(RegistrationInputType.DOCUMENT_NUMBER, Observable.just("529.982.247-25"))
        presenter.stateRelay.updateState { it.copy(dateOfBirth = DateTime(1990, 5, 17, 0, 0)) }
        idleUntil { presenter.validator.isButtonEnabled(RegistrationButtonType.SUBMIT_FIRST_STEP, presenter.coordinator!!) }

        presenter.onButtonClick(ButtonState(RegistrationButtonType.SUBMIT_FIRST_STEP, null, true))

        val request = userServer.takeRequest()
        assertEquals("POST /api/v1/getRegulatorData", "${request.method} ${request.path}")
        listOf("\"identityNumberType\":\"CPF\"", "\"identityNumber\":\"52998224725\"", "\"dateOfBirth\":\"1990-05-17\"")
            .forEach { assertTrue(request.body, request.body.contains(it)) }
    }
}
