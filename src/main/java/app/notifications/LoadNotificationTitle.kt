package app.notifications

/** Sets the app bar title of the notifications hub. */
class LoadNotificationTitle(private val viewModel: NotificationsHubViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // Formats the notifications label key, then publishes the result as app bar state.
        val title = viewModel.appBarMapper.formatSpannable("navigation_label_notifications")
        viewModel.applyUiState(AppBarUiState(title))
    }
}
