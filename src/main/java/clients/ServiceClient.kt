package clients

/** The client a [providers.LazyProvider] holds, as RequestSupplier hands it on. */
interface ServiceClient
