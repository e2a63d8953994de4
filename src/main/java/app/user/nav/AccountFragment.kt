/*
 * Binds the account screen. The first binding setup installs the list adapter, toolbar and account
 * menu. Each new AccountUiState then refills the avatar, name, locale menu visibility, item rows
 * and guest panel. Menu taps go to AccountViewModel.handleNavigation through the lazily created
 * view model, which also serves as the presenter.
 */
package app.user.nav

import android.view.Menu
import android.view.MenuItem
import util.hide
import util.show
import app.mappers.BaseBindingFragment
import app.ui.bindings.ClickActionListener
import views.ViewGroupUtils
import app.ui.bindings.ViewBinder
import app.ui.bindings.DynamicViewBinder
import account.adapters.AccountAdapterFactory
import app.user.nav.model.AccountUiState
import app.user.providers.AccountViewModelHolder
import com.norrivia.common.view.NorriviaSubmitButton
import com.norrivia.common.view.NorriviaTextView
import com.norrivia.common.view.user.UserProfileImageView
import app.ui.binding2.AccountGuestBinding
import com.norrivia.user.navigation.UserMenuScreenType
import com.norrivia.user.feature_account.R
import app.navigation4.FragmentCallbacks

class AccountFragment :
    BaseBindingFragment<AccountGuestBinding, AccountUiState>(AccountBindingInflater.INFLATOR),
    AccountView {

    val viewModelLazy = lazy(AccountViewModelHolder(this, 20))
    val toolbarStateLazy = lazy(LoginRegisterAction(this, 2))

    /**
     * The lazy value is cast, so a holder that yields another type throws ClassCastException on
     * first access.
     */
    override fun getViewModel(): AccountViewModel = viewModelLazy.value as AccountViewModel

    override fun getPresenter(): FragmentCallbacks = getViewModel()

    /**
     * The menu is inflated here after setupToolbar. onBindState later reads it through findToolbar
     * to set the locale item's visibility.
     */
    override fun AccountGuestBinding.onBindingCreated() {
        // toolbarStateLazy must yield an AccountAdapterFactory or this cast throws.
        val adapter = toolbarStateLazy.value as AccountAdapterFactory
        setRecyclerAdapter(adapter)
        setupToolbar()
        inflateMenu(R.menu.menu_account)
    }

    /**
     * Ids other than the three menu entries are ignored.
     */
    override fun onMenuItemSelected(item: MenuItem) {
        val id = item.itemId
        if (id == R.id.menu_account) {
            getViewModel().handleNavigation(UserMenuScreenType.SETTINGS)
            return
        }
        if (id == R.id.menu_locale) {
            getViewModel().handleNavigation(UserMenuScreenType.LANGUAGE_CHOOSER)
            return
        }
        if (id == R.id.menu_help) {
            getViewModel().handleNavigation(UserMenuScreenType.HELP)
            return
        }
    }

    /**
     * Runs for each emitted state, so setupToolbar, text, images and click listeners are applied
     * again every time rather than once.
     */
    override fun AccountGuestBinding.onBindState(uiState: AccountUiState) {
        setupToolbar()
        val avatarView = this.avatarView
        avatarView.apply(uiState.profileImage)
        val nameView = this.nameView
        nameView.text = uiState.name
        avatarView.setOnClickListener(ProfileClickListener(this@AccountFragment, 0))
        nameView.setOnClickListener(ProfileClickListener(this@AccountFragment, 1))
        // Without a toolbar or without the locale item, the visibility step is skipped rather than
        // failing.
        val menu: Menu? = findToolbar()?.menu
        val menuItem = menu?.findItem(R.id.menu_locale)
        menuItem?.let {
            it.isVisible = uiState.isLanguageVisible
        }
        // bind items list
        val contentView = this.contentLayout
        ViewGroupUtils.bindChildViews(contentView, uiState.items, DynamicViewBinder(3), ViewBinder(4, this@AccountFragment))

        // Both actions are created on every bind, even when the guest panel is hidden. They are
        // attached as click listeners only when guest state is present.
        val loginAction = LoginRegisterAction(this@AccountFragment, 0)
        val registerAction = LoginRegisterAction(this@AccountFragment, 1)
        val guestView = this.guestView
        val guestUiState = uiState.guest
        // A null guest state hides the panel. Otherwise its title, detail and both button labels
        // are filled and the panel is shown. The four child views are cast to Norrivia types, so a
        // guest layout with other view types throws.
        if (guestUiState != null) {
            val guestBinding = guestView.binding
            val tvTitle = guestBinding.titleView as NorriviaTextView
            tvTitle.text = guestUiState.title
            val tvDetail = guestBinding.detailView as NorriviaTextView
            tvDetail.text = guestUiState.detail
            val btnPrimary = guestBinding.actionView as NorriviaSubmitButton
            btnPrimary.setText(guestUiState.primaryLabel)
            btnPrimary.setOnClickListener(ClickActionListener(3, loginAction))
            val btnSecondary = guestBinding.valueView as NorriviaSubmitButton
            btnSecondary.setText(guestUiState.secondaryLabel)
            btnSecondary.setOnClickListener(ClickActionListener(4, registerAction))
            guestView.show()
        } else {
            guestView.hide()
        }
    }
}
