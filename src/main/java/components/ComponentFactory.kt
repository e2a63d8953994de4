package components

/**
 * Builds a component on request. LazyProvider's default kind wraps one in a [ComponentSource] and
 * a holder whose builder (functions.DispatchingFunction kind 21) asks it for the component.
 */
fun interface ComponentFactory {
    fun create(): Any?
}
