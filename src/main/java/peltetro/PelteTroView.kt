package peltetro

import android.content.Intent
import androidx.fragment.app.Fragment
import app.mappers.BaseBindingFragment
import peltetro.models.PelteTroUiState

/** The responsible-gambling menu screen as its presenter and menu rows see it. */
interface PelteTroView {

    /** Binds the menu state, as the menu fragment binds any state it is given. */
    @Suppress("UNCHECKED_CAST")
    fun bind(uiState: PelteTroUiState) = (this as BaseBindingFragment<*, PelteTroUiState>).restoreState(uiState)

    /** Opens the website or the dialer the menu's description links to. */
    fun launchActivity(intent: Intent) = (this as Fragment).startActivity(intent)
}
