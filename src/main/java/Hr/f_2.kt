package Hr

/** Any function value, whatever its arity (Kotlin's Function): the hand-built composables keep their slots as it. */
typealias f_2<R> = Function<R>
