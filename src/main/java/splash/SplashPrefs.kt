package splash

import app.support.model.SplashUser
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as the splash screen and deep-link routing wait for it.
 */
interface SplashPrefs {
    fun getUserCoroutineFlow(): Flow<SplashUser>
}
