package kycoverview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.mappers.BaseBindingFragment
import app.mappers.ClickHandler
import app.navigation4.FragmentCallbacks
import app.notifications.ReferenceDispatcher
import kycoverviewmodel.KycOverviewUiState
import localization3.TextFormatter
import org.koin.android.ext.android.get
import verification.KycDocumentEffect

/**
 * The KYC overview screen (UserScreenType.KYC_OVERVIEW, ID_VERIFICATION). Built by the navigators; no
 * file shows its views, so its binding is a bare frame holding the start button (ClickHandler kind 2).
 * Its presenter comes from the Koin scope of this fragment's class (DependencyModule 10).
 */
class KycOverviewFragment : BaseBindingFragment<ViewBinding, KycOverviewUiState>(
    { inflater: LayoutInflater, _: ViewGroup?, _: Boolean ->
        val root = FrameLayout(inflater.context)
        ViewBinding { root }
    }
), KycOverviewView {

    val presenter: KycOverviewPresenter by presenter()

    override fun getPresenter(): FragmentCallbacks = presenter

    override fun ViewBinding.onBindingCreated() {
        (root as FrameLayout).addView(Button(root.context).apply {
            text = get<TextFormatter>().formatSpannable("label_kyc_overview_continue")
            setOnClickListener(ClickHandler(2, this@KycOverviewFragment))
        })
    }

    /** Starts the GetID SDK's flow on this screen (ReferenceDispatcher kind 9, this method's reference). */
    override fun startVerificationFlow(effect: KycDocumentEffect) {
        ReferenceDispatcher(
            1, this, KycOverviewFragment::class.java, "startVerificationFlow",
            "startVerificationFlow(Lverification/KycDocumentEffect;)V", 0, 9,
        ).invoke(effect)
    }
}
