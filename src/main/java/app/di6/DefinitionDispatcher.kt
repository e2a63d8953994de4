/*
 * Maps a definition id to a constructor call. Invoke switches on id and builds SyvoDorViewModel
 * for 19 or ContactDialogPresenter for 28 from dependencies looked up in the given scope. Any
 * other id throws IllegalArgumentException. The parameters holder is never read.
 */
package app.di6

import accountconfig.UserFeatureAccountConfigProvider
import app.analytics.user.UserEventLogger
import app.consent.UserManager
import app.contact.ContactDialogPresenter
import app.featureflags3.ConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as DiScope
import pelvalix.LocalizationDependencies
import syvodor.SyvoDorViewModel
import syvodor.mapper.EmailInputMapper
import syvodor.mapper.ErrorMapper
import syvodor.mapper.PasswordInputMapper
import syvodor.mapper.StaticContentMapper
import syvodor.mapper.SubmitButtonMapper

/**
 * The Koin definitions KoinModuleDispatcher registers for the account reopening screen (19) and the
 * contact dialog (28): the id picks the class, and every dependency is resolved from the scope.
 */
class DefinitionDispatcher(@JvmField val id: Int) : (DiScope, ParametersHolder) -> Any? {

    /**
     * Every lookup passes a null qualifier and null parameters. So each dependency needs an
     * unqualified definition reachable from this scope, or the lookup throws when the definition
     * runs.
     */
    override fun invoke(diScope: DiScope, parametersHolder: ParametersHolder): Any? = when (id) {
        // The eight arguments are positional, so their order must follow SyvoDorViewModel's
        // constructor.
        19 -> SyvoDorViewModel(
            diScope.get(StaticContentMapper::class, null, null),
            diScope.get(EmailInputMapper::class, null, null),
            diScope.get(PasswordInputMapper::class, null, null),
            diScope.get(SubmitButtonMapper::class, null, null),
            diScope.get(UserManager::class, null, null),
            diScope.get(ErrorMapper::class, null, null),
            diScope.get(UserFeatureAccountConfigProvider::class, null, null),
            diScope.get(UserEventLogger::class, null, null),
        )
        28 -> ContactDialogPresenter(
            diScope.get(LocalizationDependencies::class, null, null),
            diScope.get(ConfigProvider::class, null, null),
        )
        else -> throw IllegalArgumentException("No definition at index $id")
    }
}
