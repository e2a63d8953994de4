package userdata

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's account details, loaded while the splash screen shows.
 */
interface UserDetailsDataSource {
    fun getUserDetailsFlow(forceRefresh: Boolean): Flow<Any>
}
