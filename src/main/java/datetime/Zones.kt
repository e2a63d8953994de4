package datetime

import kotlinx.datetime.TimeZone

/** Time zones. */
object Zones {
    /** The device's zone. */
    @JvmStatic
    fun currentDefault(): TimeZone = TimeZone.currentSystemDefault()
}
