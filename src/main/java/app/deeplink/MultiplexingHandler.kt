/*
 * Runs several unrelated jobs through one class. The constructor used fixes kind, and with it how
 * target and state are read: a map controller with a marker-to-group map, a linked node queue held
 * in two atomic references, a camera manager with its parameters, or any target and state passed
 * to the three-argument form. accept reads that form's pair as a dynamic link flag, a withdrawal
 * view model or a registration presenter, depending on kind. Most methods cast target or state
 * without checking kind, so calling one meant for another form throws ClassCastException. offer
 * may run on several threads at once, but poll and clear advance the head with a plain lazySet and
 * need a single consumer thread.
 */
package app.deeplink

import app.consent.UserManager
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.View
import androidx.camera.camera2.internal.v_2
import androidx.camera.core.impl.utils.executor.i_2
import binder.BinderProxy
import cameracompat.AvailabilityCallbackWrapper
import cameracompat.CameraAccessError
import cameracompat.CameraManagerParams
import camerawrappers.ExecutorStateCallback
import com.google.android.gms.measurement.internal.q0_2
import com.launchdarkly.sdk.android.J_2
import com.norrivia.common.view.CallbackRunnable
import com.norrivia.common.view.input.NorriviaTextInputView
import com.norrivia.link.DynamicLink
import com.norrivia.user.analytics.model.RegistrationRequestType
import com.norrivia.user.data.model.MoneyTransferResultStatus
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.model.WithdrawalResponseData
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.data.rest.model.SeonTransactionType
import com.norrivia.user.feature.money.dialog.result.model.MoneyTransferResultDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.navigation.UserDialogScreenType
import app.rxutil.DisposableUtils
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import mapbinder.MarkerDelegate
import mapcontrol.MapController
import maperrors.RemoteCallException
import maplisteners.InfoWindowHoldListener
import maplisteners.InfoWindowTapListener
import maplisteners.MarkerTapListener
import mapmarkers.MapMarker
import markergroups.MarkerGroup
import moneyviews.MoneyTransferContentView
import navigation.DialogNavigation
import optionals.OptionalValue
import queuenodes.QueueNode
import queues.PlainQueue
import app.callbacks.ValueConsumer
import registrationrequests.RegistrationRequest
import registration3.BaseRegistrationPresenter
import threading.AppSchedulers
import transfer.TransferTypes
import wallet.WalletCache
import withdraw.PresenterAction
import withdraw.PresenterErrorAction
import withdraw.WithdrawScreen
import withdraw.WithdrawStateUpdate
import withdraw.WithdrawViewModel

/**
 * Shared handler whose behaviour is chosen by [kind]: value callbacks, marker listener dispatch,
 * a linked queue or camera manager access.
 */
open class MultiplexingHandler :
    ValueConsumer,
    InfoWindowTapListener,
    MarkerTapListener,
    InfoWindowHoldListener,
    PlainQueue {

    /**
     * Selects the behaviour: 1 is the marker form, 3 the queue and 5 the camera form; the
     * three-argument constructor passes any value, and accept treats 0 and 2 specially and
     * everything else as a registration error.
     */
    @JvmField
    val kind: Int

    /**
     * Depends on kind: a BooleanRef, view model or presenter for accept, the map controller, the
     * queue's producer end, or the CameraManager.
     */
    @JvmField
    val target: Any?

    @JvmField
    val state: Any?

    constructor(target: Any?, kind: Int, state: Any?) {
        this.kind = kind
        this.target = target
        this.state = state
    }

    /**
     * Both references start on the same empty node, so isEmpty is true and poll returns null until
     * the first offer.
     */
    constructor() {
        kind = 3
        target = AtomicReference<Any?>()
        state = AtomicReference<Any?>()
        val node = QueueNode()
        (state as AtomicReference<Any?>).lazySet(node)
        (target as AtomicReference<Any?>).getAndSet(node)
    }

    constructor(context: Context, params: CameraManagerParams) {
        kind = 5
        target = context.getSystemService("camera") as CameraManager?
        state = params
    }

    /**
     * In this form, state maps each MapMarker to the MarkerGroup whose listeners receive its
     * events. The CallbackRunnable is posted to the main looper, so it runs later rather than
     * inline.
     */
    constructor(map: MapController) {
        kind = 1
        HashMap<Any?, Any?>()
        state = HashMap<Any?, Any?>()
        target = map
        Handler(Looper.getMainLooper()).post(CallbackRunnable(15, this))
    }

    /**
     * Markers with no group, or whose group has no hold listener, are ignored.
     */
    override fun onInfoWindowHold(marker: MapMarker) {
        val handler = (state as HashMap<Any?, Any?>)[marker] as MarkerGroup?
        if (handler != null) {
            val appCallback = handler.infoWindowHoldListener
            if (appCallback != null) {
                appCallback.onInfoWindowHold(marker)
            }
        }
    }

    /**
     * Kinds 1, 3 and 5 fall into the last branch, like any value other than 0 and 2.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                // An empty optional skips storing anything but still sets the flag below to true.
                val link = (value as OptionalValue<*>).get() as DynamicLink?
                if (link != null) {
                    val params = link.utmParams
                    val deeplinkHandler = state as DynamicLinkProcessor
                    // Parameters are saved to storage before being emitted, so subscribers that
                    // read storage on emission see the new values.
                    if (params != null) {
                        val utmStore = deeplinkHandler.utmStore
                        utmStore.storage.setUtmParams(params)
                        utmStore.subject().onNext(params)
                    }
                    deeplinkHandler.linkStore.persistDynamicLink(link)
                }
                (target as Ref.BooleanRef).element = true
            }
            // Withdrawal success: target is the view model, and state is the request that produced
            // this response.
            2 -> {
                val responseData = value as WithdrawalResponseData
                val withdrawViewModel = target as WithdrawViewModel
                // The pending request is cleared first, whichever path follows.
                withdrawViewModel.setActiveRequest(null)
                val requestData = state as WithdrawalRequestData
                val withdrawalType = requestData.type
                val amount = requestData.amount
                // Only an ONLINE request whose response has a payment URL takes the follow-up task
                // path. An ONLINE response with a null paymentUrl gets the success dialog like
                // other types.
                if (withdrawalType == WithdrawalType.ONLINE && responseData.paymentUrl != null) {
                    val task = q0_2(withdrawViewModel, requestData, responseData)
                    // The follow-up stream is subscribed on the worker scheduler, and its observer
                    // is added to the view model's disposables.
                    val stream = s0_2(2, task).l(AppSchedulers.worker)
                    val disposable = v0_2(
                        PresenterAction(withdrawViewModel, 5),
                        4,
                        PresenterErrorAction(withdrawViewModel, 5)
                    )
                    stream.subscribe(disposable)
                    DisposableUtils.add(withdrawViewModel.disposables, disposable)
                } else {
                    // Reports the transaction, refreshes the balance, resets input and wallet
                    // cache, updates state, then shows the result dialog.
                    val seonTransactionType = SeonTransactionType.WITHDRAWAL
                    val seonMethodType = WithdrawViewModel.seonMethodType(withdrawViewModel, requestData)
                    val userStream = (withdrawViewModel.userManager as UserManager).observeUser()
                    withdrawViewModel.seonManager.trackTransaction(seonTransactionType, seonMethodType, responseData, userStream)
                    val balanceRefresher = withdrawViewModel.balanceRefresher
                    val disposable2 = J_2.r((balanceRefresher.userManager as UserManager).refreshUser(true, 1500L))
                    DisposableUtils.add(balanceRefresher.disposables, disposable2)
                    withdrawViewModel.clearInput()
                    val selectedMethod = withdrawViewModel.selectedMethod
                    val str = selectedMethod?.id
                    withdrawViewModel.analytics.trackWithdrawal(withdrawalType, str)
                    (withdrawViewModel.walletCache as WalletCache).invalidate()
                    val stateUpdate = WithdrawStateUpdate(1)
                    val stateStore = withdrawViewModel.stateStore
                    stateStore.update(stateUpdate)
                    val view = (withdrawViewModel.screen() as WithdrawScreen).view
                    // The screen may have no view; the bank transfer field is then left unchanged.
                    if (view != null) {
                        val contentView: View? =
                            view.findViewWithTag<View>(MoneyTransferType.WITHDRAW_BANK_TRANSFER) as MoneyTransferContentView?
                        if (contentView != null) {
                            // Empties the text input inside the content view found by the bank
                            // transfer tag.
                            contentView.findViewById<NorriviaTextInputView>(2131361859).setText("")
                        }
                    }
                    val moneyTransferView = withdrawViewModel.screen() as WithdrawScreen
                    // Read after the update; obnetiaName is null when no obnetia is selected.
                    val obnetia = (stateStore.value() as WithdrawState).obnetia
                    val obnetiaName = obnetia?.name
                    val argsData = MoneyTransferResultDialogArgsData(
                        TransferTypes.of(withdrawalType),
                        amount,
                        responseData.transactionId,
                        responseData.message,
                        obnetiaName,
                        status = MoneyTransferResultStatus.SUCCESS
                    )
                    // Shown with SUCCESS status, taking the amount from the request and the
                    // transaction ID and message from the response.
                    DialogNavigation.show(moneyTransferView, UserDialogScreenType.MONEY_TRANSFER_RESULT_DIALOG, argsData)
                }
                // Runs for both paths; on the online path it can run before the worker task
                // finishes.
                withdrawViewModel.logAmount(TransferTypes.of(withdrawalType), amount)
            }
            else -> {
                // Registration failure: the error is logged with the request's source before being
                // turned into field errors on the presenter.
                val throwable = value as Throwable
                val registrationPresenter = target as BaseRegistrationPresenter
                registrationPresenter.analyticsEventLogger.logRegistrationRequestError(
                    RegistrationRequestType.STANDARD,
                    throwable,
                    (state as RegistrationRequest).source
                )
                registrationPresenter.mapErrorToFieldErrors(throwable)
            }
        }
    }

    /**
     * Returns the group listener's answer, or false when the marker has no group or the group has
     * no tap listener.
     */
    override fun onMarkerTap(marker: MapMarker): Boolean {
        val handler = (state as HashMap<Any?, Any?>)[marker] as MarkerGroup?
        if (handler != null) {
            val activityCallback = handler.markerTapListener
            if (activityCallback != null) {
                return activityCallback.onMarkerTap(marker)
            }
        }
        return false
    }

    /**
     * Uses the same group lookup as the other marker callbacks, forwarding to the info window tap
     * listener if one is set.
     */
    override fun onInfoWindowTap(marker: MapMarker) {
        val handler = (state as HashMap<Any?, Any?>)[marker] as MarkerGroup?
        if (handler != null) {
            val fragCallback = handler.infoWindowTapListener
            if (fragCallback != null) {
                fragCallback.onInfoWindowTap(marker)
            }
        }
    }

    /**
     * Stops once poll returns null or the queue is empty after a poll. With two queued elements,
     * the first poll leaves one and loops; the second empties the queue and the loop ends.
     */
    override fun clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    /**
     * Platform access failures are converted through CameraAccessError.fromAccessException.
     */
    @Throws(CameraAccessError::class)
    fun getCameraCharacteristics(cameraId: String): CameraCharacteristics {
        try {
            return (target as CameraManager).getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw CameraAccessError.fromAccessException(e)
        }
    }

    /**
     * Returns an empty set in every case, without querying the camera manager.
     */
    @Throws(CameraAccessError::class)
    fun concurrentCameraIds(): Set<*> {
        return Collections.emptySet<Any>()
    }

    /**
     * The callback is wrapped with the executor and opened on the handler from the camera
     * parameters. Failures become CameraAccessError through its constructor, unlike
     * getCameraCharacteristics.
     */
    @Throws(CameraAccessError::class)
    fun openCamera(cameraId: String, executor: i_2, callback: CameraDevice.StateCallback) {
        val stateCallback = ExecutorStateCallback(executor, callback)
        val params = state as CameraManagerParams
        try {
            (target as CameraManager).openCamera(cameraId, stateCallback, params.handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessError(e)
        }
    }

    /**
     * Keeps one wrapper per callback in the shared map, under the map's lock. Registering the same
     * callback twice therefore hands the manager the same wrapper, and unregister can find it.
     */
    fun registerAvailabilityCallback(executor: i_2, callback: v_2) {
        val params = state as CameraManagerParams
        val wrapper = synchronized(params.callbackMap) {
            var existing = params.callbackMap[callback] as AvailabilityCallbackWrapper?
            if (existing == null) {
                existing = AvailabilityCallbackWrapper(executor, callback)
                params.callbackMap[callback] = existing
            }
            existing
        }
        (target as CameraManager).registerAvailabilityCallback(wrapper, params.handler)
    }

    /**
     * Acts only if the key has a group and is still among that group's markers; it then drops the
     * key from the owner's map and detaches it. A second call for the same key finds it gone from
     * the markers and does nothing.
     */
    fun remove(key: Any?) {
        val handler = (state as HashMap<Any?, Any?>)[key] as MarkerGroup?
        if (handler != null && handler.markers.remove(key)) {
            (handler.owner.state as HashMap<Any?, Any?>).remove(key)
            detach(key)
        }
    }

    /**
     * Empty when consumer and producer point at the same node. While an offer is between its swap
     * and its link, this is false and poll waits for the link.
     */
    override fun isEmpty(): Boolean {
        return (state as AtomicReference<*>).get() as QueueNode? === (target as AtomicReference<*>).get() as QueueNode?
    }

    /**
     * A null or unregistered callback yields a null wrapper, which is still passed to the manager.
     * A found wrapper is marked disabled under its own lock before the unregister call.
     */
    fun unregisterAvailabilityCallback(callback: v_2?) {
        val wrapper: AvailabilityCallbackWrapper?
        if (callback != null) {
            val params = state as CameraManagerParams
            wrapper = synchronized(params.callbackMap) {
                params.callbackMap.remove(callback) as AvailabilityCallbackWrapper?
            }
        } else {
            wrapper = null
        }
        if (wrapper != null) {
            synchronized(wrapper.lock) {
                wrapper.disabled = true
            }
        }
        (target as CameraManager).unregisterAvailabilityCallback(wrapper)
    }

    /**
     * getAndSet makes the new node the tail atomically before the old tail is linked to it.
     * Concurrent offers therefore each get a distinct predecessor and no element is lost.
     */
    override fun offer(element: Any?): Boolean {
        if (element == null) {
            throw NullPointerException("Null is not a valid element")
        }
        val node = QueueNode()
        node.value = element
        ((target as AtomicReference<Any?>).getAndSet(node) as QueueNode).lazySet(node)
        return true
    }

    /**
     * state points at an already consumed node whose link holds the next element. That next node
     * becomes the new consumed node, and its value is cleared so it no longer holds the element.
     */
    override fun poll(): Any? {
        val consumerRef = state as AtomicReference<Any?>
        val current = consumerRef.get() as QueueNode
        val next = current.get()
        if (next != null) {
            val element = next.value
            next.value = null
            consumerRef.lazySet(next)
            return element
        }
        if (current !== (target as AtomicReference<*>).get() as QueueNode?) {
            // The producer has swapped in a new node but not linked it yet; wait for the link.
            var following: QueueNode?
            do {
                following = current.get()
            } while (following == null)
            val element = following.value
            following.value = null
            consumerRef.lazySet(following)
            return element
        }
        // Head and tail are the same node, so nothing is queued.
        return null
    }

    companion object {
        /**
         * Casts the marker's delegate to a BinderProxy and sends a void transaction with code 1. A
         * RemoteException is rethrown wrapped in RemoteCallException.
         */
        @JvmStatic
        fun detach(marker: Any?) {
            val mapMarker = marker as MapMarker
            try {
                val proxy: BinderProxy = mapMarker.delegate as MarkerDelegate
                proxy.transactVoid(proxy.obtainParcel(), 1)
            } catch (e: RemoteException) {
                throw RemoteCallException(15, e)
            }
        }
    }
}
