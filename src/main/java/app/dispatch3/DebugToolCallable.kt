package app.dispatch3

import java.util.concurrent.Callable

/**
 * Kind 0 loads the copy confirmation message, any other kind builds the fragment UI state.
 */
class DebugToolCallable(
    val owner: DebugToolsPresenter,
    val kind: Int
) : Callable<Any> {

    /**
     * Returns Any, so callers cast the result to String for kind 0 or to the fragment ui state
     * otherwise.
     */
    override fun call(): Any {
        when (kind) {
            0 -> {
                return owner.mapper.localizationManager.localize("label_deposit_did_copy_message").toString()
            }
            else -> {
                return owner.mapper.mapToFragmentUiState("Debug tools")
            }
        }
    }
}
