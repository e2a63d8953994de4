/*
 * Namespace for the input's validation State and the Parcelable used to save and restore its view
 * state.
 */
package com.norrivia.common.view.input

import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize

class BaseNorriviaTextInputView {

    enum class State {
        NONE,
        VALID,
        ERROR
    }

    /**
     * The superState getter is renamed so it does not clash on the JVM with BaseSavedState's final
     * getSuperState.
     */
    @Parcelize
    class NorriviaTextInputViewState(
        @get:JvmName("getSavedSuperState") val superState: Parcelable?,
        val text: CharSequence?,
        val hint: CharSequence?,
        val errorText: CharSequence?,
        val state: State,
    ) : View.BaseSavedState(superState)
}
