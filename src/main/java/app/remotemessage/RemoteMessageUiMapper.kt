/*
 * Keeps legacy and bonus UI mappers privately and passes the formatter to BaseUiMapper.
 */
package app.remotemessage

import base.list.BaseUiMapper
import localization3.TextFormatter

class RemoteMessageUiMapper(
    private val legacyUiMapper: LegacyUiMapper,
    private val betlerUiMapper: BonusUiMapper,
    localizationManager: TextFormatter
) : BaseUiMapper(localizationManager)
