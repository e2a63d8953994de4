package device

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler

/**
 * The device info stream in the short member names SessionAction chains it with: [k] keeps the
 * first value, [o] subscribes on a scheduler, [s] delivers on one and [a] subscribes an observer.
 */
class DeviceInfoRequest(private val source: Observable<Any>) {

    fun k(): DeviceInfoRequest = DeviceInfoRequest(source.take(1))

    fun o(scheduler: Scheduler): DeviceInfoRequest = DeviceInfoRequest(source.subscribeOn(scheduler))

    fun s(scheduler: Scheduler): DeviceInfoRequest = DeviceInfoRequest(source.observeOn(scheduler))

    fun a(observer: Observer<in Any>) = source.subscribe(observer)
}
