/*
 * A UI mapper that exposes a ZalreZoMapper and hands its text formatter to BaseUiMapper.
 */
package app.zalrezo

import base.list.BaseUiMapper
import errormessage.ZalreZoMapper
import localization3.TextFormatter

class UserErrorHandler(
    val zalreZoMapper: ZalreZoMapper,
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager, 0)
