package Ur

/** The three-argument function type the hand-built composables implement and call (a slot and the composer's two arguments). */
typealias n<P1, P2, P3, R> = Function3<P1, P2, P3, R>
