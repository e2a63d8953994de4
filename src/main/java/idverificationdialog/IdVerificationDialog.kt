/*
 * Shows the ID verification dialog. The layout is inflated and both buttons are wired at once,
 * while the texts come later from the first app config, mapped into a UiState and bound on the
 * main thread. The one subscription is kept in disposables from onViewCreated until onDestroyView.
 */
package idverificationdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.biometric.prompt.MultiCallback
import app.featureflags3.ConfigProvider
import app.injection.KoinHolder
import app.ui3.navigate
import appconfig.AppConfig
import com.norrivia.user.R
import com.norrivia.user.navigation.UserScreenType
import idverification.IdVerificationDialogMapper
import idverificationui.IdVerificationDialogUiState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The ID verification dialog (UserDialogScreenType.ID_VERIFICATION_DIALOG): its texts are built by
 * [IdVerificationDialogMapper] (MultiCallback's default apply) from the app's account config; take photo opens the
 * ID verification, not now closes it.
 */
class IdVerificationDialog : DialogFragment() {

    /**
     * Owned by the fragment, not the view, so onDestroyView clears it rather than disposing it,
     * and a recreated view can add a new subscription.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_id_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val koin = KoinHolder.current()
        // The mapper's TextFormatter comes from Koin, looked up by the constructor's parameter
        // type.
        val mapper = IdVerificationDialogMapper(koin.get())
        // The !! throws if the layout lacks the button id.
        view.findViewById<View>(R.id.id_verification_not_now)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.id_verification_take_photo)!!.setOnClickListener {
            navigate(UserScreenType.ID_VERIFICATION)
            dismiss()
        }
        // firstOrError takes only the first config and then ends; if the observable completes
        // without one, the Single fails instead. Results are observed on the main thread because
        // bind writes to views.
        disposables.add(
            koin.get<ConfigProvider>().configObservable.firstOrError()
                .map { AppConfig(it) as Any }
                .map(MultiCallback(MAPPER_KIND, mapper))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state -> bind(view, state as IdVerificationDialogUiState) },
        )
    }

    /**
     * Each text view is found again on every bind, and a missing id throws at its !!.
     */
    private fun bind(view: View, state: IdVerificationDialogUiState) {
        view.findViewById<TextView>(R.id.id_verification_title)!!.text = state.title
        view.findViewById<TextView>(R.id.id_verification_top_text)!!.text = state.topText
        view.findViewById<TextView>(R.id.id_verification_bottom_text)!!.text = state.bottomText
        view.findViewById<TextView>(R.id.id_verification_not_now)!!.text = state.notNowText
        view.findViewById<TextView>(R.id.id_verification_take_photo)!!.text = state.takePhotoText
    }

    override fun onDestroyView() {
        // Cancels a config load still in flight so that bind never runs against a destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    private companion object {
        /** A MultiCallback kind its apply(value) has no branch for, so it maps through its default: the dialog's texts. */
        const val MAPPER_KIND = 14
    }
}
