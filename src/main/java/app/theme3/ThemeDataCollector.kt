/*
 * Emits one ThemeData, built from the controller's current theme style and type plus the screen
 * size, on the controller's events channel.
 */
package app.theme3

import android.graphics.Point
import com.norrivia.core.theme.ThemeData

class ThemeDataCollector(
    private val viewModel: ThemeController,
    private val screenSize: Point,
) {

    suspend fun collect() {
        val event = ThemeData(
            viewModel.themeStyle.value,
            viewModel.themeTypeState.value,
            screenSize,
        )
        viewModel.eventsChannel.emit(event)
    }
}
