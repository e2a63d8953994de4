/*
 * Draws a top bar with the given title whose back action calls navigateBack on the handler.
 */
package app.transactions.menu

import androidx.compose.runtime.Composable
import app.navigation3.ActivityBackHandler
import app.support.TopBar

class ScreenTopBar(
    private val navigator: ActivityBackHandler,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(title: String) {
        // Every value of kind, 0 or any other, produces a TopBar with the same title and back
        // action.
        when (kind) {
            0 -> TopBar(
                title = title,
                onBack = navigator::navigateBack,
            )

            else -> TopBar(
                title = title,
                onBack = navigator::navigateBack,
            )
        }
    }
}
