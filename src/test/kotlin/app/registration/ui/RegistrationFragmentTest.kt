/*
 * Exercises RegistrationFragment end to end for each country's flow against a LoopbackHttpServer.
 * Each test points the user API at the server, signs in, fixes the account config and puts the
 * event logger in the Koin graph. It then creates a FragmentActivity without starting it and adds
 * the fragment so that its presenter exists; the country in the args decides the presenter's type,
 * which each test checks. Field values are bound and state is set before start and resume, after
 * which the test waits for the coordinator to hold every input, submits, and reads the requests
 * the server received.
 */
package app.registration.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.featureflags3.emptyUserFeatureAccountConfig
import app.registration.view.SubmitButtonView
import com.norrivia.core.model.CountryType
import com.norrivia.user.feature.registration.common.models.RegistrationArgsData
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import registration.RegistrationViewModel
import registration2.ButtonState
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import org.joda.time.DateTime
import testhosts.LoopbackHttpServer
import testutil.idleUntil

/** The registration form host with the flows its presenter definition picks by country: Serbia (JMBG), Brazil (CPF), Belgium. */
@RunWith(RobolectricTestRunner::class)
class RegistrationFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Collects every SubmitButtonView in the view tree depth-first, walking each ViewGroup's
     * children in order.
     */
    private fun View.submitButtons(): List<SubmitButtonView> = when (this) {
        is SubmitButtonView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).submitButtons() }
        else -> emptyList()
    }

    @Test
    fun serbiaFormFilledAndSubmittedRegistersTheAccountAndShowsSuccess() {
        // Every request gets the same success body.
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200}""").use { server ->
            userServerAt(server.baseUrl)
            loggedIn()
            fixedAccountConfig()
            userEventLoggerInGraph()
            // The screen is created (its presenter given the fragment), not started yet.
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
            val activity = controller.get()
            val fragment = RegistrationFragment().apply {
                arguments = bundleOf("args_data" to RegistrationArgsData(CountryType.SERBIA))
            }
            // commitNow adds the fragment synchronously, so getPresenter() below already has a
            // presenter.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val presenter = fragment.getPresenter()
            // Serbia's args are expected to select registration.RegistrationViewModel.
            assertTrue(presenter is RegistrationViewModel)

            // What the form's rows hand over as the user types (the rows' own streams then stay unbound), the
            // terms ticked and the Serbian prefix chosen.
            mapOf(
                RegistrationInputType.EMAIL to "ana@example.com",
                RegistrationInputType.USERNAME to "ana2026",
                RegistrationInputType.PASSWORD to "Str0ng!Passw0rd",
                RegistrationInputType.FIRST_NAME to "Ana",
                RegistrationInputType.LAST_NAME to "Petrovic",
                RegistrationInputType.JMBG to "0101990710008",
                RegistrationInputType.ADDRESS to "Knez Mihailova 1",
                RegistrationInputType.CITY to "Beograd",
                RegistrationInputType.PHONE to "641234567",
            ).forEach { (type, text) -> presenter.bindSecondInputStream(type, Observable.just(text)) }
            // Terms and the +381 prefix are set in the presenter's state, not through input rows.
            presenter.stateRelay.updateState { it.copy(isTermsAccepted = true, phonePrefix = "+381") }
            // Starting and resuming renders the form with the bound values.
            controller.start().resume()

            // The rendered form holds the submit button, which is enabled once every field checks out.
            idleUntil { fragment.requireView().submitButtons().isNotEmpty() && presenter.coordinator?.inputState?.inputs?.size == 9 }
            val buttons = fragment.requireView().submitButtons()
            // The message names the step, the input keys and the row count, so a missing button
            // can be traced.
            check(buttons.isNotEmpty()) {
                "no button: step=${presenter.stateRelay.currentState().stepType} inputs=${presenter.coordinator?.inputState?.inputs?.keys} " +
                    "rows=${fragment.binding?.stepsListView?.childCount}"
            }
            // The form is expected to render a single submit button.
            buttons.single().binding.submitButton.performClick()
            idleUntil { presenter.stateRelay.currentState().stepType == RegistrationStepType.SUCCESS }

            // On failure, the message lists the request lines, the validator's state for each
            // input and the terms flag, to show which field held the form back.
            val register = server.received.singleOrNull { "/register" in it.requestLine } ?: error(
                "not registered: " + server.received.map { it.requestLine } + " " + presenter.coordinator?.let { context ->
                    "${context.inputState.inputs.keys.associateWith { presenter.validator.validateInput(it, context)?.inputState }} terms=${context.state.isTermsAccepted}"
                },
            )
            assertTrue(register.requestLine, register.requestLine.startsWith("POST /api/v1/register"))
            // The body must hold the JMBG and RS quoted as a JSON string.
            assertTrue(register.body, "0101990710008" in register.body && "\"RS\"" in register.body)
            assertEquals(RegistrationStepType.SUCCESS, presenter.stateRelay.currentState().stepType)
        }
    }

    @Test
    fun brazilCpfIsCheckedThenDetailsAndAccountAreRegistered() {
        // A DATA_MISMATCH error from the regulator check, inside a success envelope.
        val mismatch = """{"success":true,"code":200,"data":{"errors":[{"errorCode":"DATA_MISMATCH"}]}}"""
        // The answer lambda returns the mismatch only for getRegulatorData; every other call gets
        // the plain success.
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200}""", answer = { request ->
            if ("getRegulatorData" in request.requestLine) mismatch else """{"success":true,"code":200}"""
        }).use { server ->
            userServerAt(server.baseUrl)
            loggedIn()
            fixedAccountConfig()
            userEventLoggerInGraph()
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
            val fragment = RegistrationFragment().apply {
                // DOTCOM args select app.registration.flow.RegistrationViewModel, the CPF flow
                // checked below.
                arguments = bundleOf("args_data" to RegistrationArgsData(CountryType.DOTCOM))
            }
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val presenter = fragment.getPresenter()
            assertTrue(presenter is app.registration.flow.RegistrationViewModel)
            mapOf(
                RegistrationInputType.DOCUMENT_NUMBER to "529.982.247-25",
                RegistrationInputType.FIRST_NAME to "Ana",
                RegistrationInputType.LAST_NAME to "Souza",
                RegistrationInputType.ADDRESS to "Rua Augusta 100",
                RegistrationInputType.CITY to "Sao Paulo",
                RegistrationInputType.ZIP_CODE to "01304-000",
                RegistrationInputType.PHONE to "11987654321",
                RegistrationInputType.EMAIL to "ana@example.com",
                RegistrationInputType.USERNAME to "ana2026",
                RegistrationInputType.PASSWORD to "Str0ng!Passw0rd",
            ).forEach { (type, text) -> presenter.bindSecondInputStream(type, Observable.just(text)) }
            // Birth date, +55 prefix, residence and terms are state fields; the birth date travels
            // with the CPF in the first step's check.
            presenter.stateRelay.updateState {
                it.copy(dateOfBirth = DateTime(1990, 5, 17, 0, 0), phonePrefix = "+55", countryOfResidenceName = "Brasil",
                    countryOfResidenceCode = "BR", isTermsAccepted = true)
            }
            controller.start().resume()
            // Ten inputs, one per bound field.
            idleUntil { presenter.coordinator?.inputState?.inputs?.size == 10 }
            fun step() = presenter.stateRelay.currentState().stepType

            // The regulator check of CPF and birth date; its data mismatch lets the user enter the details.
            presenter.onButtonClick(ButtonState(RegistrationButtonType.SUBMIT_FIRST_STEP, null, true))
            idleUntil { step() == RegistrationStepType.SECOND }
            val check = server.received.singleOrNull { "getRegulatorData" in it.requestLine } ?: error(
                "not checked: " + server.received.map { it.requestLine } + " " + presenter.coordinator?.let { context ->
                    "${presenter.validator.validateInput(RegistrationInputType.DOCUMENT_NUMBER, context)?.inputState} " +
                        "${context.state.dateOfBirth} ${context.state.minimumAge}"
                },
            )
            // The CPF goes out as digits only, so 529.982.247-25 becomes 52998224725, and the
            // DateTime goes out as 1990-05-17.
            assertTrue(check.body, "52998224725" in check.body && "1990-05-17" in check.body)
            presenter.onButtonClick(ButtonState(RegistrationButtonType.SUBMIT_SECOND_STEP, null, true))
            // There is no idling here: the move from the second step to the third happens
            // synchronously inside the click.
            assertEquals(RegistrationStepType.THIRD, step())
            presenter.onButtonClick(ButtonState(RegistrationButtonType.SUBMIT_THIRD_STEP, null, true))
            // The third step's submit sends the registration.
            idleUntil { step() == RegistrationStepType.SUCCESS }

            val register = server.received.single { "/register" in it.requestLine }
            // The register body must carry the digits-only CPF, the email and BR.
            assertTrue(register.body, "52998224725" in register.body && "ana@example.com" in register.body && "BR" in register.body)
            assertEquals(RegistrationStepType.SUCCESS, step())
        }
    }

    @Test
    fun belgianFormEnteredByHandRegistersTheAccountAndLogsIn() {
        // Every request gets the same success body.
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200}""").use { server ->
            userServerAt(server.baseUrl)
            loggedIn()
            // An account config with no country of its own (the bundled one is Brazil's).
            fixedAccountConfig(emptyUserFeatureAccountConfig())
            userEventLoggerInGraph()
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
            val activity = controller.get()
            val fragment = RegistrationFragment().apply {
                // NAPOLEON args select app.lambda.RegistrationPresenter.
                arguments = bundleOf("args_data" to RegistrationArgsData(CountryType.NAPOLEON))
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val presenter = fragment.getPresenter()
            assertTrue(presenter is app.lambda.RegistrationPresenter)

            // The user skips the identity provider and fills the form by hand.
            presenter.onManualEntryClick()
            mapOf(
                RegistrationInputType.EMAIL to "lea@example.com",
                RegistrationInputType.USERNAME to "lea2026",
                RegistrationInputType.PASSWORD to "Str0ng!Passw0rd",
                RegistrationInputType.FIRST_NAME to "Lea",
                RegistrationInputType.LAST_NAME to "Peeters",
                RegistrationInputType.ADDRESS to "Grote Markt 1",
                RegistrationInputType.CITY to "Brussel",
                RegistrationInputType.ZIP_CODE to "1000",
                RegistrationInputType.DOCUMENT_NUMBER to "90.05.17-123.31",
                RegistrationInputType.PLACE_OF_BIRTH to "Gent",
                RegistrationInputType.PROFESSION to "Engineer",
            ).forEach { (type, text) -> presenter.bindSecondInputStream(type, Observable.just(text)) }
            // Terms, residence, nationality and birth date are state fields for the manual form.
            presenter.stateRelay.updateState {
                it.copy(isTermsAccepted = true, countryOfResidenceName = "Belgium", countryOfResidenceCode = "BE",
                    nationalityName = "Belgian", dateOfBirth = DateTime(1990, 5, 17, 0, 0))
            }
            controller.start().resume()
            // Eleven inputs, one per bound field.
            idleUntil { fragment.requireView().submitButtons().isNotEmpty() && presenter.coordinator?.inputState?.inputs?.size == 11 }
            fragment.requireView().submitButtons().single().binding.submitButton.performClick()
            idleUntil { presenter.stateRelay.currentState().stepType == RegistrationStepType.SUCCESS }

            val register = server.received.singleOrNull { "/register" in it.requestLine }
                ?: error("not registered: " + server.received.map { it.requestLine })
            // The body must hold the email and BE quoted as a JSON string.
            assertTrue(register.body, "lea@example.com" in register.body && "\"BE\"" in register.body)
            // Leaving the completed form logs the new account in.
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            // Removing the fragment is expected to send a login, so the test waits for a POST to
            // the login endpoint.
            idleUntil { server.received.any { it.requestLine.startsWith("POST /api/v1/login ") } }
            val login = server.received.single { it.requestLine.startsWith("POST /api/v1/login ") }
            // The login must carry the new username.
            assertTrue(login.body, "lea2026" in login.body)
        }
    }

    @Test
    fun polandAccountIsCheckedThenThePeselRegistrationIsSent() {
        // Counts answered /register requests; the first one is refused.
        var registers = 0
        val refusal = """{"success":false,"code":400,"message":"refused","fieldErrors":{"pesel":"Invalid PESEL"}}"""
        // registers++ == 0 holds only for the first /register, which gets the refusal naming the
        // pesel field; later calls succeed. statusOf gives /register a 400 while the count stands
        // at 1.
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200}""", answer = { request ->
            if ("/register" in request.requestLine && registers++ == 0) refusal else """{"success":true,"code":200}"""
        }, statusOf = { if ("/register" in it.requestLine && registers == 1) 400 else 200 }).use { server ->
            userServerAt(server.baseUrl)
            loggedIn()
            fixedAccountConfig(emptyUserFeatureAccountConfig().copy(defaultNationalityId = "PL"))
            userEventLoggerInGraph()
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
            val fragment = RegistrationFragment().apply {
                arguments = bundleOf("args_data" to RegistrationArgsData(CountryType.POLAND))
            }
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val presenter = fragment.getPresenter()
            // POLAND args select app.registration.RegistrationPresenter.
            assertTrue(presenter is app.registration.RegistrationPresenter)
            mapOf(
                RegistrationInputType.USERNAME to "jan2026",
                RegistrationInputType.EMAIL to "jan@example.com",
                // A password that ends in a space is checked and registered as typed, as the login form sends it.
                RegistrationInputType.PASSWORD to "Str0ng!Passw0rd ",
                RegistrationInputType.FIRST_NAME to "Jan",
                RegistrationInputType.LAST_NAME to "Nowak",
            ).forEach { (type, text) -> presenter.bindSecondInputStream(type, Observable.just(text)) }
            // A BehaviorSubject, unlike Observable.just, lets the test change the PESEL later with
            // onNext.
            val pesel = BehaviorSubject.createDefault<CharSequence>("90051712340")
            presenter.bindSecondInputStream(RegistrationInputType.PESEL, pesel)
            // A Polish national living in Poland: the second step asks for the PESEL.
            presenter.stateRelay.updateState {
                it.copy(nationalityId = "PL", nationalityName = "Polska", countryOfResidenceName = "Polska", isTermsAccepted = true)
            }
            controller.start().resume()
            // step() reads the current step, and submit() clicks the single rendered submit
            // button.
            fun step() = presenter.stateRelay.currentState().stepType
            fun submit() = fragment.requireView().submitButtons().single().binding.submitButton.performClick()

            // The account fields are checked with the server, then the personal details step follows.
            idleUntil { fragment.requireView().submitButtons().isNotEmpty() && presenter.coordinator?.inputState?.inputs?.size == 6 }
            // The first submit sends the account fields to the server for validation.
            submit()
            idleUntil { step() == RegistrationStepType.SECOND }
            // This JSON fragment keeps the trailing space inside the quotes, so both checks below
            // match only the untrimmed password.
            val typed = "\"password\":\"Str0ng!Passw0rd \""
            assertTrue(server.received.any { "validateRegistrationData" in it.requestLine && "jan2026" in it.body && "jan@example.com" in it.body && typed in it.body })
            // The second step's button becomes enabled once its inputs check out.
            idleUntil { fragment.requireView().submitButtons().any { it.binding.submitButton.isEnabled } }
            // The first registration is refused: the form stops loading and can be sent again.
            submit()
            // The refusal leaves exactly one /register sent and loading turned off.
            idleUntil { registers == 1 && !presenter.stateRelay.currentState().isLoading }
            assertEquals(RegistrationStepType.SECOND, step())
            // The refusal names the PESEL: its error stands by that input until the player corrects it.
            assertEquals("Invalid PESEL", presenter.apiErrorRelay.currentState().apiErrors[RegistrationInputType.PESEL].toString())
            // Replacing the PESEL through the subject lets the form be sent again once the button
            // is enabled.
            pesel.onNext("90051712345")
            idleUntil { fragment.requireView().submitButtons().any { it.binding.submitButton.isEnabled } }
            submit()
            idleUntil { step() == RegistrationStepType.SUCCESS }

            // lastOrNull takes the second /register, the accepted one.
            val register = server.received.lastOrNull { "/register" in it.requestLine }
                ?: error("not registered: " + server.received.map { it.requestLine } + " step=" + step())
            // The body must hold the corrected PESEL, the PESEL label, the last name and the
            // untrimmed password.
            assertTrue(register.body, "90051712345" in register.body && "PESEL" in register.body && "Nowak" in register.body && typed in register.body)
            assertEquals(RegistrationStepType.SUCCESS, step())
        }
    }

    @Test
    fun romaniaAccountIsCheckedThenTheExtendedProfileIsRegisteredAndItsKycKept() {
        // getPlayerDetails is answered with empty data, and everything else gets the plain
        // success.
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200}""", answer = { request ->
            if ("getPlayerDetails" in request.requestLine) """{"success":true,"code":200,"data":{}}""" else """{"success":true,"code":200}"""
        }).use { server ->
            userServerAt(server.baseUrl)
            loggedIn()
            fixedAccountConfig()
            userEventLoggerInGraph()
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
            val fragment = RegistrationFragment().apply {
                arguments = bundleOf("args_data" to RegistrationArgsData(CountryType.ROMANIA))
            }
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val presenter = fragment.getPresenter()
            // ROMANIA args select registration.step.RegistrationViewModel.
            assertTrue(presenter is registration.step.RegistrationViewModel)
            mapOf(
                RegistrationInputType.USERNAME to "ioana2026",
                RegistrationInputType.EMAIL to "ioana@example.com",
                RegistrationInputType.PASSWORD to "Str0ng!Passw0rd",
                RegistrationInputType.FIRST_NAME to "Ioana",
                RegistrationInputType.LAST_NAME to "Popescu",
                RegistrationInputType.CNP to "2900517123456",
                RegistrationInputType.ADDRESS to "Strada Lipscani 1",
                RegistrationInputType.PHONE to "721234567",
            ).forEach { (type, text) -> presenter.bindSecondInputStream(type, Observable.just(text)) }
            presenter.stateRelay.updateState {
                // Region, city, terms and privacy are state fields, and the city is read back from
                // the KYC repository at the end.
                it.copy(region = "Bucuresti", city = "Sector 3", isTermsAccepted = true, isPrivacyAccepted = true)
            }
            controller.start().resume()
            fun step() = presenter.stateRelay.currentState().stepType
            fun submit() = fragment.requireView().submitButtons().single().binding.submitButton.performClick()

            // Eight inputs, one per bound field.
            idleUntil { fragment.requireView().submitButtons().isNotEmpty() && presenter.coordinator?.inputState?.inputs?.size == 8 }
            submit()
            idleUntil { step() == RegistrationStepType.SECOND }
            // The account fields go out in a validateRegistrationData call before the second step.
            assertTrue(server.received.any { "validateRegistrationData" in it.requestLine && "ioana2026" in it.body && "ioana@example.com" in it.body })
            idleUntil { fragment.requireView().submitButtons().any { it.binding.submitButton.isEnabled } }
            submit()
            // Registered, the registration kept for the KYC steps and the KYC status fetched, then home.
            val kyc = org.koin.core.context.GlobalContext.get().get<addresses.AddressRepository>()
            // Here the end of the flow is marked by this wait, not by a SUCCESS step.
            idleUntil { kyc.activeRegistrationData != null }

            val register = server.received.singleOrNull { "/register" in it.requestLine }
                ?: error("not registered: " + server.received.map { it.requestLine } + " step=" + step())
            assertTrue(register.body, "2900517123456" in register.body && "ioana@example.com" in register.body)
            // The KYC status is fetched through a getPlayerDetails request.
            assertTrue(server.received.any { "getPlayerDetails" in it.requestLine })
            // The city set in state at the start is the one kept for KYC.
            assertEquals("Sector 3", kyc.registrationState?.city)
        }
    }
}
