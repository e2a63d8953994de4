package linkrequest

/** A link to be resolved to its target. */
interface LinkRequest
