package app.navigation3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.R
import com.norrivia.core.navigator.StackNavigator.StackType

/**
 * Factory class for creating stack navigators.
 *
 * Parameters:
 * - [owner]: Fragment or Activity that will manage the navigator
 * - [containerId]: View ID where fragments will be placed
 * - [stackType]: Type of stack behavior
 * - [kind]: Type identifier (0=Fragment, 1=Activity)
 *
 * How it works:
 * - kind == 0 (Fragment): Creates navigator using Fragment's childFragmentManager
 * - kind == 1 (Activity): Creates navigator using Activity's supportFragmentManager
 * - Creates FragmentStackNavigator configured with provided stackType
 */
internal class StackNavigatorFactory: () -> Any? {
    companion object {
        private const val FRAGMENT = 0
        private const val ACTIVITY = 1
    }

    /**
     * kind is fixed by the constructor used and selects the fragment manager in invoke.
     */
    private val kind: Int
    private val owner: Any
    private val containerId: Int
    private val stackType: StackType
    private val animated: Boolean

    constructor(
        fragment: Fragment,
        containerId: Int,
        stackType: StackType,
        animated: Boolean
    ) {
        this.kind = FRAGMENT
        this.owner = fragment
        this.containerId = containerId
        this.stackType = stackType
        this.animated = animated
    }

    constructor(activity: FragmentActivity, stackType: StackType, animated: Boolean) {
        this.kind = ACTIVITY
        this.owner = activity
        // The activity form always places fragments in app_container. Only the fragment form takes
        // a container id.
        this.containerId = R.id.app_container
        this.stackType = stackType
        this.animated = animated
    }

    override fun invoke(): Any? {
        return when(kind) {
            FRAGMENT -> {
                owner as Fragment
                // The child fragment manager keeps the stack nested inside the owning fragment, so
                // it is saved and restored with that fragment.
                FragmentStackNavigator(
                    owner.childFragmentManager,
                    containerId,
                    stackType,
                    animated
                )
            }
            else -> {
                // Any kind other than FRAGMENT is treated as an activity owner.
                owner as FragmentActivity
                FragmentStackNavigator(
                    owner.supportFragmentManager,
                    containerId,
                    stackType,
                    animated
                )
            }
        }
    }
}
