package promotion.card

import analytics.AnalyticsDaos
import com.norrivia.games.database.NorriviaDatabase_Impl

/**
 * Builds a value for its owner on first use (passed to lazy() or invoked directly); the kind picks
 * what is built. Kind 29: the analytics DAOs of a NorriviaDatabase_Impl. Kinds 22 (SseStreamClient)
 * and 26 (GuestBannerMapper) belong to callers not yet in the build.
 */
class ServiceSupplier(
    val kind: Int,
    val owner: Any,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            29 -> AnalyticsDaos(owner as NorriviaDatabase_Impl)
            else -> throw IllegalArgumentException("ServiceSupplier kind $kind")
        }
    }
}
