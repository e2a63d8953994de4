/*
 * Holds the user data config provider, which other use cases read directly.
 */
package app.offer.transform

import app.featureflags3.UserDataConfigProvider

class GetIsBetlerApiUseCase(
    val configProvider: UserDataConfigProvider,
) {
}
