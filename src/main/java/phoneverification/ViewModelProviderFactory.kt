/*
 * Resolves a Koin-managed view model for a fragment when invoked with no arguments, choosing the
 * class by index. Every branch takes the ViewModelStore from storeProducer at call time and the
 * creation extras and Koin scope from owner. It passes them to resolveViewModel with no key,
 * qualifier or parameters. The opt-in is required because resolveViewModel is marked as internal
 * Koin API. That store, not this factory, decides whether an existing instance is reused.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package phoneverification

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.dorlatec.DorlaTecViewModel
import app.jaltetia.LicenseAgreementViewModel as LicenseViewModel
import app.transactions.menu.TransactionsMenuViewModel
import details.DetailsViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import overview.OverviewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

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
     * The constructor takes a Lambda, and this cast re-types it as Function0 so invoke can be
     * called. It throws ClassCastException at construction if the lambda is not one.
     */
    private val storeProducer: Function0<*> = storeProducer as Function0<*>

    override fun invoke(): Any {
        return when (index) {
            // PhoneVerificationFragment passes index 0 and casts the result to
            // PhoneVerificationViewModel, so that screen depends on this branch.
            0 -> {
                // storeProducer runs on every invoke, and its result must be a ViewModelStoreOwner
                // or the cast throws; the fragment supplies FragmentProvider(this, 10) here.
                val viewModelStore = (storeProducer.invoke() as ViewModelStoreOwner).viewModelStore
                // Extras and scope always come from owner, even when the store belongs to whatever
                // storeProducer returned.
                val extras = owner.defaultViewModelCreationExtras
                val scope = owner.getKoinScope()
                // The nulls fill the key, qualifier and parameters arguments, so the instance is
                // looked up by class alone within the store.
                resolveViewModel(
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
                val scope = owner.getKoinScope()
                resolveViewModel(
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
                val scope = owner.getKoinScope()
                resolveViewModel(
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
                val scope = owner.getKoinScope()
                resolveViewModel(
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
                val scope = owner.getKoinScope()
                resolveViewModel(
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
                // Negative indices and any above 4 land here; for example, index 7 resolves
                // LicenseViewModel.
                val viewModelStore = (storeProducer.invoke() as ViewModelStoreOwner).viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val scope = owner.getKoinScope()
                resolveViewModel(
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
