/*
 * Inflates the underage info layout. Once the view exists, it builds a presenter from Koin and
 * sets the read-more text, then waits for the presenter's first state before giving the link a
 * click listener, so the link does nothing until that state arrives. Effects handed back are
 * routed through the host activity's navigator.
 */
package vanheckeunderage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.R
import app.bonus.card.BonusCardTextSupplier
import app.injection.KoinHolder
import app.mappers.NavigationProvider
import app.navigation4.NavigationEffect
import app.underage.UnderageUserInfoPresenter
import com.norrivia.core.navigation.model.Modality
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import localization3.TextFormatter

/**
 * The underage dialog (NAPOLEON_VAN_HECKE_UNDERAGE_DIALOG): its read-more link opens the underage new-regulations wiki
 * page of [UnderageUserInfoPresenter]'s state in the browser screen, under the licence agreement's new-regulations texts.
 */
class NapoleonVanHeckeUnderageDialog : DialogFragment() {

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_underage_user_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val koin = KoinHolder.current()
        val presenter = UnderageUserInfoPresenter(koin.get())
        val texts = koin.get<TextFormatter>()
        val readMore = view.findViewById<TextView>(R.id.underage_read_more)!!
        readMore.text = texts.formatSpannable("account.napoleon.learnMoreText")
        // The title is flattened to a plain string, dropping any spans, before it reaches the
        // click handler.
        val title = texts.formatSpannable("account.napoleon.licenseAgreement.newRegulations").toString()
        // The effect must be a NavigationEffect and the host activity a NavigationProvider, or the
        // click throws ClassCastException.
        val openScreen = { effect: Any? ->
            val navigation = effect as NavigationEffect
            (requireActivity() as NavigationProvider).provideNavigationProvider().navigate(activity, navigation.screenType, navigation.args, Modality.UNSPECIFIED)
        }
        // Only the first state counts, and it is delivered on the main thread because the listener
        // is set on a view.
        disposables.add(
            presenter.uiState.firstOrError().observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
                // The read-more click reaches the presenter as a BrowseClick (BonusCardTextSupplier case 4).
                readMore.setOnClickListener { BonusCardTextSupplier(presenter.onActionInvoked, title, state, openScreen, 4)() }
            },
        )
    }

    override fun onDestroyView() {
        // Calling clear rather than dispose keeps the composite usable when the fragment makes a
        // new view.
        disposables.clear()
        super.onDestroyView()
    }
}
