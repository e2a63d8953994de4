package app.di

import android.os.Parcelable
import androidx.lifecycle.ViewModelStoreOwner
import app.effect.RxInteractorViewModel
import app.ui.bottomsheet.ComposeBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The sheet's view model from Koin, made on first use in [ownerProducer]'s store with the sheet's
 * "args_data" argument as its parameter (a sheet without it throws, as the screens' args readers do).
 */
inline fun <reified VM : RxInteractorViewModel<*>> ComposeBottomSheetFragment<*, *, *, *, VM>.getScreenViewModel(
    noinline ownerProducer: () -> ViewModelStoreOwner,
): Lazy<VM> = viewModel(ownerProducer = ownerProducer) {
    parametersOf(arguments?.getParcelable<Parcelable>("args_data") ?: error("Fragment args missing."))
}
