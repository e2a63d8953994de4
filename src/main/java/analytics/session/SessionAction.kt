/*
 * Runs one of three startup steps for a SessionEventsUploader, chosen by kind: 0 subscribes to the
 * repository's device info on the io scheduler and passes results to a SessionEventHandler, which
 * stores them and marks the session active; 1 only subscribes the owner to the database; any other
 * kind marks the session active first and then subscribes.
 */
package analytics.session

import device.DeviceInfoRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Log2 as Logger2
import rx.DisposableExtensions

class SessionAction(
    val owner: SessionEventsUploader,
    val kind: Int
) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                val scheduler = Schedulers.io()
                val deviceInfo = (owner.deviceInfoSource as DeviceInfoRepository).getDeviceInfo().k()
                    .o(scheduler)
                    .s(scheduler)
                val observer = mr.g_2(
                    SessionEventHandler(owner, 0),
                    Consumer<Throwable> { Logger2.tree.e(it) },
                    io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
                )
                deviceInfo.a(observer)
                // Adding the observer to the owner's CompositeDisposable lets the owner dispose
                // this subscription along with its others.
                DisposableExtensions.addDisposable(owner.disposables as CompositeDisposable, observer)
            }

            1 -> owner.subscribeToDatabase()

            else -> {
                owner.manager.sessionActive.onNext(true)
                owner.subscribeToDatabase()
            }
        }
    }
}
