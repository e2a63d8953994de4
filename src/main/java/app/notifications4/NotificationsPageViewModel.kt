package app.notifications4

import android.os.Bundle
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter

/** The presenter of a notifications page: made with the page fragment's [arguments], as the fragment asks Koin for it. */
class NotificationsPageViewModel(val arguments: Bundle?) : InteractorPresenter<NotificationsPageFragment>(), FragmentCallbacks
