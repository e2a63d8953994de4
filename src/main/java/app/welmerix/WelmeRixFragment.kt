/*
 * Shows the welcome bonus in a bottom sheet: a splash layer with its own button, then a pager of
 * bonus pages with tabs and an accept button. The presenter comes from Koin, with the lazily built
 * screen config as its parameter. Page selections and accept clicks go to it as actions. Each
 * rendered state refills the splash views, the pager items and the submit button, then shows the
 * sheet. Closing sets a flag so that a later prepare call hides the sheet. System insets push the
 * pager down by the top inset.
 */
package app.welmerix

import android.graphics.Rect
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.common.util.CommonUtils
import app.databinding.WelmeRixBinding
import app.ui.handlers.ImageLoading.loadImageSimple
import app.ui.bottomsheet.BindingBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.norrivia.user.feature.bonus.v3.welcome.adapter.WelmeRixPagerAdapter
import core.list.AdapterItemWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import welmerix.WelmeRixAdapterDelegate

internal class WelmeRixFragment : BindingBottomSheetFragment<WelmeRixBinding, WelmeRixUiStateHolder>(
    WelmeRixBinding::inflate
) {
    /**
     * Set only by onCloseRequested; once it is true, onPrepareContent hides the sheet.
     */
    private var sheetShown = false

    /** The presenter's lazy; the page-change and usage-expand callbacks read it too. */
    val screenConfigLazy = viewModel<WelmeRixPresenter> { parametersOf(screenConfig) }

    /**
     * Reading viewModel resolves the lazy above, and that in turn reads screenConfig, so both are
     * built on first access.
     */
    override val viewModel: WelmeRixPresenter by screenConfigLazy

    val screenConfig: WelmeRixScreenConfig by lazy { WelmeRixScreenConfig(this) }

    override val usesFullHeight = true

    /**
     * The adapter is created with the fragment, before any binding exists, and it routes item
     * events through UiEventHandler.
     */
    private val pagerAdapter = WelmeRixAdapterDelegate(UiEventHandler(0, this))

    override fun onPrepareContent() {
        if (sheetShown) behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onCloseRequested() {
        sheetShown = true
        dismissSheet()
    }

    override fun WelmeRixBinding.onBindingCreated() {
        view?.let { CommonUtils.setContentDescriptionText(it, "welmeRix") }

        // Splash
        with(welmeRixSplashContainer) {
            // A clickable root takes the taps that land on the splash itself.
            root.isClickable = true
            submitButton.setOnClickListener {
                // Hiding the splash and showing the pager happen only in the view; no action is
                // sent to the presenter.
                root.isVisible = false
                this@onBindingCreated.pager.isVisible = true
            }
        }

        // Main
        pager.apply {
            adapter = pagerAdapter
            clipToPadding = false
            clipChildren = false
            // Keeping three pages on each side laid out, with clipping off, lets the neighbouring
            // pages stay drawn while they peek in.
            offscreenPageLimit = 3
            // Pulls neighbouring pages in so they peek from the sides
            setPageTransformer { page, position ->
                page.translationX = -position * paddingStart
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Every page selection sends its index to the presenter, and it sends 0 when
                    // the first page is selected.
                    viewModel.handleAction(WelmeRixAction.BonusPageChange(position))
                }
            })
        }

        // The empty configure lambda links the tabs to the pages without setting any tab text or
        // icon.
        TabLayoutMediator(tabs, pager) { _, _ -> }.attach()

        // This is the main layout's submit button, separate from the splash container's
        // submitButton set up above.
        submitButton.setOnClickListener { viewModel.handleAction(WelmeRixAction.DoAccept) }
    }

    override fun onSystemInsetsChanged(systemInsets: Rect) {
        super.onSystemInsetsChanged(systemInsets)
        (binding as WelmeRixBinding?)?.pager?.let { pager ->
            val newMargin = resources.getDimensionPixelOffset(2131166126) + systemInsets.top
            // Assigning layoutParams again makes the new margin take effect. With params that are
            // not margin params, the margin is left unchanged.
            pager.layoutParams = pager.layoutParams.apply {
                (this as? ViewGroup.MarginLayoutParams)?.topMargin = newMargin
            }
        }
    }

    override fun WelmeRixBinding.onRenderState(state: WelmeRixUiStateHolder) {
        // WelmeRixUiStateHolder is the only case, so this just unwraps uiState.
        val uiState = when (state) {
            is WelmeRixUiStateHolder -> state.uiState
        }

        // Splash
        with(uiState.splashUiState) {
            with(welmeRixSplashContainer) {
                loadImageSimple(backgroundImageUrl, splashBackgroundImage)
                titleView.text = titleLabel
                subtitleView.text = subtitleLabel
                descriptionView.text = descriptionLabel

                submitButton.setUiState(splashSubmitButtonUiState)
            }
        }

        // Main
        with(uiState) {
            // Each page is wrapped with the PAGE view type, and null is passed as the second
            // argument of submitItems.
            pagerAdapter.submitItems(pages.map { AdapterItemWrapper(WelmeRixPagerAdapter.ViewType.PAGE, it) }, null)

            submitButton.setUiState(submitButtonUiState.buttonUiState)
        }

        // showSheet is called after every render, not only the first.
        showSheet()
    }
}
