/*
 * Suspending extension on UserDataRefresher that schedules a refreshPromotionsUseCase refresh,
 * passing force through.
 */
package app.consent

internal suspend fun UserDataRefresher.userDataSync(force: Boolean) {
    refreshPromotionsUseCase.scheduleRefresh(force)
}
