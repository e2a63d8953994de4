package registration2

import com.norrivia.core.navigation.ScreenType
import core.list.AdapterItemWrapper

/**
 * What the registration screen shows below its header: either a social screen (type and its
 * payload) or the rows of the current step.
 */
data class RegistrationContentState(
    val screenType: ScreenType? = null,
    val payload: Any? = null,
    val items: List<AdapterItemWrapper>? = null,
)
