@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.notifications

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.dice.DiceViewModel
import app.mibetra.StorePresenter
import app.promo.social.SolraVioViewModel
import app.promotions.available.AvailablePromotionsViewModel
import feature.bonus.active.ActiveBonusesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * A fragment's `by viewModel()` initializer: resolves the view model class picked by [index] from the
 * fragment's Koin scope, kept in the ViewModelStore of the owner [ownerProducer] gives, built with the
 * parameters [parametersProducer] gives, as the type [T] the caller's property expects.
 */
class ViewModelSupplier<T>(
    @JvmField val fragment: Fragment,
    @JvmField val ownerProducer: Function0<*>,
    @JvmField val parametersProducer: Function0<*>?,
    @JvmField val index: Int,
) : Function0<T> {

    override fun invoke(): T {
        val viewModelClass: KClass<*> = when (index) {
            6 -> ActiveBonusesViewModel::class
            13 -> SolraVioViewModel::class
            15 -> StorePresenter::class
            17 -> AvailablePromotionsViewModel::class
            24 -> survey.SubscriptionViewModel::class
            28 -> DiceViewModel::class
            else -> throw IllegalArgumentException("No view model for case $index")
        }
        val owner = ownerProducer() as ViewModelStoreOwner
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        @Suppress("UNCHECKED_CAST")
        return resolveViewModel(
            viewModelClass as KClass<ViewModel>,
            owner.viewModelStore,
            null,
            extras,
            null,
            fragment.getKoinScope(),
            parametersProducer as (() -> ParametersHolder)?,
        ) as T
    }
}
