/*
 * Fragment that shows the account menu screen. Each bound state sets the toolbar title, a label
 * with tappable spans and one row view per menu item, and taps are routed to the presenter.
 */
package peltetro

import app.navigation4.FragmentCallbacks
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import app.common.util.AppUtils
import app.mappers.BaseBindingFragment
import app.ui.binding2.FragmentPelteTroMenuBinding
import com.bumptech.glide.c_2
import com.norrivia.user.feature.peltetro.menu.models.PelteTroSpannableClickType
import com.norrivia.user.feature_account.R
import com.norrivia.user.navigation.UserDialogScreenType
import navigation.navigateToInternalScreen
import peltetro.item.PelteTroMenuItemView
import peltetro.models.PelteTroUiState

class PelteTroMenuFragment :
    BaseBindingFragment<FragmentPelteTroMenuBinding, PelteTroUiState>(
        bindingInflater = FragmentPelteTroMenuBinding::inflate
    ),
    PelteTroView {

    /**
     * The presenter is handed to the base fragment as its callbacks object.
     */
    override fun getPresenter(): FragmentCallbacks = presenter

    val presenter by presenter<PelteTroMenuPresenter>()

    override fun FragmentPelteTroMenuBinding.onBindingCreated() {
        // Adds the toolbar close action that onMenuItemSelected handles.
        inflateMenu(R.menu.menu_toolbar_close)
    }

    override fun FragmentPelteTroMenuBinding.onBindState(uiState: PelteTroUiState) {
        setupToolbar(uiState.title)
        with(menuItemsContainer) {
            // Clears the rows from any earlier state so rebinding never stacks duplicates.
            removeAllViews()
            with(pelteTroLabelTextView) {
                AppUtils.setTextOrGone(this, uiState.label)
                // LinkMovementMethod lets clickable spans in the label receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                val text = uiState.label?.also { label ->
                    c_2.j0(
                        label,
                        PelteTroSpannableClickType.WEBSITE.toString() to { presenter.onSpannableClick(PelteTroSpannableClickType.WEBSITE) },
                        PelteTroSpannableClickType.PHONE.toString() to { presenter.onSpannableClick(PelteTroSpannableClickType.PHONE) }
                    )
                }
                AppUtils.setTextOrGone(this, text)
            }
            // Each item gets a new row view that holds the presenter, added in list order.
            uiState.menuItems.forEach { item ->
                PelteTroMenuItemView(requireView().context, presenter)
                    .apply { bind(item) }
                    .let { addView(it) }
            }
        }
    }

    override fun onMenuItemSelected(item: MenuItem) {
        when (item.itemId) {
            // Close opens the contact dialog screen, and other item ids do nothing.
            R.id.menu_item_close -> navigateToInternalScreen(UserDialogScreenType.CONTACT_DIALOG)
        }
    }
}
