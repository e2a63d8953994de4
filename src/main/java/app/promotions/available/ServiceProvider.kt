/*
 * A `() -> Any` factory whose `kind` picks what it returns. The listed kinds fetch a type from the
 * fragment's scope and pass a parameter lambda that runs another provider. Its result is cast to
 * `ParametersHolder`. Every other kind returns `InsetsUtils.resolveDefault(fragment)`.
 */
package app.promotions.available

import bonusdata.BonusRepository
import app.contact.ContactDialogPresenter
import app.ui5.BaseFragment2
import app.favorites.FavoritesCompetitionViewHolderFactory
import insets.InsetsUtils
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import app.menu2.LocaleRepository
import app.menu.MenuPresenter
import survey.NotificationRepository
import ralteto.ProfileRepository
import peltetro.PelteTroMenuPresenter
import app.ixrotra.ScopeProvider
import app.survey2.SessionRepository
import transactioncancel.TransactionCancelDialogPresenter

// Resolves dependencies for a fragment; kinds that resolve from the scope pass the preceding kind as their parameters.
class ServiceProvider(
    private val fragment: BaseFragment2,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 is the one `AvailablePromotionsFragment` uses. It takes its parameters from
            // `ScopeProvider` kind 29 instead of a `ServiceProvider`.
            0 -> resolve(AvailablePromotionsContract::class, ScopeProvider(fragment, 29))
            // For example, kind 4's parameter lambda runs `ServiceProvider(fragment, 3)`, which
            // falls to the default branch. The result of `InsetsUtils.resolveDefault(fragment)`
            // must therefore be a `ParametersHolder`.
            4 -> resolve(ProfileRepository::class, ServiceProvider(fragment, 3))
            7 -> resolve(MenuPresenter::class, ServiceProvider(fragment, 6))
            10 -> resolve(BonusRepository::class, ServiceProvider(fragment, 9))
            12 -> resolve(FavoritesCompetitionViewHolderFactory::class, ServiceProvider(fragment, 11))
            14 -> resolve(PelteTroMenuPresenter::class, ServiceProvider(fragment, 13))
            16 -> resolve(SessionRepository::class, ServiceProvider(fragment, 15))
            19 -> resolve(ContactDialogPresenter::class, ServiceProvider(fragment, 18))
            23 -> resolve(LocaleRepository::class, ServiceProvider(fragment, 22))
            25 -> resolve(NotificationRepository::class, ServiceProvider(fragment, 24))
            28 -> resolve(TransactionCancelDialogPresenter::class, ServiceProvider(fragment, 27))
            else -> InsetsUtils.resolveDefault(fragment)
        }
    }

    private fun resolve(requestedType: KClass<*>, scopeProvider: Any): Any {
        // `scopeProvider` is cast to `() -> Any?` without a check. If the lambda runs and the
        // value it returns is not a `ParametersHolder`, a `ClassCastException` is thrown.
        return fragment.scope.get(requestedType, null) { (scopeProvider as () -> Any?)() as ParametersHolder }
    }
}
