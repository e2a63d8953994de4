package app.consumers

import app.mappers.BaseBindingFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * The last step of a presenter's state stream: hands each state to the screen [view], which binds
 * it (BaseBindingFragment.restoreState); [idx] tells the streams apart.
 */
class ViewStateConsumer(val idx: Int, val view: Any) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(data: Any) {
        (view as BaseBindingFragment<*, Any>).restoreState(data)
    }
}
