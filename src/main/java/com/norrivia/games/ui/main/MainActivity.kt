/*
 * Main host activity with a bottom bar. It keeps one fragment stack per bar item through a
 * MultiStackNavigator, with a modal stack and a sheet stack layered above. Back presses are
 * resolved from the top layer down: modal, then sheet, then the active tab. Screens passed in the
 * launch intent, and in any later intent, open as modal navigations. Most dependencies are lazy,
 * and bindViews creates the navigators by wiring their listeners.
 */
package com.norrivia.games.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.navigation2.BaseNavigationActivity
import databinding.ActivityMainBinding
import com.google.common.reflect.e_2
import com.google.common.reflect.u
import com.launchdarkly.sdk.android.J_2
import com.norrivia.core.navigation.model.Modality
import com.norrivia.core.snackbar.SnackbarDuration
import com.norrivia.games.navigator.AppScreenType
import com.norrivia.games.navigator.SportAppScreenType
import com.norrivia.games.ui.main.model.MainActivityArgsData
import com.norrivia.games.ui.main.model.MainBottomNavigationItem
import config2.AppConfig
import defaults.DurationInitializer
import intents.putArgsData
import app.mappers.BaseBindingFragment
import app.mappers.WindowInsetsListener
import listeners.TabSelectedCallback
import mainscreen.BottomNavigationInsetsListener
import app.main.navigation.MainNavigationDestination
import app.main.navigation.MainNavigationRoute
import app.main.navigation.MainTabSelectAction
import modal.ModalHostActivity
import presentation.DependencyInitializer
import app.navigation3.FragmentStackNavigator
import app.navigation3.LazyStackLookup
import app.navigation3.MultiStackNavigator
import app.navigation3.MultiStackNavigatorFactory
import app.navigation.base.NavigationPresenter
import androidx.fragment.app.Fragment
import app.navigation3.StackTransition
import app.analytics.ScreenVisitAnalyticsLogger
import org.koin.android.ext.android.inject

class MainActivity :
    BaseNavigationActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    MainNavigationRoute,
    ModalHostActivity {

    @JvmField
    val presenterLazy: Lazy<*> = lazy(DependencyInitializer(this, 3))

    override val presenter: NavigationPresenter
        get() = presenterLazy.value as NavigationPresenter

    @JvmField
    val navigationItems: Lazy<*> = lazy(DependencyInitializer(this, 5))

    // one stack per bottom navigation item
    @JvmField
    val tabNavigator: Lazy<*> = lazy(
        MultiStackNavigatorFactory(
            (navigationItems.value as AppConfig).bottomNavigationItems.size,
            this,
            MainTabSelectAction(this, 0) as (Int) -> Fragment,
        )
    )

    @JvmField
    val modalStack: Lazy<*> = e_2.u(this)

    @JvmField
    val sheetStack: Lazy<*> = lazy(LazyStackLookup(this, 1))

    override val screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger by inject()

    @JvmField
    val defaultDuration: Lazy<*> = lazy(DurationInitializer(5, this))

    override val screenNavigator: FragmentStackNavigator
        get() = getTabNavigator().activeNavigator

    override val overlayNavigator: FragmentStackNavigator
        get() = getModalStack()

    override fun getModalStack(): FragmentStackNavigator =
        modalStack.value as FragmentStackNavigator

    override suspend fun showSnackbar(
        drawableRes: Int?,
        title: String?,
        message: String?,
        actionMessage: String?,
        action: (() -> Unit)?,
        dismissible: Boolean,
        snackbarDuration: SnackbarDuration,
        duration: Int?,
    ) {
        // Only the duration changes: a null duration becomes the defaultDuration value, and an
        // explicit value such as 3000 is passed on unchanged.
        super.showSnackbar(
            drawableRes,
            title,
            message,
            actionMessage,
            action,
            dismissible,
            snackbarDuration,
            duration ?: (defaultDuration.value as Number).toInt(),
        )
    }

    /**
     * The order of the when branches is the priority: the first branch that matches consumes the
     * press, so a modal screen always gets the press before the sheet or the tabs.
     */
    override fun handleBackPressed() {
        val tabFragment = getTabNavigator().currentFragment as? BaseBindingFragment<*, *>
        val modalFragment = (modalStack.value as FragmentStackNavigator).currentFragment as? BaseBindingFragment<*, *>
        val sheetFragment = getSheetStack().currentFragment as? BaseBindingFragment<*, *>
        when {
            // With a modal fragment that has no back navigation of its own, the next branch pops
            // it and tells the presenter that a dialog was left.
            modalFragment?.hasBackNavigation() == true ->
                modalFragment.onPrepareContent()

            (modalStack.value as FragmentStackNavigator).popFragment() ->
                (presenter as MainNavigationDestination).navigateBackFromDialog()

            sheetFragment?.hasBackNavigation() == true ->
                sheetFragment.onPrepareContent()

            // Popping a sheet needs no presenter call, unlike popping a modal.
            getSheetStack().popFragment() -> Unit
            tabFragment?.hasBackNavigation() == true ->
                tabFragment.onPrepareContent()

            // popBack runs as part of the condition; true means the active tab popped a fragment,
            // and false means the tab had nothing left to pop, so the activity finishes.
            !getTabNavigator().popBack() -> finish()
        }
    }

    /**
     * Every new intent carrying screen data navigates again, unlike onPostCreate, which acts only
     * on a fresh start.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        newIntent.getParcelableExtra<MainActivityArgsData>("activity_args_data")?.mainScreenData?.let { screenData ->
            navigator.navigate(
                activity = this,
                screen = screenData.screenType,
                args = screenData.data,
                modality = Modality.MODAL
            )
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Skipped when state is being restored, so a recreated activity, such as after rotation,
        // does not open the same screen a second time.
        if (savedInstanceState == null) {
            // process intent data only on genesis
            intent?.getParcelableExtra<MainActivityArgsData>("activity_args_data")?.mainScreenData?.let { screenData ->
                navigator.navigate(
                    activity = this,
                    screen = screenData.screenType,
                    args = screenData.data,
                    modality = Modality.MODAL
                )
            }
        }
    }

    /**
     * Reading getTabNavigator and modalStack here creates those lazy navigators, so this method
     * fixes when they are built.
     */
    override fun bindViews(binding: ActivityMainBinding) {
        binding.image.setOnApplyWindowInsetsListener(WindowInsetsListener(binding))
        val bottomNavigationView = binding.bottomNavigationView
        // The tab navigator reports selection changes to a callback that holds the bottom bar.
        getTabNavigator().onTabSelected = TabSelectedCallback(24, bottomNavigationView)
        val tabStackNavigator = getTabNavigator()
        // One listener object serves as the tab navigator's onTransition and as the transaction
        // listener of stacks that are already resumed.
        val tabTransition = J_2.o(getTabNavigator())
        tabStackNavigator.onTransition = tabTransition
        // stacks that are already resumed pick up the transition as well
        tabStackNavigator.stacks
            .filter { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            .forEach { it.navigator.transactionListener = tabTransition }
        bottomNavigationView.setOnApplyWindowInsetsListener(BottomNavigationInsetsListener())
        // Selection goes through onBottomNavigationItemSelected, and its boolean result is handed
        // back to the bar.
        bottomNavigationView.onItemSelectedListener = ::onBottomNavigationItemSelected
        bottomNavigationView.onItemReselectedListener = MainTabSelectAction(this, 1) as (Int) -> Unit
        val modalNavigator = modalStack.value as FragmentStackNavigator
        // The modal stack gets a StackTransition over itself, with the flag set to true.
        modalNavigator.transactionListener = StackTransition(modalStack.value as FragmentStackNavigator, true)
        getSheetStack().transactionListener = J_2.o(getSheetStack())
    }

    override fun getTabNavigator(): MultiStackNavigator =
        tabNavigator.value as MultiStackNavigator

    /** The screens of the selected tab are this activity's root stack. */
    override fun rootNavigator(): FragmentStackNavigator = getTabNavigator().activeNavigator

    fun getSheetStack(): FragmentStackNavigator =
        sheetStack.value as FragmentStackNavigator

    // returns whether the tab itself gets selected; sport and hub open their own screens
    fun onBottomNavigationItemSelected(index: Int): Boolean {
        // The index must be within bottomNavigationItems, or the list lookup throws.
        val item = (navigationItems.value as AppConfig).bottomNavigationItems[index]
        var selected = false
        when (item) {
            // With items [HOME, SPORT], index 1 opens the sport screen and returns false, so the
            // tab stacks are left alone; index 0 switches to stack 0 and returns true.
            MainBottomNavigationItem.SPORT -> navigateTo(SportAppScreenType.DEFAULT, null, Modality.UNSPECIFIED)
            MainBottomNavigationItem.NAPOLEON_HUB -> navigateTo(AppScreenType.TAB_NAPOLEON_HUB, null, Modality.UNSPECIFIED)
            else -> {
                val navigator = getTabNavigator()
                selected = true
                navigator.switchToStack(index, true)
            }
        }
        return selected
    }

    fun selectNavigationItem(item: MainBottomNavigationItem) {
        val mainBinding = binding as ActivityMainBinding
        // The item must be one of the configured items, because indexOf gives -1 otherwise.
        val index = (navigationItems.value as AppConfig).bottomNavigationItems.indexOf(item)
        onBottomNavigationItemSelected(index)
        // The bar is updated by hand after navigation, even for SPORT and NAPOLEON_HUB, whose
        // handler returned false.
        mainBinding.bottomNavigationView.setSelectedItemIndex(index)
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        fun createActivityIntent(context: Context, args: MainActivityArgsData): Intent =
            Intent(context, MainActivity::class.java).putArgsData(args)
    }
}
