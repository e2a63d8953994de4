package registration

import localization3.TextFormatter

/**
 * The registration help's texts (the help email address).
 */
class RegistrationHelpMapper(val localizer: TextFormatter)
