package textinput

import com.norrivia.user.feature.syvodor.model.SyvoDorInputState

/**
 * Puts the typed [text] into the reopen screen's input state: kind 3 the password, kind 4 the
 * email (the only kinds the screen's callbacks build).
 */
class TextInputReducer(private val kind: Int, private val text: CharSequence) : (SyvoDorInputState) -> SyvoDorInputState {
    override fun invoke(state: SyvoDorInputState): SyvoDorInputState = when (kind) {
        3 -> state.copy(password = text.toString())
        4 -> state.copy(email = text.toString())
        else -> throw IllegalArgumentException("kind $kind")
    }
}
