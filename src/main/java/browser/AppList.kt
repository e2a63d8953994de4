package browser

import androidx.compose.runtime.Immutable

/**
 * The lotto page is not known yet (no config so far): the screen shows progress.
 */
@Immutable
internal object AppList : SeonManager()
