package logout.dialog

import localization3.TextFormatter

/** Localizes the logout dialog's title, description and answers. */
class LogoutDialogMapper(val localizationHandler: TextFormatter)
