/*
 * Turns a piece of input text into an update function that returns a changed copy of one of
 * several screen states, with the state type chosen by mode.
 */
package app.exclusion

import com.norrivia.user.feature.accountlocked.model.AccountLockedState
import com.norrivia.user.feature.syvodor.model.SyvoDorInputState
import com.norrivia.user.feature.obnetia.model.ObnetiaMapState
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormState

/**
 * Copies a screen state with [text] written into it; [mode] selects which state type is updated.
 */
class StateUpdater(@JvmField val mode: Int, @JvmField val text: CharSequence) : (Any?) -> Any {

    /**
     * Each mode casts obj to its own state type, so a state of the wrong type throws
     * ClassCastException, and any mode other than 0 to 4 is treated as the map search. Mode 0
     * trims, so "  too long " is stored as "too long". Mode 1 also clears inputError, and the last
     * branch keeps the CharSequence itself.
     */
    override fun invoke(obj: Any?): Any {
        return when (mode) {
            0 -> {
                val state = obj as ExclusionState
                state.copy(customCancelReason = text.toString().trim())
            }
            1 -> {
                val state = obj as SerbiaKycFormState
                state.copy(inputValue = text.toString(), inputError = null)
            }
            2 -> {
                val state = obj as AccountLockedState
                state.copy(email = text.toString())
            }
            3 -> {
                val state = obj as SyvoDorInputState
                state.copy(email = text.toString())
            }
            4 -> {
                val state = obj as SyvoDorInputState
                state.copy(password = text.toString())
            }
            else -> {
                val state = obj as ObnetiaMapState
                state.copy(searchQuery = text)
            }
        }
    }
}
