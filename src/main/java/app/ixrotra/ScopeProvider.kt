/*
 * Supplies objects from the hosting fragment's Koin scope, and kind chooses what to produce.
 * Resolving kinds call the private Scope.get helper with a class and a nested provider. That
 * helper gives Koin a lambda which invokes the nested provider and casts its result to
 * ParametersHolder, so every parameter kind must return a ParametersHolder or resolution fails
 * with ClassCastException. In each resolving kind from 2 to 26 the nested provider's kind is one
 * less, and that paired kind only calls InsetsUtils.createParameters on the same fragment. Kind 0
 * takes its parameters from ScopeResolver instead.
 */
package app.ixrotra

import app.changepassword.ChangePasswordViewModel
import app.lorrario.ui.FenretiaAccountPresenter
import app.dispatch3.DebugToolsPresenter
import app.dalvanix.DalvaNixPresenter
import app.limits.LimitListViewHolderFactory
import app.money2.MoneyTransferResultPresenter
import app.poland.kyc.ScopeResolver
import app.presenters.ScopedPresenter
import app.promotions.active.ActivePromotionsContract
import app.ui5.BaseFragment2
import insets.InsetsUtils
import debugtool.DebugToolViewModel
import fenretia.view.FenretiaWithdrawPresenter
import user.limits.LimitListViewModel
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * scope is the fragment itself, not a Koin Scope; the Koin scope is read from it through
 * requireScope each time a resolving kind runs.
 */
class ScopeProvider(
    @JvmField val scope: BaseFragment2,
    @JvmField val kind: Int,
) : () -> Any? {
    /**
     * Returns Any?, so callers cast the result themselves, as WelmeRixDialogFragment does for kind
     * 0; a wrong cast fails at the caller, not here.
     */
    override fun invoke(): Any? =
        when (kind) {
            // WelmeRixDialogFragment resolves its view model lazily through this kind. The
            // qualifier is null, and ScopeResolver, built on the same fragment with 29, is passed
            // as the parameter source.
            0 -> {
                this.scope
                    .requireScope()
                    .get(
                        WelmeRixViewModel::class,
                        ScopeResolver(
                            this.scope,
                            29,
                        ),
                        null,
                    )
            }

            // Parameter kind paired with kind 2; it reads no Koin scope and returns whatever
            // InsetsUtils.createParameters builds for this fragment.
            1 -> {
                InsetsUtils.createParameters(this.scope)
            }

            // The nested ScopeProvider is not invoked here; it is handed on as the parameters
            // function, so createParameters runs when Koin calls it while resolving
            // MoneyTransferResultPresenter.
            2 -> {
                this.scope
                    .requireScope()
                    .get(
                        MoneyTransferResultPresenter::class,
                        ScopeProvider(
                            this.scope,
                            1,
                        ),
                        null,
                    )
            }

            3 -> {
                InsetsUtils.createParameters(this.scope)
            }

            // Same pairing as kind 2: kind 3 builds the parameters and DalvaNixPresenter is
            // resolved with a null qualifier.
            4 -> {
                this.scope
                    .requireScope()
                    .get(
                        DalvaNixPresenter::class,
                        ScopeProvider(
                            this.scope,
                            3,
                        ),
                        null,
                    )
            }

            5 -> {
                InsetsUtils.createParameters(this.scope)
            }

            6 -> {
                InsetsUtils.createParameters(this.scope)
            }

            7 -> {
                this.scope
                    .requireScope()
                    .get(
                        ChangePasswordViewModel::class,
                        ScopeProvider(
                            this.scope,
                            6,
                        ),
                        null,
                    )
            }

            8 -> {
                InsetsUtils.createParameters(this.scope)
            }

            9 -> {
                this.scope
                    .requireScope()
                    .get(
                        ActivePromotionsContract::class,
                        ScopeProvider(
                            this.scope,
                            8,
                        ),
                        null,
                    )
            }

            10 -> {
                InsetsUtils.createParameters(this.scope)
            }

            11 -> {
                InsetsUtils.createParameters(this.scope)
            }

            // Kind 12 uses kind 11 and kind 16 uses kind 15, so the pairing comes from the number
            // written in each call, not from a branch's position in the when.
            12 -> {
                this.scope
                    .requireScope()
                    .get(
                        ScopedPresenter::class,
                        ScopeProvider(
                            this.scope,
                            11,
                        ),
                        null,
                    )
            }

            13 -> {
                InsetsUtils.createParameters(this.scope)
            }

            14 -> {
                InsetsUtils.createParameters(this.scope)
            }

            15 -> {
                InsetsUtils.createParameters(this.scope)
            }

            16 -> {
                this.scope
                    .requireScope()
                    .get(
                        DebugToolsPresenter::class,
                        ScopeProvider(
                            this.scope,
                            15,
                        ),
                        null,
                    )
            }

            17 -> {
                InsetsUtils.createParameters(this.scope)
            }

            18 -> {
                this.scope
                    .requireScope()
                    .get(
                        DebugToolViewModel::class,
                        ScopeProvider(
                            this.scope,
                            17,
                        ),
                        null,
                    )
            }

            19 -> {
                InsetsUtils.createParameters(this.scope)
            }

            20 -> {
                this.scope
                    .requireScope()
                    .get(
                        FenretiaAccountPresenter::class,
                        ScopeProvider(
                            this.scope,
                            19,
                        ),
                        null,
                    )
            }

            21 -> {
                InsetsUtils.createParameters(this.scope)
            }

            22 -> {
                this.scope
                    .requireScope()
                    .get(
                        FenretiaWithdrawPresenter::class,
                        ScopeProvider(
                            this.scope,
                            21,
                        ),
                        null,
                    )
            }

            23 -> {
                InsetsUtils.createParameters(this.scope)
            }

            // Kinds 24 and 26 each create a fresh nested provider (23 and 25) on every call.
            24 -> {
                this.scope
                    .requireScope()
                    .get(
                        LimitListViewModel::class,
                        ScopeProvider(
                            this.scope,
                            23,
                        ),
                        null,
                    )
            }

            25 -> {
                InsetsUtils.createParameters(this.scope)
            }

            26 -> {
                this.scope
                    .requireScope()
                    .get(
                        LimitListViewHolderFactory::class,
                        ScopeProvider(
                            this.scope,
                            25,
                        ),
                        null,
                    )
            }

            27 -> {
                InsetsUtils.createParameters(this.scope)
            }

            28 -> {
                InsetsUtils.createParameters(this.scope)
            }

            else -> {
                // An unknown kind yields a parameter holder rather than failing, so a mistyped
                // resolving kind returns parameters instead of the expected object.
                InsetsUtils.createParameters(this.scope)
            }
        }

    /** The fragment's Koin scope. */
    private fun BaseFragment2.requireScope(): Scope = scope

    /** Resolves [clazz] in the scope with the parameters [parameters] builds. */
    private fun Scope.get(clazz: KClass<*>, parameters: () -> Any?, qualifier: Qualifier?): Any? =
        get(clazz, qualifier) { parameters() as ParametersHolder }
}
