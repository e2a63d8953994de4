package transport

/** What a [CreationContextFactory] needs besides the context. */
interface CreationDependency
