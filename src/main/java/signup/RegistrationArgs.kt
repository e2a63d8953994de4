package signup

import com.norrivia.link.DynamicLink

/** What a registration started with, as its completion reads it: the dynamic link that brought the user and the registration's config (required). */
data class RegistrationArgs(
    val dynamicLink: DynamicLink?,
    val config: Any?,
)
