/*
 * Suspending extension on UserDataRefresher that loads bonuses, passing force on as forceRefresh.
 */
package app.consent

internal suspend fun UserDataRefresher.userRefresh(force: Boolean) {
    refreshBonusesUseCase.loadBonuses(forceRefresh = force)
}
