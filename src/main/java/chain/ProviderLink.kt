package chain

import android.app.Application
import providers.ContextProvider

/**
 * A link backed by a context provider, or by the application itself.
 */
class ProviderLink() : ChainLink() {
    var provider: ContextProvider? = null
    var application: Application? = null

    constructor(application: Application) : this() {
        this.application = application
    }
}
