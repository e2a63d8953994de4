package linkresolver

import linkrequest.LinkRequest

/** Resolves a [LinkRequest] to what it opens. */
interface LinkResolver {
    fun resolve(request: LinkRequest): Any
}
