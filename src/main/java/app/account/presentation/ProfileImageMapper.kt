package app.account.presentation

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Always passes mapper type 1 to the base mapper.
 */
class ProfileImageMapper(
    localizationManager: TextFormatter,

    private val userProfileImageMapper: app.profile2.ProfileImageMapper
) : BaseUiMapper(localizationManager, 1)
