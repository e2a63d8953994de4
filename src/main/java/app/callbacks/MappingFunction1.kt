/*
 * Adapts one incoming value into a call on a single action sink, where kind picks how that value
 * is cast and wrapped. Kinds 0 and 2 wrap a game click with its analytics data in different event
 * types, 1 wraps a tab index, 3 to 7 pass text or a number raw or as input messages, and any other
 * kind forwards only click events.
 */
package app.callbacks

import actions.ClickAction
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.clicks.GameClick
import app.contract.WidgetAction
import app.dispatch.TabSelectAction
import app.dispatch.WidgetActionEvent
import events.UiEvent
import games.GameData
import io.CodeInputChange
import search.SearchInputUpdate

class MappingFunction1(
    val kind: Int,
    val action: (Any) -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Every branch casts p1 unchecked, so a value of the wrong type throws
                // ClassCastException before action runs.
                val gameData = p1 as GameData
                val event = WidgetActionEvent(GameClick(gameData, gameData.analyticsData))
                action.invoke(event)
            }
            1 -> {
                val index = p1 as Int
                action.invoke(TabSelectAction(index))
            }
            2 -> {
                val gameData = p1 as GameData
                // Unlike kind 0, the click goes into WidgetAction; this local name shadows the
                // property, hence this.action on the next line.
                val action = WidgetAction(GameClick(gameData, gameData.analyticsData))
                this.action.invoke(action)
            }
            3 -> {
                val str = (p1 as TextFieldValue).text
                action.invoke(str)
            }
            4 -> {
                val str = p1 as String
                action.invoke(str)
            }
            5 -> {
                // A null p1 passes this cast but throws at the following !!, so action never
                // receives null.
                val value = p1 as Int?
                action.invoke(value!!)
            }
            6 -> {
                val str = p1 as String
                action.invoke(CodeInputChange(str))
            }
            7 -> {
                val str = p1 as String
                action.invoke(SearchInputUpdate(query = str))
            }
            else -> {
                val event = p1 as UiEvent
                // Any other event is dropped without calling action.
                if (event == UiEvent.Click) {
                    action.invoke(ClickAction)
                }
            }
        }
    }
}
