package serialization.unsigned

/**
 * The web source, web trigger and deletion requests of the attribution API, which this app does not
 * implement: each call throws, so it never returns to its caller.
 */
object MeasurementRequests {
    fun deleteRegistrations(): Nothing = throw NotImplementedError("deleteRegistrations is not implemented")

    fun registerWebSource(): Nothing = throw NotImplementedError("registerWebSource is not implemented")

    fun registerWebTrigger(): Nothing = throw NotImplementedError("registerWebTrigger is not implemented")
}
