package resource.cache

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Progress mapper of the PIX waiting screen: a pending deposit expires [timeToLive] minutes after
 * it was created.
 */
class FiveMinuteCachePolicy(
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager) {

    val timeToLive: Int = 5
}
