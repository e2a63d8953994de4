package app.auth.forgotpassword.mapper

import localization3.TextFormatter

/**
 * The texts of the forgot-password screen, looked up through [localizationManager].
 */
class ForgotPasswordStrings(val localizationManager: TextFormatter)
