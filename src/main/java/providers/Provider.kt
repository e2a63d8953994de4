package providers

/** Hands out one value (a DI provider); null where the value is missing. */
interface Provider {
    fun provide(): Any?
}
