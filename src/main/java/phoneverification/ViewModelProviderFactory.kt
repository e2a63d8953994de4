package phoneverification

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.dorlatec.DorlaTecViewModel
import app.license.LicenseViewModel
import app.transactions.menu.TransactionsMenuViewModel
import details.DetailsViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import overview.OverviewViewModel
import scopes.ScopeExtensions

/**
 * Zero-argument factory that resolves one view model by index: 0 PhoneVerificationViewModel, 1
 * DorlaTecViewModel, 2 OverviewViewModel, 3 TransactionsMenuViewModel, 4 DetailsViewModel. Any
 * other index falls through to LicenseViewModel without an error.
 */
class ViewModelProviderFactory(
    private val owner: Fragment,
    storeProducer: Lambda<*>,
    private val index: Int
): Lambda<Any>(0), Function0<Any> {

    /**
     * Cast once here. The producer must be a Function0 that returns a ViewModelStoreOwner, or a
     * ClassCastException is thrown.
     */
    private val storeProducer: Function0<*> = storeProducer as Function0<*>

    /**
     * Nothing is cached. Each call invokes the store producer and reads the extras and Koin scope
     * again, so callers hold the result in a lazy.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // The store comes from the producer's owner, but the extras and scope always come
                // from the owner fragment. These two owners may differ.
                val viewModelStore = (storeProducer.invoke() as ViewModelStoreOwner).viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val scope = ScopeExtensions.getKoinScope(owner)
                android.support.v4.media.session.a_2.M(
                    PhoneVerificationViewModel::class,
                    viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
            }
            1 -> {
                val viewModelStore = (storeProducer.invoke() as ViewModelStoreOwner).viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val scope = ScopeExtensions.getKoinScope(owner)
                android.support.v4.media.session.a_2.M(
                    DorlaTecViewModel::class,
                    viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
            }
            2 -> {
                val viewModelStore = (storeProducer.invoke() as ViewModelStoreOwner).viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val scope = ScopeExtensions.getKoinScope(owner)
                android.support.v4.media.session.a_2.M(
                    OverviewViewModel::class,
                    viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
            }
            3 -> {
                val viewModelStore = (storeProducer.invoke() as ViewModelStoreOwner).viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val scope = ScopeExtensions.getKoinScope(owner)
                android.support.v4.media.session.a_2.M(
                    TransactionsMenuViewModel::class,
                    viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
            }
            4 -> {
                val viewModelStore = (storeProducer.invoke() as ViewModelStoreOwner).viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val scope = ScopeExtensions.getKoinScope(owner)
                android.support.v4.media.session.a_2.M(
                    DetailsViewModel::class,
                    viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
            }
            else -> {
                val viewModelStore = (storeProducer.invoke() as ViewModelStoreOwner).viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val scope = ScopeExtensions.getKoinScope(owner)
                android.support.v4.media.session.a_2.M(
                    LicenseViewModel::class,
                    viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
            }
        }
    }
}
