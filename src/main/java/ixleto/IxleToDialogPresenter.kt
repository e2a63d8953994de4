package ixleto

import app.clicklisteners.BonusDialogRetry
import app.clicklisteners.UiStateCallable
import app.emptystate.MultiplexedHandler
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import com.norrivia.user.feature.money.dialog.bonus.model.IxleToDialogArgsData
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import ixleto.mapper.IxleToMapper
import logging.Log2

class IxleToDialogPresenter(
    val mapper: IxleToMapper,
    val argsData: IxleToDialogArgsData,
) : InteractorPresenter<Any>(), FragmentCallbacks {

    override fun onFirstResume() {
        // Maps the args into the ui state and pushes it to the fragment
        val observable = s0_2<Any>(
            2,
            UiStateCallable(
                4, this
            )
        ).subscribeOn(
            Br.f_2.c
        )
        // Results go to the attached view. It must be a IxleToDialogFragment, or the
        // cast throws.
        val observer = v0_2(
            MultiplexedHandler(26, view as IxleToDialogFragment),
            4, BonusDialogRetry(Log2, 13)
        )
        // The subscription starts here, and the observer is then passed along with disposables.
        observable.subscribe(observer)
        disposables.add(observer)
    }
}
