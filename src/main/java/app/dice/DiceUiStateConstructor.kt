/*
 * Builds a DiceUiState from an app-bar state and a content state, ignoring the continuation
 * argument.
 */
package app.dice

import kotlin.coroutines.Continuation

object DiceUiStateConstructor : (DiceAppBarUiState, AvailablePromotionsFragmentRef, Continuation<*>) -> DiceUiState {
	override fun invoke(appBar: DiceAppBarUiState, content: AvailablePromotionsFragmentRef, continuation: Continuation<*>): DiceUiState {
		return DiceUiState(appBar = appBar, content = content)
	}
}
