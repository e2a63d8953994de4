package registration.kyc2

import app.navigation4.OpenScreen
import app.phoneprefix.SearchListState
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import io.reactivex.rxjava3.functions.Consumer

/**
 * The type selects the branch: 0 opens a screen, 1 stores typed text, and any other value sets the
 * default phone prefix.
 */
class EventConsumerLambda(val viewModel: SearchViewModel, val type: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (type) {
            0 -> {
                // The Long value itself is unused; any emission only triggers the navigation.
                t as Long
                viewModel.navigate(OpenScreen)
            }
            1 -> {
                val text = t as CharSequence
                viewModel.state.updateState { it.copy(thirdInputText = text) }
            }
            else -> {
                val item = t as SearchListState
                // first throws NoSuchElementException when the list holds no default prefix.
                val phonePrefix = item.phonePrefixes.first { it.isDefault }
                val uiState = ItemPickerItemUiState(
                    null,
                    null,
                    phonePrefix.id,
                    null,
                    null,
                    phonePrefix.name,
                    ItemPickerType.PHONE_PREFIX,
                    false,
                )
                // The picker item built above has only the id, the name and the PHONE_PREFIX type
                // set.
                viewModel.state.updateState { it.copy(phonePrefixItem = uiState) }
            }
        }
    }
}
