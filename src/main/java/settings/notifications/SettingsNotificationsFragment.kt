/*
 * Notification settings screen. It shows the sports list through an adapter tied to the presenter,
 * and it toggles a disabled block with an overlay, message and action button according to each
 * bound state.
 */
package settings.notifications

import app.navigation4.FragmentCallbacks
import android.view.View

import app.mappers.BaseBindingFragment
import app.navigation4.NavigationHandler

import cardoverlay.WindowInsetsClickListener

import com.norrivia.menu.databinding.FragmentSettingsNotificationsBinding

import settingsnotifications.SettingsNotificationsAdapter

import settings.notifications3.SettingsNotificationsFragmentUiState

class SettingsNotificationsFragment : BaseBindingFragment<FragmentSettingsNotificationsBinding,
        SettingsNotificationsFragmentUiState>(FragmentSettingsNotificationsInflater), NavigationHandler {

    override fun getPresenter(): FragmentCallbacks = presenter

    val presenter by presenter<SettingsNotificationsPresenter>()

    /**
     * Built lazily, on its first use, around the presenter.
     */
    val sportsSection by lazy { SettingsNotificationsAdapter(presenter) }

    override fun FragmentSettingsNotificationsBinding.onBindingCreated() {
        // The base renders list states into its recyclerView: on this screen that is the sports list.
        recyclerView = root.findViewById(app.R.id.settingsNotificationsList)
        setRecyclerAdapter(sportsSection)
        // Setting a click listener makes the overlay clickable, so it takes taps while visible.
        disabledOverlayView.setOnClickListener(WindowInsetsClickListener(3))
        actionButton.setOnClickListener(
            com.sdk.getidlib.ui.features.document_type.b_2(10, this@SettingsNotificationsFragment)
        )
    }

    override fun FragmentSettingsNotificationsBinding.onBindState(
        uiState: SettingsNotificationsFragmentUiState
    ) {
        setupToolbar(title = uiState.toolbarTitle)

        // One nullable state drives the whole disabled block. When it is null, the overlay and the
        // info container are both hidden. Otherwise both are shown, with its message and button
        // label.
        val disabledSnackbarUiState = uiState.disabledSnackbarUiState

        disabledOverlayView
            .setVisibility(
                if (disabledSnackbarUiState != null) View.VISIBLE
                else View.GONE
            )

        disabledInfoContainer
            .setVisibility(
                if (disabledSnackbarUiState == null) View.GONE
                else View.VISIBLE
            )

        val text = disabledSnackbarUiState?.message
        // With no disabled state, the message and button texts are set to null.
        messageText.setText(text)

        val buttonLabel = disabledSnackbarUiState?.buttonLabel
        actionButton.setText(buttonLabel)
    }
}
