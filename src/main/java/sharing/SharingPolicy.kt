package sharing

import kotlinx.coroutines.flow.SharingStarted

/** When a shared flow starts collecting its upstream: [eagerly] starts at once and never stops. */
object SharingPolicy {

    val eagerly: SharingStarted = SharingStarted.Eagerly
}
