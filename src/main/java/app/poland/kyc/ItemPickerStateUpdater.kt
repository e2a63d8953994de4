/*
 * Applies an item chosen in an item picker to a form state and returns a copy of that state with
 * the matching fields set. The mode picks both the state type and the fields written: mode 0
 * expects a TelvaRoFormState, modes 1 to 4 a SerbiaKycFormState, and every other mode a
 * RegistrationState. The input is cast to that type without a check, so a state of another type
 * throws ClassCastException.
 */
package app.poland.kyc

import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormState
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormState

internal class ItemPickerStateUpdater(private val itemPickerItemUiState: ItemPickerItemUiState, private val mode: Int) : ((Any) -> Any) {
    override fun invoke(it: Any): Any {
        return when (mode) {
            0 -> {
                // Mode 0 writes the item's name as the city and its secondary name as the county,
                // turning each to a string.
                val itemState = it as TelvaRoFormState
                itemState.copy(
                    city = itemPickerItemUiState.name.toString(),
                    county = itemPickerItemUiState.secondaryName.toString()
                )
            }
            1 -> {
                val form = it as SerbiaKycFormState
                form.copy(
                    remoteCitizenship = itemPickerItemUiState
                )
            }
            2 -> {
                val form = it as SerbiaKycFormState
                form.copy(
                    remoteCountryOfBirth = itemPickerItemUiState
                )
            }
            3 -> {
                val form = it as SerbiaKycFormState
                form.copy(
                    remoteIdentityDocumentIssuingCountry = itemPickerItemUiState
                )
            }
            4 -> {
                val form = it as SerbiaKycFormState
                // Mode 4 fills all three country fields from a single item. Each field gets its
                // own copy with its own picker type, so later picks for one field keep the right
                // type.
                form.copy(
                    remoteCitizenship = itemPickerItemUiState.copy(type = ItemPickerType.REMOTE_CITIZENSHIP),
                    remoteCountryOfBirth = itemPickerItemUiState.copy(type = ItemPickerType.REMOTE_COUNTRY_OF_BIRTH),
                    remoteIdentityDocumentIssuingCountry = itemPickerItemUiState.copy(type = ItemPickerType.REMOTE_ISSUING_COUNTRY)
                )
            }
            5 -> {
                val state = it as RegistrationState
                // The place id uses the item's id as a string and falls back to its code when the
                // id is null. Modes 5 and 6 differ only in which place they fill.
                state.copy(
                    firstPlace = itemPickerItemUiState.name.toString(),
                    firstPlaceId = itemPickerItemUiState.id?.toString() ?: itemPickerItemUiState.code
                )
            }
            6 -> {
                val state = it as RegistrationState
                state.copy(
                    secondPlace = itemPickerItemUiState.name.toString(),
                    secondPlaceId = itemPickerItemUiState.id?.toString() ?: itemPickerItemUiState.code
                )
            }
            7 -> {
                val state = it as RegistrationState
                // Here a null secondary name leaves the region null, because of the safe call.
                state.copy(
                    city = itemPickerItemUiState.name.toString(),
                    region = itemPickerItemUiState.secondaryName?.toString()
                )
            }
            else -> {
                val state = it as RegistrationState
                // Any mode not matched above copies only the phone prefix and the flag state from
                // the item.
                state.copy(
                    phonePrefix = itemPickerItemUiState.phonePrefix,
                    phoneFlagUiState = itemPickerItemUiState.flagUiState
                )
            }
        }
    }
}
