package com.google.android.gms.measurement.internal

/** The measurement service instance; [i] is its log, [g] its server-side flags. */
class j0_2(@JvmField val i: H_2) {
    @JvmField
    val g = Flags()

    /** The service's worker, which runs the tasks it schedules. */
    @JvmField
    val j = e0_2()

    /** The measured app's id, as the log names it. */
    @JvmField
    var appId: String = ""

    /** The measured app's context. */
    @JvmField
    var a: android.content.Context? = null

    private var serviceClient: U0_2? = null

    fun k(): j0_2 = this

    /** The client of the measurement service, made on first use. */
    fun n(): U0_2 = serviceClient ?: U0_2(this).also { serviceClient = it }

    fun l0(): String = appId

    /** The service's flags; none is on until the server sends them, and none is sent here. */
    class Flags {
        fun r0(appId: String?, flag: String): Boolean = false
    }

    companion object {
        /** Checks that a component of the service was created before it is used. */
        @JvmStatic
        fun e(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
        }
    }
}
