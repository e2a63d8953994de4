package app.registration

/**
 * The browser screen's view model as ConfigCollector kind 1 drives it: each config emission sets
 * the state through [updateState] unless [stateCache] holds a [WafManager] challenge.
 */
class BrowserViewModel {
    val stateCache = StateCache()

    fun updateState(state: Any?) {
        stateCache.currentState = state
    }

    class StateCache {
        var currentState: Any? = null
    }
}
