package app.dispatch7

import android.graphics.drawable.Drawable
import app.reflect.readField as read
import app.reflect.writeField as write
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.U_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import menu.MenuCallback

/*
 * The toolbar's, menu view's, app bar's, coordinator's and swipe behaviour's own state under the
 * short names TaggedDispatcher's widget kinds read it by. Those callbacks ran inside the library
 * classes; the served appcompat, core, coordinatorlayout and material keep the fields private or
 * package-private, so each name reaches the library field of that role.
 */

/** The toolbar's menu view. */
val Toolbar.a: ActionMenuView
    get() = read(Toolbar::class.java, "mMenuView")

/** The toolbar's menu providers, through its menu host helper. */
val Toolbar.Q: ToolbarMenuHost
    get() = ToolbarMenuHost(read(Toolbar::class.java, "mMenuHostHelper"))

/** The callback the toolbar's menu was given, told of mode changes and picked items. */
val Toolbar.z1: MenuCallback?
    get() = MenuCallback.of(read(Toolbar::class.java, "mMenuBuilderCallback"))

/** The toolbar's own item click listener. */
val Toolbar.t1: Toolbar.OnMenuItemClickListener?
    get() = read(Toolbar::class.java, "mOnMenuItemClickListener")

/** The menu view's presenter (its overflow menu), or null while the view has none. */
val ActionMenuView.t: OverflowMenuPresenter?
    get() = if (read<Any?>(ActionMenuView::class.java, "mPresenter") != null) OverflowMenuPresenter(this) else null

/** The callback the menu view's menu was given. */
val ActionMenuView.v: MenuCallback?
    get() = MenuCallback.of(read(ActionMenuView::class.java, "mMenuBuilderCallback"))

/** The menu view's item click listener. */
val ActionMenuView.A: ActionMenuView.OnMenuItemClickListener?
    get() = read(ActionMenuView::class.java, "mOnMenuItemClickListener")

/** A toolbar's menu host helper: the providers it hands menu calls to, and the item pick it hands them. */
class ToolbarMenuHost(private val helper: MenuHostHelper) {

    val menuProviders: List<MenuProvider>
        get() = helper.read(MenuHostHelper::class.java, "mMenuProviders")

    /** Whether a provider took the picked [item]; no item is taken by none. */
    fun onMenuItemSelected(item: MenuItem?): Boolean = item != null && helper.onMenuItemSelected(item)
}

/** A menu view's presenter (the library keeps its class package-private): whether its overflow menu shows. */
class OverflowMenuPresenter(private val menuView: ActionMenuView) {

    val isOverflowMenuShowing: Boolean
        get() = menuView.isOverflowMenuShowing
}

/** Prepares the options menus of the manager's fragments, as its menu provider does. */
fun FragmentManager.t(menu: Menu?) = U_2(this).onPrepareMenu(menu!!)

/** The insets the app bar last applied. */
var AppBarLayout.g: WindowInsetsCompat?
    get() = read(AppBarLayout::class.java, "lastInsets")
    set(value) = write(AppBarLayout::class.java, "lastInsets", value)

/** The app bar's status bar foreground. */
val AppBarLayout.u: Drawable?
    get() = read(AppBarLayout::class.java, "statusBarForeground")

/** The top inset the app bar takes from its last insets. */
val AppBarLayout.topInset: Int
    get() = AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }.invoke(this) as Int

/** The insets the coordinator last applied. */
var CoordinatorLayout.n: WindowInsetsCompat?
    get() = read(CoordinatorLayout::class.java, "mLastInsets")
    set(value) = write(CoordinatorLayout::class.java, "mLastInsets", value)

/** Whether the coordinator draws its status bar background. */
var CoordinatorLayout.o: Boolean
    get() = read(CoordinatorLayout::class.java, "mDrawStatusBarBackground")
    set(value) = write(CoordinatorLayout::class.java, "mDrawStatusBarBackground", value)

/** The insets' own state (whether they are consumed). */
val WindowInsetsCompat.impl: WindowInsetsCompat
    get() = this

/** The swipe direction the behaviour dismisses in. */
val SwipeDismissBehavior<*>.d: Int
    get() = read(SwipeDismissBehavior::class.java, "swipeDirection")

/** Whether the behaviour may swipe [view] away. */
fun SwipeDismissBehavior<*>.w(view: View?): Boolean = view != null && canSwipeDismissView(view)
