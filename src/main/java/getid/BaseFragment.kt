package getid

import androidx.fragment.app.Fragment

/** Base of the GetID verification host screens: the screen's presenter, created on first use. */
abstract class BaseFragment<P : Any> : Fragment() {
    abstract val presenter: Lazy<P>
}
