/*
 * Serves as many small callbacks through one class: it is a consumer, a mapping function, a
 * factory, a reflective constructor, a flow, a scroll scope and a task-completion listener. The
 * tag chosen at construction selects the branch that accept and apply run. The single delegate
 * holds the object that branch works on, so tag and delegate type must agree or a cast throws
 * ClassCastException. Methods that don't switch on tag each cast delegate to the one type they
 * need.
 */
package notifications7

import app.filters2.SseStreamClient
import android.app.Application
import android.widget.TextView
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.node.G_2
import androidx.constraintlayout.motion.widget.r_2
import app.core.NodeVector
import kotlinx.coroutines.flow.FlowCollector
import com.bumptech.glide.load.engine.p_2
import com.bumptech.glide.load.engine.q_2
import com.bumptech.glide.load.engine.s_2
import com.google.gson.internal.ObjectConstructor
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.core.link.UtmParams
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.rest.model.requests.ApiSetLocaleBodyRequest
import com.norrivia.user.feature.registration.common.models.RegistrationInputTypeDataState
import content.ContentPresenter
import crash.ErrorDispatcher
import kotlinx.coroutines.flow.Flow
import deeplink.UtmParamsHandler
import com.bumptech.glide.load.engine.executor.GlideExecutor as JobExecutor
import forgotpassword.ForgotPasswordFragment
import forgotpassword.ForgotPasswordPresenter
import empty.screen.EmptyScreenUiState
import gridscroll.GridState
import holder.JobEntry
import okhttp3.OkHttpClient as HttpClient
import okhttp3.Interceptor
import textinput.BaseTextInputView as HintInputView
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.CancellationException
import jobfactory.JobParameters
import kotlinx.coroutines.launch
import lazylayout.LayoutItem
import lazylayout.LazyScrollScope
import mapping.TaggedFunction
import menu.favorites.FavoritesPagerUiState
import navigation.NavigationPresenter
import navigation.model.NavigationEvent
import orchestration.Job
import orchestration.JobOrchestrator
import com.bumptech.glide.util.pool.FactoryPools.Factory as PoolFactory
import androidx.core.util.Pools.Pool
import profile.ProfilePresenter
import profile.interactor.ProfileInteractor
import io.reactivex.rxjava3.core.Flowable
import com.google.gson.internal.reflect.ReflectionHelper
import screenstate.showErrorState
import state.StateHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.emoji2.viewsintegration.EmojiTextViewHelper as TextViewHelper
import app.dispatch.FlowBuffer
import upload.UploadPresenter
import upload.model.ProgressUpdate
import app.user.session.UserSession as UserState
import app.user.api.UserApi as UserRestApi
import userdata.copyUserData
import androidx.core.util.Preconditions
import util.hide

// Shared implementation of several small callbacks; [tag] selects the behaviour.
class TaggedDelegate(
    private val tag: Int,
    private var delegate: Any?,
) :
    Consumer<Any>,
    Function<Any, Any>,
    PoolFactory<Any?>,
    ObjectConstructor<Any?>,
    Flow<Any?>,
    r_2,
    OnCompleteListener<Any?>,
    LazyScrollScope {

    /**
     * Fills delegate from the tag alone: tag 8 leaves it null, 16 gets a NodeVector over a 16-slot
     * array, 23 gets the Class of Any, and any other tag gets an empty HashMap. With Any's class,
     * tag-23 apply lets every non-null value through.
     */
    constructor(tag: Int) : this(tag, null) {
        when (tag) {
            8 -> {}
            16 -> delegate = NodeVector(arrayOfNulls<LayoutItem>(16))
            23 -> delegate = Any::class.java
            else -> delegate = HashMap<Any?, Any?>()
        }
    }

    /**
     * Wraps the TextView in the emoji helper kept as delegate, with the tag fixed at 15.
     */
    constructor(view: TextView) : this(15, null) {
        Preconditions.checkNotNull(view, "textView cannot be null")
        delegate = TextViewHelper(view)
    }

    /**
     * Delegate must be JobParameters, and each executor, listener and pool is cast to the exact
     * type p_2 takes. A field of another type throws ClassCastException, and every call builds a
     * new p_2.
     */
    override fun create(): Any? {
        val args = delegate as JobParameters
        return p_2(
            args.diskCacheExecutor as JobExecutor,
            args.sourceExecutor as JobExecutor,
            args.sourceUnlimitedExecutor as JobExecutor,
            args.animationExecutor as JobExecutor,
            args.jobListener as q_2,
            args.resourceListener as s_2,
            args.pool as Pool<Any>,
        )
    }

    /**
     * Tags not listed fall to the Int progress branch, so an unknown tag given a non-Int value
     * throws ClassCastException.
     */
    override fun accept(t: Any) {
        when (tag) {
            // Tag 0 is the one NotificationsPresenter subscribes with, so each mapped pager state
            // reaches the fragment here.
            0 -> {
                val uiState = t as FavoritesPagerUiState
                (delegate as NotificationsPagerFragment).updateUiState(uiState)
            }

            2 -> {
                val uiState = t as EmptyScreenUiState
                (delegate as ForgotPasswordFragment).updateUiState(uiState)
            }

            3 -> {
                val state = (t as RegistrationInputTypeDataState)
                val presenter = delegate as ForgotPasswordPresenter
                // The success label and any earlier error are cleared before the new state
                // applies, so only the latest input state shows. If binding is null, these steps
                // are skipped.
                presenter.view.binding?.successLabel?.hide()
                presenter.view.binding?.inputView?.setError(null)
                // The button is enabled only for VALID input. An ERROR state disables it and then
                // shows the message, and any other state just disables it.
                presenter.view.binding?.confirmButton?.isEnabled =
                    state.inputState == BaseNorriviaTextInputView.State.VALID
                if (state.inputState == BaseNorriviaTextInputView.State.ERROR) {
                    presenter.view.showInputError(state.errorMessage?.toString())
                }
            }

            10 -> {
                // The Throwable cast only checks the type; showErrorState receives the view and
                // nothing from the error.
                t as Throwable
                showErrorState((delegate as ContentPresenter).view)
            }

            13 -> {
                val params = t as UtmParams
                (delegate as UtmParamsHandler).apply {
                    // utmParams is set on every value, but a session type is reported only when
                    // the params differ from lastUtmParams, which is then updated. The same params
                    // arriving twice in a row report once.
                    utmParams = params
                    sessionTracker.apply {
                        if (params != lastUtmParams) {
                            // A null campaign, source or medium is sent as an empty string.
                            val type = Events.SessionType(
                                params.campaign.orEmpty(),
                                params.source.orEmpty(),
                                params.medium.orEmpty(),
                                params.content,
                                params.terms,
                            )
                            // Reporting is launched on the tracker's scope, so accept returns
                            // without waiting for it.
                            scope.launch { reportSessionType(type) }
                        }
                        lastUtmParams = params
                    }
                }
            }

            21 -> {
                val event = (t as NavigationEvent)
                val presenter = delegate as NavigationPresenter
                val dialog = event.dialog
                // A dialog takes priority: when an event carries one, its screen is not navigated
                // to.
                if (dialog != null) {
                    presenter.view.showDialog(dialog)
                } else {
                    presenter.view.navigate(event.screen, null)
                }
            }

            25 -> {
                t as UserState
                delegate as ProfilePresenter
            }

            else -> {
                // The value must be an Int and the delegate an UploadPresenter. For example, 40 is
                // emitted as ProgressUpdate(1, 40).
                val int = t as Int
                (delegate as UploadPresenter).progressEvents.emit(ProgressUpdate(1, int))
            }
        }
    }

    /**
     * As in accept, tag picks the input type and the delegate type. Tags not listed expect a
     * Flowable and an SseStreamClient.
     */
    override fun apply(t: Any): Any = when (tag) {
        27 -> {
            val state = t as UserState
            val userData = delegate as UserData

            // Keeps the session's data but takes the five named fields from the held UserData, so
            // those values always come from the delegate.
            copyUserData(
                state.data,
                documentNumber = userData.documentNumber,
                documentType = userData.documentType,
                birthdate = userData.birthdate,
                gsmNumber = userData.gsmNumber,
                productCode = userData.productCode,
            )
        }

        // Tag 18 returns whatever setLocale gives for the held request body.
        18 -> (t as UserRestApi).setLocale(delegate as ApiSetLocaleBodyRequest)

        // The UserState is only type-checked; the result is whatever refresh() returns.
        1 -> {
            t as UserState
            (delegate as ProfileInteractor).userRefresher.refresh()
        }

        26 -> {
            t as UserDetails
            delegate as UserState
        }

        20 -> {
            // Adds each held interceptor, in array order, to a builder copied from the input
            // client, which is left unchanged. An empty array yields a client with the same setup.
            val java = (t as HttpClient).newBuilder()
            for (x in (delegate as Array<Interceptor>)) {
                java.addInterceptor(x)
            }
            java.build()
        }

        22 -> {
            val array = t as Array<Any?>
            // Adapts a four-argument function to an array: exactly four elements are passed in
            // order. Any other size, for example 3, throws IllegalArgumentException.
            when (array.size) {
                4 -> (delegate as Function4<Any?, Any?, Any?, Any?, Any>).apply(
                    array[0],
                    array[1],
                    array[2],
                    array[3]
                )

                else -> throw IllegalArgumentException("Array of size 4 expected but got ${array.size}")
            }
        }

        // Class.cast returns t unchanged when it is null or an instance of the class, and throws
        // ClassCastException otherwise.
        23 -> {
            (delegate as Class<*>).cast(t)
        }

        else -> {
            // Each item of the incoming Flowable is flat-mapped through a tag-28 TaggedFunction
            // over the held client, so inner flowables are merged, not concatenated.
            val source = t
            val ti = delegate as SseStreamClient
            val vi = TaggedFunction(28, ti)
            (source as Flowable<Any>).flatMap(vi as Function<Any, Flowable<Any>>)
        }
    }

    /**
     * This getter and the other GridState readers below throw ClassCastException for any other
     * delegate.
     */
    override fun getItemCount(): Int {
        return (delegate as GridState).totalItemCount()
    }

    /**
     * Reads the value as a String. If the key holds another type, getString's ClassCastException
     * is caught and the read retries as a Long, so a stored 42L comes back as "42". Any other
     * type, or a missing key, gives null.
     */
    fun getPreference(name: String, key: String): String? {
        val application = delegate as Application
        return application.getSharedPreferences(name, 0).run {
            try {
                getString(key, null)
            } catch (e: ClassCastException) {
                try {
                    getLong(key, 0).toString()
                } catch (e: ClassCastException) {
                    null
                }
            }
        }
    }

    /**
     * Uses f as the fraction from the expanded to the collapsed hint colour. Nothing happens while
     * inputHintView is null.
     */
    fun updateHintColor(f: Float) {
        val view = delegate as HintInputView
        val editText = view.inputHintView
        if (null != editText) {
            val hintTextColor = view.colorEvaluator.evaluate(
                f,
                view.expandedHintTextColor,
                view.collapsedHintTextColor,
            ) as Int
            editText.setTextColor(hintTextColor)
        }
    }

    /**
     * Runs the block as a scroll on the held GridState at default mutate priority, suspending
     * until scroll returns.
     */
    suspend fun mutate(function: suspend ScrollScope.() -> Unit) {
        val scrollScope = (delegate as GridState)
        val scrollPriority = MutatePriority.Default
        scrollScope.scroll(scrollPriority, function)
    }

    /**
     * A null value removes the key instead of storing null. apply() updates memory at once and
     * writes to disk later, so an immediate getPreference sees the new value.
     */
    fun putPreference(name: String, key: String, value: String?) {
        val application = delegate as Application
        application.getSharedPreferences(name, 0).edit().let { editor ->
            if (value == null) {
                editor.remove(key)
            } else {
                editor.putString(key, value)
            }
            editor.apply()
        }
    }

    override fun getMinWidth(): Int {
        return (delegate as GridState).minWidth
    }

    override fun getMinHeight(): Int {
        return (delegate as GridState).minHeight
    }

    /**
     * Each collector gets its own FlowBuffer over the holder's state.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val state = (delegate as StateHolder<*>).state
        FlowBuffer(state, 15).collect(collector)
    }

    /**
     * Gives one line's height as item size plus spacing, for example 100 + 8 = 108. computeScroll
     * multiplies by this value.
     */
    override fun getTotalHeight(): Int {
        val lazyListState = (delegate as GridState)
        return lazyListState.itemSize() + lazyListState.itemSpacing()
    }

    /**
     * first() throws NoSuchElementException when no items are visible.
     */
    override fun getFirstId(): Int {
        return (delegate as GridState).layoutInfo().visibleItems.first().index
    }

    /**
     * An id that is not visible gives 0, the same result as a visible item at offset 0.
     */
    override fun getOffsetFor(id: Int): Int {
        val delegate = delegate as GridState
        val li = delegate.layoutInfo().visibleItems.find { it.index == id }
        return li?.offset ?: 0
    }

    /**
     * The task's outcome decides how the job's completion source finishes: error, cancellation or
     * result. After that, the job is removed from its orchestrator.
     */
    override fun onComplete(task: Task<Any?>) {
        val entry = delegate as JobEntry
        val job = entry.job as Job
        // get exception if completed with an error
        val exception = task.exception
        if (exception != null) {
            // log error
            JobOrchestrator.LOG.log(
                2,
                job.name.uppercase(Locale.getDefault()),
                "- Finished with ERROR.",
                exception
            )
            // The error reaches the orchestrator's callback target only when the job sets
            // dispatchExceptions. The completion source receives it either way.
            if (job.dispatchExceptions) {
                ErrorDispatcher.dispatch((entry.owner as JobOrchestrator).callback.target, exception, false)
            }
            job.completionSource.setException(exception)
        } else if (task.isCanceled) {
            // log task was canceled
            JobOrchestrator.LOG.log(
                1,
                job.name.uppercase(Locale.getDefault()),
                "- Finished because ABORTED."
            )
            // Waiters see a cancelled task as a failure with CancellationException, never as a
            // result.
            job.completionSource.setException(CancellationException())
        } else {
            // task was successful
            JobOrchestrator.LOG.log(1, job.name.uppercase(Locale.getDefault()), "- Finished.")
            job.completionSource.setResult(task.result)
        }
        // Removal runs under the orchestrator's lock, after the completion source is set in every
        // branch. Waiters can therefore resume while the job is still registered.
        synchronized((entry.owner as JobOrchestrator).lock) {
            JobOrchestrator.removeJob(entry.owner as JobOrchestrator, entry.job as Job)
        }
    }

    override fun computeScroll(lines: Int, pixels: Int): Float {
        return (lines - (delegate as GridState).scrollPosition.lineIndex.get()).toFloat() * getTotalHeight() + pixels
    }

    override fun setScrollOffset(line: Int, pixels: Int) {
        (delegate as GridState).apply {
            // Stores the pixel remainder as a fraction of a line; for example, 54 pixels with
            // lineSize 108 gives 0.5.
            val o = (pixels.toFloat() / lineSize())
            scrollPosition.lineIndex.set(line)
            scrollPosition.nearestRange.update(line)
            // Normalises -0f to 0f, so a zero offset is always stored as positive zero.
            scrollPosition.lineOffset.set(if (Math.abs(o) == 0f) 0f else o)
            // The key is cleared, and the remeasurement is called only when one is present.
            scrollPosition.lastKnownKey = null
            (remeasurement.value as G_2?)?.j()
        }
    }

    /**
     * Calls the held constructor with no arguments and rethrows each failure as a RuntimeException
     * naming it. An InvocationTargetException is unwrapped, so the constructor's own exception
     * becomes the cause.
     */
    override fun construct(): Any? {
        val constructor = (delegate as Constructor<*>)
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }
}
