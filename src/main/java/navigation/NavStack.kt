package navigation

import androidx.fragment.app.Fragment
import app.navigation3.FragmentStackNavigator
import app.navigation3.StackNavigatorFactory
import com.norrivia.core.navigator.StackNavigator.StackType

/**
 * The fragment's own stack navigator over its child fragments in [containerId], made on first
 * use.
 */
fun Fragment.navStack(containerId: Int, stackType: StackType, animated: Boolean): Lazy<FragmentStackNavigator> =
    lazy { StackNavigatorFactory(this, containerId, stackType, animated).invoke() as FragmentStackNavigator }
