package app.core

/**
 * Holder of up to three values whose meaning is selected by [kind]; the feature-flag connection
 * status keeps its last success time, last failure time and last failure here.
 */
class AppMultiHolder(@JvmField val kind: Int, flag: Boolean) {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, false) {
        this.first = first
        this.second = second
        this.third = third
    }
}
