package Tu

import timber.log.Timber

/** The shared logger as the shrunk code reaches it: [a] is Timber's tree forest (`Tu.b_2.a.e(error)`). */
object b_2 {
    @JvmField
    val a: Timber.Forest = Timber
}
