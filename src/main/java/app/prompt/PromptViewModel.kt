package app.prompt

import com.norrivia.multiplatform.common.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A confirm/cancel prompt's view model: [answer] is null until the user answers, then true (confirmed) or false (cancelled). */
class PromptViewModel : BaseViewModel() {

    private val answerState = MutableStateFlow<Boolean?>(null)
    val answer: StateFlow<Boolean?> = answerState

    fun onConfirmClicked() {
        answerState.value = true
    }

    fun onCancelClicked() {
        answerState.value = false
    }
}
