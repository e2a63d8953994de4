/*
 * Pager state holding a title and its pages, which are passed on to PageUiState, plus an optional
 * empty-screen state.
 */
package notifications5

import empty.screen.EmptyScreenUiState
import app.pager.PageUiState

internal data class NotificationsPagerUiState(
    val title: String,
    override val pages: ArrayList<NotificationsPage>,
    val notificationsDisabledUiState: EmptyScreenUiState?,
) : PageUiState(pages)
