package functions

import components.ComponentFactory

/**
 * A one-argument function whose work [kind] selects, on [target]. Kind 21 is the component
 * builder of LazyProvider's holder: the target factory makes the component.
 */
class DispatchingFunction(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        21 -> (target as ComponentFactory).create()
        else -> throw IllegalArgumentException("DispatchingFunction kind $kind")
    }
}
