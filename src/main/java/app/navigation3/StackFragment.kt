/*
 * Holds one tab's stack: onCreate builds the navigator for containerId, and onCreateView returns a
 * FragmentContainerView with that same id, so the navigator's fragments are placed inside this
 * fragment's own view.
 */
package app.navigation3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.google.common.reflect.e_2
import com.norrivia.core.navigator.StackNavigator.StackType

@Suppress("ReturnUnit", "FunctionOnlyReturningConstant")
internal class StackFragment: Fragment() {

    internal var index by intArgument()

    var containerId by intArgument()

    /**
     * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: FragmentStackNavigator

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = (e_2.m(
            this,
            containerId,
            StackType.REPLACE,
            false
        ).value as FragmentStackNavigator)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return FragmentContainerView(inflater.context).apply { id = containerId }
    }
}
