/*
 * Feeds item-picker selections and then an API error into the Serbia KYC view model through
 * StateConsumerLambda instances, and reads the state after each step. It checks that each pick
 * lands in the field of its picker type, and that a field error for documentNumber becomes the
 * input error with loading cleared.
 */
package registration.kyc2

import api.ApiError
import api.ApiException
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import localization3.KeyEchoTextFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SerbiaKycFormConsumerTest {

    /**
     * Every pick has the same id, name and code, and only the type differs, so an equality check
     * also proves which pick a field received.
     */
    private fun country(type: ItemPickerType) = ItemPickerItemUiState(688L, null, "Serbia", null, null, "RS", type, false)

    @Test
    fun pickedCountriesFillTheirInputsAndARefusedSubmitShowsTheDocumentNumberError() {
        val viewModel = SearchViewModel(null, KeyEchoTextFormatter())
        val picks = StateConsumerLambda(viewModel, 1)

        picks.accept(country(ItemPickerType.REMOTE_CITIZENSHIP))
        picks.accept(country(ItemPickerType.REMOTE_ISSUING_COUNTRY))
        // The later equality checks compare whole items, type included, so they also show that
        // this PHONE_PREFIX pick did not overwrite either country field.
        picks.accept(country(ItemPickerType.PHONE_PREFIX))

        val picked = viewModel.state.value
        assertEquals(country(ItemPickerType.REMOTE_CITIZENSHIP), picked.remoteCitizenship)
        assertEquals(null, picked.remoteCountryOfBirth)
        assertEquals(country(ItemPickerType.REMOTE_ISSUING_COUNTRY), picked.remoteIdentityDocumentIssuingCountry)

        // The error's field map carries "documentNumber" → "Invalid number"; the asserts expect
        // that message as inputError and isLoading false afterwards.
        StateConsumerLambda(viewModel, 0).accept(ApiException(ApiError("refused", null, mapOf("documentNumber" to "Invalid number"))))

        assertEquals("Invalid number", viewModel.state.value.inputError)
        assertFalse(viewModel.state.value.isLoading)
    }
}
