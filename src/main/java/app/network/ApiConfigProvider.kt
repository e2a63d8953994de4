package app.network

import app.wiki.WikiConfig
import kotlinx.coroutines.flow.Flow

/** Supplies the wiki config built from the remote config. */
interface ApiConfigProvider {

    /** CheckoutTracker hands each new one to the wiki container. */
    fun observeConfig(): Flow<WikiConfig>
}
