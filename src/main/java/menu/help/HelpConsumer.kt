/*
 * Routes a value from the help presenter's streams to the fragment. Type 0 casts it to saved
 * HelpFragmentUiState and restores it, and any other type renders it as list state. A value of the
 * wrong class makes the cast throw.
 */
package menu.help

import base.list.BaseListUiState
import com.norrivia.menu.help.models.HelpFragmentUiState
import io.reactivex.rxjava3.functions.Consumer

class HelpConsumer(val owner: HelpFragment, val type: Int) :
    Consumer<Any> {

    override fun accept(data: Any) {
        when (type) {
            0 -> {
                owner.restoreState(data as HelpFragmentUiState)
            }

            else -> {
                owner.render(
                    data as BaseListUiState, null
                )
            }
        }
    }
}
