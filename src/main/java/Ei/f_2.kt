package Ei

/**
 * The wiki hosts a wiki link is resolved against: [d] the default wiki URL, [q] the help center's (its base [Q.Z]
 * may be missing).
 */
class f_2(@JvmField val d: String, @JvmField val q: Q) {

    class Q(@JvmField val Z: String?)
}
