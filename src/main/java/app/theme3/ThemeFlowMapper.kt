package app.theme3

import com.norrivia.core.theme.ThemeType
import kotlinx.coroutines.flow.FlowCollector

class ThemeFlowMapper(
    private val collector: FlowCollector<Any?>,
    private val viewModel: ThemeController,
    private val tag: Int,
) : FlowCollector<Any?> {
    /**
     * Each upstream value yields exactly one emission; tags outside 0 to 3 all produce elevations.
     */
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException for null or any value that is not a ThemeType.
        val type = value as ThemeType

        // tag selects which theme-dependent value is derived from the theme type
        when (tag) {
            0 -> collector.emit(
                // theme style resource for the theme type
                when (type) {
                    ThemeType.LIGHT -> 2132017772
                    ThemeType.DARK -> 2132017771
                },
            )
            1 -> collector.emit(viewModel.createTypography(type))
            2 -> collector.emit(viewModel.createDimens(type))
            3 -> collector.emit(viewModel.createShapes(type))
            else -> collector.emit(viewModel.createElevations(type))
        }
    }
}
