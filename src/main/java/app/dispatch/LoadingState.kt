/*
 * Loading content state that keeps the selected tab type, printed as Loading(...).
 */
package app.dispatch

import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType

data class LoadingState(val selectedTab: JackpotDetailsScreenTabType) : ContentState() {
    override fun toString(): String = "Loading(selectedTab=$selectedTab)"
}
