package app.lorrario.mapper

import base.list.BaseUiMapper
import localization3.TextFormatter

/** The texts of the change-mobile-phone screen (UiStateCallable case 10 builds its state). */
class UserDetailsPhoneNumberDialogMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
