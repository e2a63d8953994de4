/*
 * Describes one help entry by its screen type, an optional URL and a frontend-web-base-URL flag.
 */
package menu.help2

import com.norrivia.menu.help.navigation.HelpScreenType

data class HelpItem(
    val screenType: HelpScreenType,
    val url: String?,
    val useOnlyFrontendWebBaseUrl: Boolean,
)
