package components

/**
 * Where a component comes from: the factory that builds it (LazyProvider's component holder takes
 * one; MultiTypeHolder kind 27 keeps one, checked for null).
 */
class ComponentSource(val factory: Any)
