package providers

/**
 * Supplies the context a lookup chain starts from.
 */
interface ContextProvider
