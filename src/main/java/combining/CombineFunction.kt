package combining

import events.LaunchEvent
import io.reactivex.rxjava3.functions.Function3

/** The combiners the main screen's free-to-play stream (MainScreenPresenter) joins its sources with. */
object CombineFunction {

    /**
     * The casino config, the casino user and the last response time, as the event the eligibility
     * filter reads; the time only makes a new response re-run the check.
     */
    @JvmField
    val toTriple = Function3<Any, Any, Any, LaunchEvent> { config, user, time -> LaunchEvent(config, user, time) }
}
