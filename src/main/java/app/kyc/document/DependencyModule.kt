package app.kyc.document

import analytics.AnalyticsEventLogger
import android.content.Context
import app.kyc2.KycDocumentStepResolver
import app.kyc2.RegistrationKycDocumentStepResolver
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import registration.kyc2.SearchViewModel
import org.koin.dsl.ScopeDSL
import kycoverview.KycOverviewFragment
import kycoverview.KycOverviewPresenter

/**
 * Koin module blocks of the KYC screens, picked by [caseIndex]; the module holders (DispatcherHolderA/B/C,
 * CountryValueHolder, ValueHolderN) each build one. 10 declares the KYC screens' event logger, the Serbia KYC
 * form's view model and the KYC document and KYC overview screens' scopes.
 */
class DependencyModule(@JvmField val caseIndex: Int) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        when (caseIndex) {
            10 -> {
                module.factory { AnalyticsEventLogger(get(), get()) }
                // The Serbia KYC form's view model, given the fragment's arguments.
                module.viewModel { params -> SearchViewModel(params.getOrNull(), get()) }
                module.scope(org.koin.core.qualifier.TypeQualifier(KycDocumentFragment::class)) {
                    kycDocumentScope(this)
                }
                module.scope(org.koin.core.qualifier.TypeQualifier(KycOverviewFragment::class)) {
                    scoped { KycOverviewPresenter(get(), get(), get()) }
                }
            }
            else -> Unit
        }
    }

    private fun kycDocumentScope(scope: ScopeDSL) {
        scope.scoped<KycDocumentPresenter> {
            // The fragment is the scope's source; its "args_data" says whether the screen continues a registration.
            val argsData = getSource<KycDocumentFragment>()?.arguments?.getParcelable<KycDocumentArgsData>("args_data")
                ?: error("Fragment args missing.")
            val resolver = if (argsData.validateRegistrationData != null) {
                RegistrationKycDocumentStepResolver(get(), get(), get())
            } else {
                KycDocumentStepResolver(get(), get(), get())
            }
            KycDocumentPresenter(
                argsData, resolver, get(), get(), get(), get(),
                get<Context>().cacheDir, get(), get(),
            )
        }
    }
}
