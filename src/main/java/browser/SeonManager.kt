package browser

import androidx.compose.runtime.Immutable

/**
 * What the lotto browser screen shows: the web page or an error.
 */
@Immutable
internal sealed class SeonManager
