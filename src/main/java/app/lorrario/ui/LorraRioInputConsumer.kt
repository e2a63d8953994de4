/*
 * Handles each phone input text. A nonzero type updates the input's VALID/ERROR state from whether
 * the text is blank. Zero emits the text on selectedSubject and enables submit only for non-blank
 * text that differs from the stored number.
 */
package app.lorrario.ui

import io.reactivex.rxjava3.functions.Consumer

internal class LorraRioInputConsumer(
    private val viewModel: FenretiaAccountPresenter,
    private val type: Int,
) : Consumer<CharSequence> {
    override fun accept(s: CharSequence) {
        if (this.type != 0) {
            (viewModel.view as LorraRioFragment)
                .showEmailError(null, !s.isBlank())
        } else {
            viewModel.selectedSubject.onNext(Result.success(s))
            val fragment = viewModel.view as LorraRioFragment
            var isBtnEnabled = false
            if (!s.isBlank()) {
                val state = viewModel.userDetails
                // When userDetails is null the left side is null, so any non-blank text enables
                // the button.
                if (state?.userPhoneNumberWithoutPrefix != s) {
                    isBtnEnabled = true
                }
            }

            val binding = fragment.binding
            if (binding != null) {
                binding.submitButton.setEnabled(isBtnEnabled)
            }
        }
    }
}
