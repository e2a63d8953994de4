package com.norrivia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.appbar.MaterialToolbar
import napoleon.appbar.NapoleonAppBarUiState

/**
 * The app's top bar. It is the toolbar itself, so screens that look it up by the toolbar id and
 * screens that reach it through [toolbar] get the same view.
 */
open class NorriviaAppBarToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : MaterialToolbar(context, attrs, defStyleAttr) {

    val toolbar: MaterialToolbar
        get() = this

    /**
     * Shows the user's toolbar profile (title and description, the notification dot as the bar's activated state):
     * a tap on the navigation icon opens the profile, a tap on the bar the balance, the search action the search.
     */
    fun onUiState(
        uiState: NapoleonAppBarUiState,
        onUserProfileClick: () -> Unit,
        onUserBalanceClick: () -> Unit,
        onSearchClick: () -> Unit,
    ) {
        val profile = uiState.userToolbarUiState
        title = profile.title
        subtitle = profile.description
        isActivated = profile.isNotificationVisible
        setNavigationOnClickListener { onUserProfileClick() }
        setOnClickListener { onUserBalanceClick() }
        menu.clear()
        menu.add(Menu.NONE, android.R.id.button1, Menu.NONE, "")
            .setIcon(android.R.drawable.ic_menu_search)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener {
                onSearchClick()
                true
            }
    }
}
