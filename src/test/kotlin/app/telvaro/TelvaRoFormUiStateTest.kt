/*
 * Drives the form adapter directly with a wrapper of session, account config, picked city and
 * input state, and reads back the TelvaRoFormUiState it maps to. The user's country and address
 * country are both PL, and the config defaults are also PL. With valid inputs this gives a form
 * with the city picker, no description and no free city input, and submit enabled. Changing only
 * the ZIP to a bad value then disables submit and marks that field ERROR.
 */
package app.telvaro

import app.adapter.LambdaAdapter
import app.featureflags3.emptyUserFeatureAccountConfig
import app.user.session.UserSessionData
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormInputTextType
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormState
import kycform.KycFormStrings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TelvaRoFormUiStateTest {

    @After
    fun tearDown() {
        // Stops the global Koin graph after each test so the next test starts a new one, since the
        // adapter's strings come from that graph.
        stopKoin()
    }

    @Test
    fun polishResidentSeesTheFullFormWhichSubmitsOnlyWithEveryInputValid() {
        // The presenter maps each form data wrapper through this adapter (kind 25) with the graph's form strings.
        val adapter = LambdaAdapter(25, GlobalContext.get().get<KycFormStrings>())
        // Both country fields of the user details are PL, which together with the PL config
        // defaults selects the picker-based form checked below.
        val user = UserSessionData(7L, "ana", null, "s-1", null, UserDetails(countryNr = "PL", addressCountryNr = "PL"), null, null, "t")
        val config = emptyUserFeatureAccountConfig().copy(defaultNationalityId = "PL", defaultCountryId = "PL")
        val inputs = mapOf<TelvaRoFormInputTextType, CharSequence>(
            TelvaRoFormInputTextType.ID_OR_PASSPORT to "AB1234567", TelvaRoFormInputTextType.ZIP to "00-950",
            TelvaRoFormInputTextType.ADDRESS to "Prosta 1", TelvaRoFormInputTextType.PHONE to "600100200",
            TelvaRoFormInputTextType.BANK_NUMBER to "1234 5678 9012 3456 7890 1234 56",
        )
        // City and region are already filled in through the picker, so the city comes from this
        // state and not from a typed input.
        val picked = TelvaRoFormState("Warszawa", "Mazowieckie", false)

        // Every one of the five text inputs is filled with a well-formed value, so all validations
        // pass and submit is enabled.
        val valid = adapter.apply(TelvaRoFormDataWrapper(user, config, picked, TelvaRoFormInputState(inputs, emptyMap()))) as TelvaRoFormUiState
        assertFalse(valid.descriptionVisible)
        assertTrue(valid.cityPickerVisible)
        assertFalse(valid.cityInputVisible)
        assertTrue(valid.submitEnabled)

        // Adding a pair to the map replaces the ZIP entry and keeps the other four. The ZIP
        // becomes four digits with no dash, unlike the valid dashed form, so ZIP is the only field
        // that fails.
        val badZip = inputs + (TelvaRoFormInputTextType.ZIP to "0095")
        val invalid = adapter.apply(TelvaRoFormDataWrapper(user, config, picked, TelvaRoFormInputState(badZip, emptyMap()))) as TelvaRoFormUiState
        assertFalse(invalid.submitEnabled)
        // Validations are keyed by input type, and only the ZIP entry's state is checked, to show
        // the error lands on the failing field.
        assertEquals(BaseNorriviaTextInputView.State.ERROR, (invalid.inputValidations[TelvaRoFormInputTextType.ZIP] as TelvaRoFormInputStateUiState).state)
    }
}
