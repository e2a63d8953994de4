package identityphoto

import java.io.File
import localization3.TextFormatter

/**
 * Texts and photo files of the identity verification screen: the screen's labels come from the
 * localization handler, and taken photos are kept in the cache directory.
 */
class IdentityPhotoProcessor(
    val localizationHandler: TextFormatter,
    val cacheDir: File,
) {
    /** The same handler, as the screen's runnables read it. */
    val localizationManager: TextFormatter
        get() = localizationHandler
}
