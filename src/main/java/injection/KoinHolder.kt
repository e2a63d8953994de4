package injection

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The Koin instance the Application started, for the KoinComponents that look it up here.
 */
object KoinHolder {
    @JvmStatic
    val koin: Koin
        get() = GlobalContext.get()
}

/** The started Koin, as the KoinComponents that call it by this name read it. */
fun appKoin(): Koin = KoinHolder.koin
