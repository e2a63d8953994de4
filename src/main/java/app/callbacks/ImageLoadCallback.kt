package app.callbacks

import imageoptions.ImageOptions
import userinbox.UserInboxMessageUiState

/**
 * Image options of an inbox message row's picture ([kind] 21): a picture that fails to load shows
 * the message's error image instead.
 */
class ImageLoadCallback(
    val holder: Any,
    val kind: Int,
    val message: UserInboxMessageUiState,
) : (ImageOptions) -> Unit {

    override fun invoke(options: ImageOptions) {
        options.errorRes = message.messageErrorImageRes
    }
}
