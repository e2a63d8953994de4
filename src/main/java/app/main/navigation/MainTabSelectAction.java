/*
 * Handles bottom navigation events for MainActivity; the constructor id chooses the behavior and
 * the argument is the tab index as an Integer. Id 0 looks up the MainBottomNavigationItem at that
 * index in the activity's configured item list and returns a Fragment for it from the navigator.
 * Every other id returns Unit after either popping the current tab's back stack or asking the
 * current fragment to reload.
 */
package app.main.navigation;

import androidx.fragment.app.Fragment;

import app.push.AdapterItemFactory;

import com.norrivia.casino.feature.casino.model.CasinoArgsData;
import com.norrivia.casino.navigation.model.CasinoScreenType;
import com.norrivia.games.navigator.AppScreenType;
import com.norrivia.games.ui.main.MainActivity;
import com.norrivia.games.ui.main.model.MainBottomNavigationItem;
import com.norrivia.lotto.navigation.model.LottoScreenType;
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Vertical;

import config2.AppConfig;

import errors.NoWhenBranchException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.mappers.Reloadable;

import app.ui.compose.SharedUiHelpers;

public final class MainTabSelectAction implements Function1 {
    public final int id;
    public final MainActivity activity;

    public MainTabSelectAction(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        MainActivity activity = this.activity;
        // The argument is cast and unboxed, so a null or non-Integer value throws before any
        // branch runs.
        Integer selectedTabIndex = (Integer) o;
        switch (id) {
            case 0:
                {
                    // tab selected: build the screen for the chosen bottom navigation item
                    int intValue = selectedTabIndex;
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    // The item comes from the AppConfig held by navigationItems, so the index must
                    // be a valid position in bottomNavigationItems.
                    MainBottomNavigationItem item = (MainBottomNavigationItem) ((AppConfig) activity.navigationItems.getValue())
                            .bottomNavigationItems.get(intValue);
                    Fragment screen;
                    switch (item) {
                        case HOME:
                            screen = SharedUiHelpers.createScreen(activity.getNavigator(), AppScreenType.HOME);
                            break;
                        case GAMES:
                            // Games is the only tab built through openScreen, with casino vertical
                            // arguments; the others use createScreen without arguments.
                            screen = activity.getNavigator().openScreen(CasinoScreenType.GAMES, new CasinoArgsData(Vertical.CASINO));
                            break;
                        case DICE:
                            screen = SharedUiHelpers.createScreen(activity.getNavigator(), CasinoScreenType.DICE);
                            break;
                        case LIVE_CASINO:
                            screen = SharedUiHelpers.createScreen(activity.getNavigator(), CasinoScreenType.LIVE_CASINO);
                            break;
                        case LOTTO:
                            screen = SharedUiHelpers.createScreen(activity.getNavigator(), LottoScreenType.LOTTO);
                            break;
                        case SPORT:
                            screen = SharedUiHelpers.createScreen(activity.getNavigator(), AppScreenType.SPORT_STORE);
                            break;
                        case NAPOLEON_HUB:
                            // Napoleon hub must be handled by the caller before this point,
                            // because selecting it here throws with a message saying it opens an
                            // external browser.
                            throw new IllegalStateException("Napoleon hub opens external browser.".toString());
                        default:
                            // Reached only for enum constants not listed above.
                            throw new NoWhenBranchException(0);
                    }
                    return screen;
                }
            default:
                {
                    // tab reselected: pop the back stack, or reload the current screen
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    // Popping takes priority, and a reload happens only when the current stack has
                    // nothing left to pop.
                    if (activity.getTabNavigator().getCurrentStack().canPopBackStack()) {
                        AdapterItemFactory.popBackStack(activity.getTabNavigator().getCurrentStack(), false, 3);
                    } else {
                        Fragment currentFragment = activity.getTabNavigator().getCurrentFragment();
                        Reloadable reloadable;
                        // Fragments that do not implement Reloadable are left untouched, so
                        // reselecting them at the stack root does nothing.
                        if (currentFragment instanceof Reloadable) {
                            reloadable = (Reloadable) currentFragment;
                        } else {
                            reloadable = null;
                        }
                        if (reloadable != null) {
                            reloadable.reload();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
