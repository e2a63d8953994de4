/*
 * Bundles a ZalreZoMapper and a TextFormatter as read-only constructor properties.
 */
package app.kyc

import errormessage.ZalreZoMapper
import localization3.TextFormatter

class UserErrorMapper(
    val zalreZoMapper: ZalreZoMapper,
    val localizationManager: TextFormatter
)
