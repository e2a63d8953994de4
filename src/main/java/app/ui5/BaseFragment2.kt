/*
 * A base fragment that ties a lazily created dependency-injection scope to the fragment.
 */
package app.ui5

import org.koin.core.scope.Scope as DiScope
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner
import org.koin.androidx.scope.createFragmentScope

@Suppress("LeakingThis")
abstract class BaseFragment2(contentLayoutId: Int = 0) : Fragment(contentLayoutId), ScopeOwner {

    private val stateHolder by lazy {
        createFragmentScope(true)
    }

    final override val scope: DiScope get() = stateHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading scope forces the fragment scope to be created once the view exists.
        checkNotNull(scope)
    }
}
