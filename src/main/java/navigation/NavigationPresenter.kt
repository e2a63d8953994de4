package navigation

import app.navigation4.NavigationHandler
import app.presentation.base.InteractorPresenter
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality

/** A screen that goes where its presenter's navigation events say: a dialog, or another screen. */
interface NavigationEventView : NavigationHandler {

    /** Opens [dialog] as a modal. */
    fun showDialog(dialog: ScreenType) = navigate(dialog, null, Modality.MODAL)
}

/** A presenter whose screen follows [navigation.model.NavigationEvent]s. */
open class NavigationPresenter : InteractorPresenter<NavigationEventView>()
