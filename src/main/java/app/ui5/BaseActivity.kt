/*
 * A base activity that ties a lazily created dependency-injection scope to the activity and hooks
 * state saving and context-available handling in when the object is constructed.
 */
package app.ui5

import org.koin.core.scope.Scope as DiScope
import app.compat.SavedStateRestorer
import app.compat.ContextAvailableHandler
import app.compat.CompatActivity
import android.os.Bundle
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner
import org.koin.androidx.scope.createActivityScope

@Suppress("LeakingThis")
abstract class BaseActivity() : CompatActivity(0), ScopeOwner {

    /**
     * Created on first access to scope and reused afterwards.
     */
    private val stateHolder by lazy {
        createActivityScope()
    }
    final override val scope: DiScope get() = stateHolder

    init {
        // Registered in init, before onCreate, so the provider exists before any state is saved.
        savedStateRegistry.registerSavedStateProvider("androidx:appcompat", SavedStateRestorer(this))
        addOnContextAvailableListener(ContextAvailableHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading scope forces the lazy scope to be created during onCreate.
        checkNotNull(scope)
    }
}
