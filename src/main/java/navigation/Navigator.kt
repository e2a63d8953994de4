package navigation

import androidx.compose.runtime.staticCompositionLocalOf
import links.LinkItem
import links.LinkTarget

/** Opens links and URLs from compose screens. */
interface Navigator {
    fun open(item: LinkItem, target: LinkTarget)

    fun openUrl(url: String, title: String)
}

/** The navigator of the screen a composable is shown in; the hosting screen provides it. */
val LocalNavigator = staticCompositionLocalOf<Navigator> { error("No navigator provided") }
