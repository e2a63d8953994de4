package functions

/** A three-argument function of any argument and result types: a composable slot (scope, composer, changed flags). */
typealias RawTriFunction = Function3<*, *, *, *>
