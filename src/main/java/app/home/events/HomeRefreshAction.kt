/*
 * Private helper that, only when the view model's isOpen flag is set, asks pagerState to animate
 * to item 0 and then clears the flag.
 */
package app.home.events

import d0.z_2
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.HomeRefreshAction(
    viewModel: GameLaunchScreen,
    pagerState: z_2,
) {
    if (viewModel.isOpen) {
        pagerState.animateScrollToItem(0)
        viewModel.isOpen = false
    }
}
