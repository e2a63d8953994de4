package timing

import kotlinx.datetime.Instant
import xs.d_2

/**
 * A deferred time computation between [from] and [to] that [kind] selects. Kind 3 (the pots'
 * countdown ticker) is the time left from [from] to [to], split into days, hours, minutes and
 * seconds (parts of a second dropped).
 */
class RemainingTimeCalculator(
    private val from: Instant,
    private val kind: Int,
    private val to: Instant,
) : () -> d_2 {

    override fun invoke(): d_2 {
        if (kind != 3) throw IllegalArgumentException("RemainingTimeCalculator kind $kind")
        val left = (to - from).inWholeSeconds
        return d_2((left / 86_400).toInt(), (left % 86_400 / 3_600).toInt(), (left % 3_600 / 60).toInt(), (left % 60).toInt())
    }
}
