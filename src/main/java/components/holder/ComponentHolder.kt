package components.holder

import components.ComponentSource

/**
 * Keeps where a component comes from and the function that builds it from that source's factory
 * (LazyProvider's default kind makes one per call).
 */
class ComponentHolder(
    val source: ComponentSource,
    val builder: (Any?) -> Any?,
)
