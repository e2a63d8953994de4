package Ur

/** The four-argument function type the hand-built composables implement and call (content lambdas with a modifier, data and the composer's two arguments). */
typealias o_2<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
