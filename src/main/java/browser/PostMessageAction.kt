package browser

import androidx.compose.runtime.Immutable

/**
 * The handler drops a null message without logging anything.
 */
@Immutable
internal data class PostMessageAction(
    val message: String?
) : BrowserEvents {

    // The string form uses the short action name.
    override fun toString(): String = "PostMessage(message=$message)"
}
