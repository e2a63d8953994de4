package navigation

/**
 * Takes a screen's actions of type [A].
 */
interface ActionHandler<A> {
    fun handleAction(actionData: A)
}
