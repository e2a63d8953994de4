/*
 * Implements many callback interfaces in one class and uses `kind` to choose what accept and apply
 * do, casting `target` to the type that branch expects. A kind paired with the wrong target or
 * value type fails with ClassCastException. The other callbacks ignore `kind` and depend only on
 * the target's type. The map helpers treat target as a HashScatterMap whose values are either one
 * object or a HashScatterSet of objects. The SingleObserver methods forward to a
 * CompletableObserver, and the menu, insets and LiveData callbacks each act on their own host
 * objects.
 */
package app.biometric.prompt

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Observer
import appconfig.AppConfig
import basescreen.BaseScreenFragment
import betslipnav.JalvedorNavigator
import betslipstate.JalvedorState
import bonusinteractor.BonusEligibilityInteractor
import brivomex.BonusStatusSource
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.link.JalvedorDeepLinkData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.link.appsflyer.AppsFlyerLinkMapper
import com.norrivia.link.appsflyer.toDynamicLink
import referral.ReferralRepository
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui3.UiHelpers
import app.navigation4.NavigationHandler
import logging.Log2
import com.norrivia.link.appsflyer.config.AppsFlyerOneLinkData
import com.norrivia.link.share.ShareItemData
import com.norrivia.user.data.biometric.BiometricAuthResult
import com.norrivia.user.data.rest.model.ApiRegulatorData
import com.norrivia.user.data.rest.model.BonusEligibilityResponseData
import confirmdialog.ConfirmDialogState
import confirmhost.ConfirmHostView
import contentholder.ContentStateHolder
import contentstate.ContentState
import dialoghost.DeferredAction
import dialoghost.DialogHostView
import app.biometric.prompt.DialogState
import fingerprint.HelpMessageDialog
import idverification.IdVerificationDialogMapper
import idverificationui.IdVerificationDialogUiState
import imaging.BitmapTools
import infodialog.InfoDialogState
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import linkrequest.LinkRequest
import linkresolver.LinkResolver
import app.logging.ErrorLogger
import menuwidget.OverflowMenuPresenter
import messagehost.MessageHostView
import notification.NotificationState
import notificationhost.NotificationHostView
import photo.PhotoBitmapProcessor
import playback.PlaybackListener
import playbacktext.CueBatch
import playbackui.SubtitleOverlay
import regulator.RegulatorPresenter
import regulatorview.RegulatorView
import scatter.HashScatterMap
import scatter.HashScatterSet
import presentation.ScreenPresenter
import screens.ScreenView
import sheet.InsetsSheetCallback
import sheet.SheetDialog
import sheetback.SheetBackListener
import uicore.CloseResult
import uihost.ResultHost
import app.payments.SecurityCalls
import kotlin.jvm.internal.Ref

class MultiCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Consumer<Any>,
    Function<Any, Any>,
    SingleObserver<Any>,
    BiFunction<Any, Any, Any>,
    PlaybackListener,
    MenuPresenter.Callback,
    OnApplyWindowInsetsListener,
    SheetBackListener,
    Observer<Any> {

    // Adds scope to the values held for key, turning a single value into a set when needed
    fun addValue(key: Any?, scope: Any?) {
        val map = target as HashScatterMap
        // A negative index means the key is absent, and its bitwise inverse is the slot to fill;
        // for example, -4 gives slot 3.
        val index = map.findInsertIndex(key)
        val inserting = index < 0
        val existing = if (inserting) null else map.values[index]
        var value = scope
        // When the key is new, existing is null, so the scope is stored as a plain value and not
        // wrapped in a set.
        if (existing != null) {
            value = if (existing is HashScatterSet) {
                existing.add(scope)
                existing
            } else if (existing !== scope) {
                val set = HashScatterSet()
                set.add(existing)
                set.add(scope)
                set
            } else {
                existing
            }
        }
        if (inserting) {
            val insertIndex = index.inv()
            map.keys[insertIndex] = key
            map.values[insertIndex] = value
        } else {
            // A key that already exists is overwritten with the same object, the updated set, or
            // the newly built set.
            map.values[index] = value
        }
    }

    override fun accept(value: Any) {
        // Each kind fixes both the value type and the target type; every kind not listed falls to
        // the else branch, which expects a ConfirmDialogState and a ConfirmHostView.
        when (kind) {
            0 -> {
                // The cast only checks that the value is a BiometricAuthResult; none of its
                // contents go into the logged bundle.
                value as BiometricAuthResult
                val logger = (target as BiometricPopupPresenter).userFeatureAccountAnalyticsEventLogger
                logger.logEvent(bundleOf(Pair("Source", "popup")), "Biometrics_Enable_Success")
            }
            1 -> {
                val state = value as ContentState
                (target as ContentStateHolder).contentState = state
            }
            4 -> {
                val dialogState = value as DialogState
                ((target as DialogHostView) as BaseScreenFragment).showDialog(dialogState)
            }
            5 -> {
                val data = value as BonusEligibilityResponseData
                (target as BonusEligibilityInteractor).eligibilitySubject.onNext(androidx.camera.core.c_2.F(data.bonuses))
            }
            7 -> {
                val dialogState = value as InfoDialogState
                ((target as ScreenView) as BaseScreenFragment).showDialog(dialogState)
            }
            8 -> {
                val data = value as ShareItemData
                (target as ReferralRepository).updateShareData(data)
            }
            9 -> {
                val data = value as BrowserFragmentArgsData
                UiHelpers.navigate(
                    (target as ScreenPresenter).requireView() as NavigationHandler,
                    CoreUiScreenType.BROWSER,
                    data,
                )
            }
            // Besides logging, the error sets the shared BooleanRef to true, so whoever holds that
            // ref can see that a failure happened.
            11 -> {
                val error = value as Throwable
                Log2.shared.logError(error)
                (target as Ref.BooleanRef).element = true
            }
            16 -> {
                val notification = value as NotificationState
                ((target as NotificationHostView) as BaseScreenFragment).showNotification(notification, null)
            }
            23 -> {
                val notification = value as NotificationState
                ((target as MessageHostView) as BaseScreenFragment).showNotification(notification, null)
            }
            26 -> {
                val state = value as JalvedorState
                if (state.hasSelections) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            // The order is: hide progress, queue a DeferredAction carrying the regulator data,
            // then close the screen, so the action is posted before the view goes away.
            27 -> {
                val data = value as ApiRegulatorData
                val presenter = target as RegulatorPresenter
                presenter.progressController.hide()
                val action = DeferredAction(18, data)
                presenter.eventQueue.post(action)
                (presenter.requireView() as RegulatorView).closeScreen()
            }
            // The incoming value is ignored; the host always receives the same CloseResult(null,
            // false).
            28 -> {
                val result = CloseResult(null, false)
                (target as ResultHost).onResult(result)
            }
            else -> {
                val dialogState = value as ConfirmDialogState
                ((target as ConfirmHostView) as BaseScreenFragment).showDialog(dialogState)
            }
        }
    }

    // Generator step: hands the emitter to the wrapped consumer and keeps the state
    @Suppress("UNCHECKED_CAST")
    override fun apply(state: Any, emitter: Any): Any {
        val typedEmitter = emitter as Emitter<*>
        (target as Consumer<Any>).accept(typedEmitter)
        return state
    }

    /**
     * Returns true only if scope was stored under key. Example: with key mapped to {a, b},
     * removing a returns true and leaves the set {b}, still a set. The key itself is dropped only
     * when its set becomes empty. A single value is matched with equals here, while addValue
     * compares by reference.
     */
    fun removeValue(key: Any?, scope: Any?): Boolean {
        val map = target as HashScatterMap
        val existing = map.get(key) ?: return false
        if (existing is HashScatterSet) {
            val removed = existing.remove(scope)
            if (removed && existing.isEmpty()) {
                map.remove(key)
            }
            return removed
        }
        if (existing == scope) {
            map.remove(key)
            return true
        }
        return false
    }

    override fun onCues(cues: CueBatch) {
        (target as SubtitleOverlay).javaClass
    }

    /**
     * Closing a submenu closes the whole menu tree from its root without animation, and then the
     * presenter's callback, if one is set, is told.
     */
    override fun onCloseMenu(menuModel: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menuModel is SubMenuBuilder) {
            (menuModel.parentMenu as MenuBuilder).rootMenu.close(false)
        }
        val callback = (target as OverflowMenuPresenter).callback
        if (callback != null) {
            callback.onCloseMenu(menuModel, allMenusAreClosing)
        }
    }

    /**
     * Removes scope from the value of every key. A key is dropped when its set becomes empty or
     * when its single value is that exact object. Metadata holds eight control bytes per long, one
     * for each slot, so a slot's index is group * 8 + slot.
     */
    fun removeObject(scope: Any?) {
        val map = target as HashScatterMap
        val metadata = map.metadata
        // The loop visits groups 0 to size - 2, so the final metadata long is never scanned; with
        // three longs, groups 0 and 1 are read.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Skip groups without any full slot
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // For earlier groups, group - lastIndex is negative, its inverse has a clear
                    // sign bit, and the count is 8. For the last group the inverse of 0 is -1,
                    // which gives 1 after ushr 31, so the count is 7; for example, group 1 with
                    // lastIndex 1 scans 7 slots.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A control byte below 0x80 marks a full slot
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val value = map.values[index]
                            val shouldRemove = if (value is HashScatterSet) {
                                // A set that still holds other entries stays in the map, changed
                                // in place.
                                value.remove(scope)
                                value.isEmpty()
                            } else {
                                value === scope
                            }
                            if (shouldRemove) {
                                map.removeValueAt(index)
                            }
                        }
                        // Moves the next slot's control byte into the low eight bits.
                        slots = slots shr 8
                    }
                    // Only the last group gets a count below 8, so the scan ends after it.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastIndex) {
                    return
                }
                group++
            }
        }
    }

    /**
     * Each new message cancels the pending reset, shows the text, and schedules the reset again
     * for 2000 ms later, so the reset fires 2 s after the latest message. If helpMessageView is
     * null, the timer is still restarted.
     */
    override fun onChanged(value: Any) {
        val helpMessage = value as CharSequence
        val dialog = target as HelpMessageDialog
        val handler = dialog.handler
        val resetTask = dialog.resetTask
        handler.removeCallbacks(resetTask)
        val helpMessageView = dialog.helpMessageView
        if (helpMessageView != null) {
            helpMessageView.text = helpMessage
        }
        dialog.handler.postDelayed(resetTask, 2000L)
    }

    /**
     * Lets a SingleObserver stand in for a CompletableObserver: errors and subscriptions pass
     * straight through.
     */
    override fun onError(e: Throwable) {
        (target as CompletableObserver).onError(e)
    }

    override fun onSubscribe(d: Disposable) {
        (target as CompletableObserver).onSubscribe(d)
    }

    /**
     * The success value is discarded and reported as plain completion.
     */
    override fun onSuccess(t: Any) {
        (target as CompletableObserver).onComplete()
    }

    /**
     * Each insets dispatch replaces the earlier bottom-sheet callback, so only one
     * InsetsSheetCallback, built from the latest insets, stays registered. The insets are returned
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = target as SheetDialog
        val previousCallback = dialog.insetsCallback
        if (previousCallback != null) {
            dialog.behavior.removeBottomSheetCallback(previousCallback)
        }
        val callback = InsetsSheetCallback(dialog.container, insets)
        dialog.insetsCallback = callback
        callback.setWindow(dialog.window)
        dialog.behavior.addBottomSheetCallback(callback)
        return insets
    }

    /**
     * Returns false for the presenter's own root menu. Any other menu is cast to SubMenuBuilder
     * and handed to the callback, and the result is false when no callback is set.
     */
    override fun onOpenSubMenu(menuModel: MenuBuilder): Boolean {
        val presenter = target as OverflowMenuPresenter
        if (menuModel === presenter.menu) {
            return false
        }
        (menuModel as SubMenuBuilder).item.javaClass
        val callback = presenter.callback
        return if (callback != null) callback.onOpenSubMenu(menuModel) else false
    }

    /**
     * Uses kind 26 with the deep link data as target; the navigator is not stored.
     */
    constructor(navigator: JalvedorNavigator, data: JalvedorDeepLinkData) : this(26, data)

    /**
     * Kind 20 with a new, empty HashScatterMap is the form that addValue, removeValue and
     * removeObject expect.
     */
    constructor() : this(20, HashScatterMap())

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        return when (kind) {
            // Processes the bitmap with the settings held by the target PhotoBitmapProcessor.
            2 -> {
                val bitmap = value as Bitmap
                val processor = target as PhotoBitmapProcessor
                BitmapTools.process(bitmap, processor.settings)
            }
            6 -> {
                // The pair holds the eligibility flag and a locale string, which is passed to
                // SecurityCalls.
                val (isEligible, locale) = value as Pair<Boolean, String>
                val single: Single<*> = if (isEligible) {
                    val repository = (target as BonusStatusSource).userRestManager
                    val bonusConfig = repository.getApi()
                    val loader = SecurityCalls(repository, locale, 1)
                    // flatMap of the bonus config with the locale-based loader
                    io.reactivex.rxjava3.internal.operators.single.i_2(bonusConfig, loader, 0)
                } else {
                    // An ineligible user gets a failing Single, so subscribers see an
                    // IllegalStateException and not an empty result.
                    Single.error<Any>(IllegalStateException("No welcome bonuses"))
                }
                single
            }
            12 -> {
                val request = value as LinkRequest
                (target as LinkResolver).resolve(request)
            }
            13 -> {
                val data = value as AppsFlyerOneLinkData
                androidx.camera.core.c_2.F((target as AppsFlyerLinkMapper).buildOneLink(data).toDynamicLink())
            }
            else -> {
                val config = value as AppConfig
                val mapper = target as IdVerificationDialogMapper
                val localizationManager = mapper.localizationManager
                val title = localizationManager.formatSpannable("label_id_verification_dialog_title", *emptyArray<Any>())
                val topText = localizationManager.formatSpannable("label_id_verification_top_text")
                val limit = config.idVerificationLimit
                // The limit is passed as a format argument only when the config has one. For
                // example, a limit of 3 gives arrayOf(3), and a null limit formats the bottom text
                // with no arguments.
                val bottomTextArgs: Array<out Any> = if (limit != null) arrayOf<Int>(limit) else emptyArray<Any>()
                val bottomText = localizationManager.formatSpannable("label_id_verification_dynamic_bottom_text", *bottomTextArgs)
                val notNowText = localizationManager.formatSpannable("label_id_verification_dialog_not_now")
                val takePhotoText = localizationManager.formatSpannable("label_id_verification_dialog_take_photo")
                IdVerificationDialogUiState(title, topText, bottomText, notNowText, takePhotoText)
            }
        }
    }
}
