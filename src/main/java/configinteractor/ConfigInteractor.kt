package configinteractor

import app.consent.UserManager

/**
 * Reacts to remote config changes through the user repository (fetching the user again).
 */
class ConfigInteractor(val repository: UserManager)
