/*
 * Declares a UI mapper that keeps a ZalreZoMapper and passes the text formatter to its base.
 */
package app.user.errors

import base.list.BaseUiMapper
import errormessage.ZalreZoMapper
import localization3.TextFormatter

class ZalreZoHandler(
    val zalreZoMapper: ZalreZoMapper,
    localizationManager: TextFormatter,
) : BaseUiMapper(localizationManager)
