/*
 * Gathers registration support into one abstract base whose four untyped slots are filled by one
 * of three constructors, and whose members cast those slots back to the types that constructor
 * stored. For analytics, createBundle flattens models and pairs into normalized parameters.
 * logEvent, trackEvent and trackMessage queue sending on a background scheduler and keep each
 * observer in a shared CompositeDisposable. For a config-driven API source, updateIfChanged
 * records a pending config and runs the subclass's createRequest, publishApi promotes it to
 * applied and emits the API, and loadSingle gives callers that emission on the io scheduler. For
 * the form, validateInput decides a field's view state and error in a fixed order,
 * buildPickerState does the same for picker values, and the companion evaluates string and number
 * filters, answering null whenever a filter is incomplete or unparseable.
 */
package app.network2

import androidx.core.os.bundleOf
import analytics2.AnalyticsEventRunnable
import analytics.wiring.AnalyticsManager
import analytics2.ParamsTypeToken
import android.os.Bundle
import android.text.SpannableStringBuilder
import com.google.android.gms.internal.measurement.K0_2
import com.google.android.gms.internal.measurement.N0_2
import com.google.android.gms.internal.measurement.zzfn
import com.google.android.gms.measurement.internal.H_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.measurement.internal.N_2
import com.google.gson.Gson
import com.launchdarkly.sdk.android.J_2
import com.squareup.wire.AndroidMessage
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import com.norrivia.common.view.input.NorriviaPasswordInputViewState
import com.norrivia.core.analytics.BaseAnalyticsModel
import com.norrivia.core.rest.DateTimeConverter
import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import com.norrivia.user.feature.registration.common.models.RegistrationApiErrorInputState
import com.norrivia.user.feature.registration.common.models.RegistrationButtonType
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationInputTypeDataState
import com.norrivia.user.feature.registration.common.models.RegistrationPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import app.core.concurrency.RxSchedulers
import conditional.Conditionals
import analytics5.LogEventCoroutine
import kotlinx.coroutines.launch
import app.integration.withInterceptors
import io.reactivex.rxjava3.core.Observable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import java.io.IOException
import java.math.BigDecimal
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import localization.LocalizationManager
import localization3.TextFormatter
import app.logging.ErrorLogger
import logging.Log2
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import localization.holder.PasswordStrengthManager
import registration2.PickerValue
import registration2.RegistrationContext

abstract class BaseRegistrationPresenter {
    // Gson or localization manager, depending on the constructor used
    @JvmField
    var primary: Any? = null

    // Analytics manager, applied config or password strength manager
    @JvmField
    var secondary: Any? = null

    // Disposables, pending config or input ranges
    @JvmField
    var tertiary: Any? = null

    // Schedulers, api subject or input ranges
    @JvmField
    var quaternary: Any? = null

    /**
     * Analytics role: trackPayload and trackMessage read the manager from secondary, while
     * executeInBackground and trackMessage add their observers to the CompositeDisposable in
     * tertiary and take the background scheduler from the RxSchedulers in quaternary.
     */
    constructor(gson: Gson, analyticsManager: AnalyticsManager) {
        primary = gson
        secondary = analyticsManager
        tertiary = CompositeDisposable()
        quaternary = RxSchedulers()
    }

    /**
     * API-source role: secondary (applied config) and tertiary (pending config) start null, so
     * requireConfig throws and isChanged reports any non-null config as new until the first
     * publishApi.
     */
    constructor(gson: Gson) {
        primary = gson
        // publishApi, publishError and loadSingle all cast quaternary to Cr.b_2<Any>, and only
        // this constructor stores that type there.
        quaternary = Cr.b_2.v<Any>()
    }

    /**
     * Validator role: the TextFormatter in primary builds the localized error messages, and the
     * PasswordStrengthManager in secondary is read by buildPasswordState.
     */
    constructor(localizationManager: TextFormatter, passwordStrengthManager: PasswordStrengthManager) {
        primary = localizationManager
        secondary = passwordStrengthManager
        // IntRange bounds are inclusive and are checked against trimmed values, so USERNAME
        // accepts 6 through 20 characters. EMAIL has no entry here, and its limit is written into
        // validateInput instead.
        val ranges = hashMapOf(
            RegistrationInputType.USERNAME to IntRange(6, 20),
            RegistrationInputType.PASSWORD to IntRange(6, 30),
            RegistrationInputType.FIRST_NAME to IntRange(2, 50),
            RegistrationInputType.LAST_NAME to IntRange(2, 50),
            RegistrationInputType.ADDRESS to IntRange(5, 60),
        )
        // The same map object goes into both tertiary and quaternary. validateInput reads it
        // through getInputRanges, which uses quaternary.
        tertiary = ranges
        quaternary = ranges
    }

    /**
     * Leaves all four slots null, so every member that casts a slot to a non-null type fails at
     * that cast. The open defaults and the companion functions need no slot.
     */
    constructor()

    // This base serves three roles: analytics loggers, config-driven API sources and the
    // registration input validator. Each role overrides only its own members below; the others
    // keep these answers: no request, no extra letters, no custom field state, a disabled button.
    open fun createRequest(config: Any): Completable = Completable.complete()

    /**
     * Extra characters appended to the lowercase base sets for usernames and names.
     * validateAllowedCharacters also admits their uppercase forms.
     */
    open fun getAllowedCharacters(): String = ""

    open fun getButtonOpacity(buttonType: RegistrationButtonType, data: RegistrationContext): Double = 0.0

    open fun isButtonEnabled(buttonType: RegistrationButtonType, data: RegistrationContext): Boolean = false

    /**
     * Hook for subclasses: validateInput calls it only for non-blank values without an API error,
     * so apiError is null here, and a non-null result replaces all built-in rules for that field.
     */
    open fun validateField(
        inputType: RegistrationInputType,
        value: CharSequence,
        apiError: CharSequence?,
        data: RegistrationContext,
    ): RegistrationInputTypeDataState? = null

    /**
     * Returns the config that publishApi last promoted from pending to applied. Before that,
     * secondary is null and this throws IllegalArgumentException.
     */
    fun requireConfig(): Any {
        return secondary ?: throw IllegalArgumentException("Config wasn't provided yet!")
    }

    /**
     * Ends an update started by updateIfChanged: the pending config becomes the applied one, and
     * then the API is emitted to the source that loadSingle reads.
     */
    fun publishApi(api: Any) {
        // Promoting before emitting means isChanged and requireConfig already see the new config
        // when the API goes out. Until this runs, calling updateIfChanged again with the same
        // config starts createRequest again, because isChanged compares against the applied slot
        // only.
        secondary = tertiary
        (quaternary as Cr.b_2<Any>).onNext(api)
    }

    /**
     * Sends the failure through the same source, so a waiting loadSingle receives the error
     * instead of an API.
     */
    fun publishError(throwable: Throwable) {
        (quaternary as Cr.b_2<Any>).onError(throwable)
    }

    /**
     * Each call builds a fresh Gson through buildGson, so primary must hold a Gson, as it does
     * after either Gson constructor.
     */
    fun Retrofit.Builder.addGsonConverter(): Retrofit.Builder {
        val factory = GsonConverterFactory.create(buildGson())
        addConverterFactory(factory)
        return this
    }

    /** The builder with the Gson converter added, as the API factories pass it along. */
    @JvmName("addGsonAdapterTo")
    fun addGsonAdapter(builder: Retrofit.Builder): Retrofit.Builder = builder.addGsonAdapter()

    /** Adds this source's converters to the builder: the Gson converter, unless a source adds its own. */
    open fun Retrofit.Builder.addGsonAdapter(): Retrofit.Builder = addGsonConverter()

    /**
     * Starts from a copy of primary's configuration via newBuilder, which leaves that instance
     * untouched, and adds DateTimeConverter for Joda DateTime fields.
     */
    fun buildGson(): Gson {
        val gson = primary as Gson
        return gson.newBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeConverter())
            .create()
    }

    /**
     * Accepts a mix of arguments. A BaseAnalyticsModel expands into one parameter per serialized
     * field, and a Pair adds one parameter keyed by its first element's toString. Anything else,
     * including null, is ignored.
     */
    fun createBundle(vararg data: Any?): Bundle {
        val params = ArrayList<Pair<String, Any?>>()
        for (item in data) {
            if (item is BaseAnalyticsModel) {
                val gson = primary as Gson
                val json = gson.toJson(item)
                // The model goes to JSON and back into a map typed by ParamsTypeToken, so
                // parameter names and values are whatever Gson writes for the model's fields.
                val map: Map<String, Any?> = gson.fromJson(json, ParamsTypeToken().type)
                params.addAll(map.map { (key, value) -> Pair(key, value) })
            } else if (item is Pair<*, *>) {
                params.add(Pair(item.first.toString(), item.second))
            }
        }
        // Pairs with null values are dropped before conversion, so a null is never passed to
        // J_2.g.
        val bundleParams = params
            .filter { it.second != null }
            .map { pair ->
                val value = pair.second
                val key = pair.first
                // Values are normalized here: a Boolean becomes "TRUE" or "FALSE", an enum becomes
                // its toString, and a DateTime becomes its ISO string in UTC. Anything else keeps
                // its value, so Pair("opted_in", false) ends as ("opted_in", "FALSE").
                when (value) {
                    is Boolean -> Pair(key, value.toString().uppercase(Locale.ROOT))
                    is Enum<*> -> Pair(key, value.toString())
                    is DateTime -> Pair(key, value.withZone(DateTimeZone.UTC).toString())
                    else -> pair
                }
            }
        return J_2.g(*bundleParams.toTypedArray())
    }

    /**
     * Requires an exact length. With length 4, both "123" and "12345" yield input_error_length
     * formatted with the hint and 4, while "1234" yields null.
     */
    fun validateLength(length: Int, hint: SpannableStringBuilder, value: CharSequence): SpannableStringBuilder? {
        return if (value.length != length) {
            (primary as TextFormatter).formatSpannable("input_error_length", hint, length)
        } else {
            null
        }
    }

    /**
     * Bounds are inclusive and the short check runs before the long one. With min 6 and max 20, a
     * 5-character value gets input_error_length_short with 6, a 21-character value gets
     * input_error_length_long with 20, and anything from 6 to 20 gets null.
     */
    fun validateLengthRange(hint: SpannableStringBuilder, value: CharSequence, min: Int, max: Int): SpannableStringBuilder? {
        val localization = primary as TextFormatter
        return when {
            value.length < min -> localization.formatSpannable("input_error_length_short", hint, min)
            value.length > max -> localization.formatSpannable("input_error_length_long", hint, max)
            else -> null
        }
    }

    fun validateAllowedCharacters(value: CharSequence, allowed: String, special: String): SpannableStringBuilder? {
        // A blank value or an empty allowed set skips the check entirely, leaving no invalid
        // characters and therefore no error.
        val invalidCharacters = takeIf { value.isNotBlank() && allowed.isNotEmpty() }?.let {
            // Only the lowercase base set is passed in; its uppercase forms are added here, and
            // the special characters are accepted as given. With allowed "abc" and special "!",
            // the accepted set is "abcABC!".
            val allAllowed = allowed + allowed.uppercase(Locale.ROOT) + special
            // Collects each offending character once, in first-seen order. For value "abxxyb"
            // against allowed "abc", the result is ['x', 'y'].
            value.filterNot { allAllowed.contains(it) }.toList().distinct()
        } ?: emptyList()

        var error: SpannableStringBuilder? = null
        if (invalidCharacters.isNotEmpty()) {
            val localization = primary as TextFormatter
            // A space among the offenders takes priority: the message then mentions only the space
            // rule, even if other characters were also rejected.
            error = if (invalidCharacters.contains(' ')) {
                localization.formatSpannable("input_error_cannot_contain_space")
            } else {
                localization.formatSpannable("input_error_disallowed_character", invalidCharacters.joinToString(""))
            }
        }
        return error
    }

    @Throws(IOException::class)
    fun validateDigitsOnly(value: CharSequence): SpannableStringBuilder? {
        val notAllowed = "0123456789"
        // The characters collected are the digits in the value. For "ab12c1" this gives ['1', '2']
        // and the disallowed-character message with "12"; a blank value or one without digits
        // gives null.
        val invalidCharacters = takeIf { value.isNotBlank() && notAllowed.isNotEmpty() }?.let {
            value.filter { notAllowed.contains(it) }.toList().distinct()
        } ?: emptyList()

        var error: SpannableStringBuilder? = null
        if (invalidCharacters.isNotEmpty()) {
            error = (primary as TextFormatter).formatSpannable(
                "input_error_disallowed_character",
                invalidCharacters.joinToString(""),
            )
        }
        return error
    }

    fun executeInBackground(function: () -> Unit) {
        // The work runs on the background scheduler. Failures go to ErrorLogger instead
        // of reaching the caller.
        val completable = Completable.fromAction { function() }.subscribeOn((quaternary as RxSchedulers).background)
        val observer = v0_2(ErrorLogger(Log2.tree, 10), 3, Functions.EMPTY_ACTION)
        // The observer is subscribed first and then added to the CompositeDisposable, which lets
        // disposing that composite stop work not yet run on the background scheduler.
        completable.subscribe(observer)
        (tertiary as CompositeDisposable).add(observer)
    }

    /**
     * Each call makes a new Single that delivers, on the io scheduler, the first value the source
     * emits to it. It fails instead if publishError reaches it first, or with
     * NoSuchElementException if the source completes empty.
     */
    fun loadSingle(): Single<Any> {
        val observed = (quaternary as Cr.b_2<Any>).observeOn(Schedulers.io())
        return observed.firstOrError()
    }

    /**
     * The JVM name differs because this extension and localize(key: String) would otherwise
     * compile to the same method signature: a String parameter returning SpannableStringBuilder.
     */
    @JvmName("localizeKey")
    fun String.localize(): SpannableStringBuilder {
        return (primary as TextFormatter).formatSpannable(this)
    }

    /** The localization manager of the validator role, as its validators read it. */
    val localizationManager: TextFormatter
        get() = primary as TextFormatter

    /**
     * Lets callers without the extension in scope, such as Java code, localize a key through the
     * same TextFormatter.
     */
    fun localize(key: String): SpannableStringBuilder = key.localize()

    /**
     * Returns the validator constructor's map; for example, USERNAME maps to 6..20. With any other
     * constructor the cast fails, and a type missing from the map makes validateInput's !! throw.
     */
    @Suppress("UNCHECKED_CAST")
    fun getInputRanges(): HashMap<RegistrationInputType, IntRange> {
        return quaternary as HashMap<RegistrationInputType, IntRange>
    }

    /**
     * Skips the request when isChanged finds the config equal to the applied one. Otherwise it
     * stores the config as pending before createRequest runs, so publishApi can later promote
     * exactly this config.
     */
    fun updateIfChanged(config: Any?): Completable {
        val completable: Completable
        if (isChanged(config)) {
            tertiary = config
            completable = createRequest(config as Any)
        } else {
            completable = Completable.complete()
        }
        return completable
    }

    /**
     * Compares with equals through !=, so an equal but distinct config object counts as unchanged.
     * A null config against a null applied slot is also unchanged and leads to
     * Completable.complete().
     */
    open fun isChanged(value: Any?): Boolean {
        return secondary != value
    }

    fun trackPayload(payload: EventPayload) {
        // This needs the AnalyticsManager instance passed to the analytics constructor.
        val manager = secondary as AnalyticsManager
        val dispatcher = manager.analyticsSdkClient
        // Returns right after launching. LogEventCoroutine sends the event inside the analytics
        // client's own scope, so its outcome and failures are not reported back to this method.
        dispatcher.scope.launch { LogEventCoroutine(dispatcher, payload).run() }
    }

    /**
     * logEvent and trackEvent both wrap this presenter, the event name and the bundle in
     * AnalyticsEventRunnable and run it through executeInBackground. They differ only in the last
     * argument: 1 here and 0 in trackEvent.
     */
    fun logEvent(bundle: Bundle?, eventName: String) {
        executeInBackground(AnalyticsEventRunnable(this, eventName, bundle, 1))
    }

    fun trackMessage(eventName: String, message: AndroidMessage<*, *>?) {
        // sendEvent is called on the caller's thread to build the Completable; only the
        // subscription is moved to the background scheduler.
        val manager = secondary as AnalyticsManager
        // This follows the same pattern as executeInBackground, with failures logged under
        // their own ErrorLogger id.
        val completable = manager.clickhouseAnalyticsManager.sendEvent(eventName, message).subscribeOn((quaternary as RxSchedulers).background)
        val observer = v0_2(ErrorLogger(Log2.tree, 6), 3, Functions.EMPTY_ACTION)
        completable.subscribe(observer)
        (tertiary as CompositeDisposable).add(observer)
    }

    fun trackEvent(bundle: Bundle?, eventName: String) {
        executeInBackground(AnalyticsEventRunnable(this, eventName, bundle, 0))
    }

    /** The event parameters [trackEvent] takes, from name/value pairs. */
    fun buildParams(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    fun buildPasswordState(
        inputState: RegistrationInputState,
        apiErrorInputState: RegistrationApiErrorInputState,
    ): NorriviaPasswordInputViewState? {
        val inputs = inputState.inputs
        val password = inputs[RegistrationInputType.PASSWORD]
        val apiError = apiErrorInputState.apiErrors[RegistrationInputType.PASSWORD]
        val strengthEnabled = inputState.passwordStrengthEnabled
        val username = inputs[RegistrationInputType.USERNAME]
        val email = inputs[RegistrationInputType.EMAIL]
        // Conditionals.valueIf receives the condition passwordStrengthEnabled == true, so a null
        // flag counts as false. It also receives a lambda that asks the PasswordStrengthManager to
        // rate the password, or an empty string when it is absent, together with the field's API
        // error.
        return Conditionals.valueIf(
            strengthEnabled == true,
            { (secondary as PasswordStrengthManager).validate(password ?: "", apiError) },
        ) as NorriviaPasswordInputViewState?
    }

    /**
     * Returns null when the field has no entry in inputs. Otherwise the order is: a blank value
     * gives NONE with no error, then an API error gives ERROR with that text, then the
     * validateField hook, and only then the built-in rules for the field type.
     */
    fun validateInput(inputType: RegistrationInputType, data: RegistrationContext): RegistrationInputTypeDataState? {
        val value = data.inputState.inputs[inputType]
        val apiErrorState = data.apiErrorState
        val apiError = apiErrorState.apiErrors[inputType]
        var state: RegistrationInputTypeDataState? = null

        if (value != null) {
            // Types without a branch in the when below keep this NONE state with a null error.
            var viewState = BaseNorriviaTextInputView.State.NONE
            if (value.isBlank()) {
                state = RegistrationInputTypeDataState(viewState, null)
            } else if (apiError != null) {
                state = RegistrationInputTypeDataState(BaseNorriviaTextInputView.State.ERROR, apiError)
            } else {
                val customState = validateField(inputType, value, apiError, data)
                if (customState != null) {
                    return customState
                }

                var error: CharSequence? = null
                when (inputType) {
                    RegistrationInputType.EMAIL -> {
                        // The trimmed value must match whole, so surrounding spaces are tolerated.
                        // The pattern takes dot-separated parts of letters, digits and listed
                        // symbols before the @, and one or more domain labels of up to 63
                        // characters that start and end with a letter or digit.
                        val matches = Pattern.compile(
                            "^[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\$",
                        ).matcher(value.trim()).matches()
                        val length = value.trim().length
                        val localization = primary as TextFormatter
                        // Length is tested before the pattern, so a 51-character address gets only
                        // the too-long message even when well-formed; up to 50 characters are
                        // allowed.
                        if (length > 50) {
                            error = localization.formatSpannable("input_error_length_long", "register_hint_email".localize(), 50)
                            viewState = BaseNorriviaTextInputView.State.ERROR
                        } else if (!matches) {
                            error = localization.formatSpannable("input_error_invalid", "register_hint_email".localize())
                            viewState = BaseNorriviaTextInputView.State.ERROR
                        } else {
                            viewState = BaseNorriviaTextInputView.State.VALID
                        }
                    }

                    // Username checks stop at the first failure: length range, then an inner
                    // space, then allowed characters. Trimming first means only inner spaces can
                    // fail the space check.
                    RegistrationInputType.USERNAME -> {
                        val hint = "register_hint_username".localize()
                        var usernameError: SpannableStringBuilder? = validateLengthRange(
                            hint,
                            value.trim(),
                            getInputRanges()[inputType]!!.first,
                            getInputRanges()[inputType]!!.last,
                        )
                        if (usernameError != null) {
                            viewState = BaseNorriviaTextInputView.State.ERROR
                        }
                        // With "john doe", the length 8 passes and this sets
                        // input_error_cannot_contain_space, so the character check below never
                        // runs.
                        if (usernameError == null && value.trim().contains(" ", false)) {
                            viewState = BaseNorriviaTextInputView.State.ERROR
                            usernameError = "input_error_cannot_contain_space".localize()
                        }
                        if (usernameError == null) {
                            // Admits letters, digits and any getAllowedCharacters extras, in both
                            // cases, plus the listed specials. For "john_doe", the length and
                            // space checks pass and '_' is reported as a disallowed character.
                            val charactersError = validateAllowedCharacters(
                                value.trim(),
                                "abcdefghijklmnopqrstuvwxyz0123456789" + getAllowedCharacters(),
                                "@\$!%*#?&",
                            )
                            if (charactersError != null) {
                                viewState = BaseNorriviaTextInputView.State.ERROR
                                usernameError = charactersError
                            }
                        }
                        if (usernameError == null) {
                            viewState = BaseNorriviaTextInputView.State.VALID
                        }
                        error = usernameError
                    }

                    RegistrationInputType.PASSWORD -> {
                        // When buildPasswordState yields null, viewState stays NONE and error
                        // stays null, whatever the password is.
                        val passwordState = buildPasswordState(data.inputState, apiErrorState)
                        if (!value.isBlank() && passwordState != null) {
                            viewState = if (passwordState.isError) {
                                BaseNorriviaTextInputView.State.ERROR
                            } else {
                                BaseNorriviaTextInputView.State.VALID
                            }
                        }
                        // The strength message is shown even when isError is false, alongside a
                        // VALID state.
                        if (passwordState != null) {
                            error = passwordState.message
                        }
                    }

                    // First and last names share one rule set and differ only in the hint. Both
                    // take 2 to 50 trimmed characters from the validator map.
                    RegistrationInputType.FIRST_NAME,
                    RegistrationInputType.LAST_NAME,
                    -> {
                        val hint = if (inputType == RegistrationInputType.FIRST_NAME) {
                            "register_hint_name".localize()
                        } else {
                            "register_hint_surname".localize()
                        }
                        var nameError: SpannableStringBuilder? = validateLengthRange(
                            hint,
                            value.trim(),
                            getInputRanges()[inputType]!!.first,
                            getInputRanges()[inputType]!!.last,
                        )
                        if (nameError != null) {
                            viewState = BaseNorriviaTextInputView.State.ERROR
                        }
                        if (nameError == null) {
                            // Unlike usernames, names admit letters but no digits, plus hyphen,
                            // comma, apostrophes and space. So "Anne-Marie" is VALID, while "Ann3"
                            // fails with '3' reported.
                            val charactersError = validateAllowedCharacters(
                                value.trim(),
                                "abcdefghijklmnopqrstuvwxyz" + getAllowedCharacters(),
                                "-,'\u2018 ",
                            )
                            if (charactersError != null) {
                                viewState = BaseNorriviaTextInputView.State.ERROR
                                nameError = charactersError
                            }
                        }
                        if (nameError == null) {
                            viewState = BaseNorriviaTextInputView.State.VALID
                        }
                        error = nameError
                    }

                    // An address is checked only against the length range, 5 to 60 trimmed
                    // characters; any characters are accepted.
                    RegistrationInputType.ADDRESS -> {
                        val hint = "register_hint_home_address".localize()
                        error = validateLengthRange(
                            hint,
                            value.trim(),
                            getInputRanges()[inputType]!!.first,
                            getInputRanges()[inputType]!!.last,
                        )
                        viewState = if (error != null) {
                            BaseNorriviaTextInputView.State.ERROR
                        } else {
                            BaseNorriviaTextInputView.State.VALID
                        }
                    }

                    else -> {
                    }
                }
                // Every branch that falls through ends here, pairing the chosen view state with
                // the error text, or null.
                state = RegistrationInputTypeDataState(viewState, error)
            }
        }
        return state
    }

    companion object {

        /**
         * Compares with precision 0.0, so an EQUAL filter needs an exact numeric match. A null
         * result means the filter could not be applied.
         */
        @JvmStatic
        fun evaluateLongComparison(input: Long, numberFilter: K0_2): Boolean? {
            return try {
                evaluateNumberFilter(BigDecimal(input), numberFilter, 0.0)
            } catch (e: NumberFormatException) {
                null
            }
        }

        @JvmStatic
        fun invertNullable(input: Boolean?, invert: Boolean): Boolean? {
            if (input == null) {
                return null
            }
            // Null stays null; otherwise the result is input XOR invert. So (true, true) gives
            // false and (false, true) gives true.
            return input != invert
        }

        /**
         * Answers true or false only when the filter is complete and applicable. In every other
         * case, including a null input or an invalid REGEXP, it returns null rather than false.
         */
        @JvmStatic
        fun evaluateStringFilter(input: String?, stringFilter: N0_2, appMeasurement: H_2): Boolean? {
            Preconditions.checkNotNull(stringFilter)
            var result: Boolean? = null
            var value = input ?: return null

            // Nothing is evaluated unless z() holds and the match type is known. IN_LIST
            // additionally needs r() to be non-zero, and every other type needs y().
            if (stringFilter.z() && stringFilter.s() != zzfn.zzf.zzb.UNKNOWN_MATCH_TYPE) {
                if (stringFilter.s() == zzfn.zzf.zzb.IN_LIST) {
                    if (stringFilter.r() == 0) {
                        return null
                    }
                } else if (!stringFilter.y()) {
                    return null
                }

                val matchType = stringFilter.s()
                val caseSensitive = stringFilter.w()
                // For case-insensitive matching, the expected string and the list entries are
                // uppercased with Locale.ENGLISH, and the input is later folded the same way.
                // REGEXP keeps its pattern and uses flags instead. For BEGINS_WITH "ab" and input
                // "Abc", the comparison is "ABC" against "AB" and gives true.
                val expected: String? =
                    if (!caseSensitive && matchType != zzfn.zzf.zzb.REGEXP && matchType != zzfn.zzf.zzb.IN_LIST) {
                        stringFilter.u().uppercase(Locale.ENGLISH)
                    } else {
                        stringFilter.u()
                    }

                val values: List<String>? = if (stringFilter.r() == 0) {
                    null
                } else {
                    val list: List<String> = stringFilter.v()
                    if (!caseSensitive) {
                        Collections.unmodifiableList(list.map { it.uppercase(Locale.ENGLISH) })
                    } else {
                        list
                    }
                }

                val regexPattern = if (matchType == zzfn.zzf.zzb.REGEXP) expected else null

                // IN_LIST needs a non-empty list and the other types need an expected string.
                // Without one, the input is never compared and the result stays null.
                val hasOperand = if (matchType == zzfn.zzf.zzb.IN_LIST) {
                    values != null && values.isNotEmpty()
                } else {
                    expected != null
                }
                if (hasOperand) {
                    if (!caseSensitive && matchType != zzfn.zzf.zzb.REGEXP) {
                        value = value.uppercase(Locale.ENGLISH)
                    }
                    when (matchType) {
                        zzfn.zzf.zzb.REGEXP -> {
                            if (regexPattern != null) {
                                // 66 = CASE_INSENSITIVE | UNICODE_CASE
                                val flags = if (caseSensitive) 0 else 66
                                try {
                                    result = Pattern.compile(regexPattern, flags).matcher(value).matches()
                                } catch (e: PatternSyntaxException) {
                                    // A pattern that fails to compile is passed with a message to
                                    // appMeasurement.j.f, and result stays null.
                                    appMeasurement.j.f(regexPattern, "Invalid regular expression in REGEXP audience filter. expression")
                                }
                            }
                        }
                        // hasOperand already required expected to be non-null for these types, so
                        // the !! does not throw here. PARTIAL is a plain substring test.
                        zzfn.zzf.zzb.BEGINS_WITH -> result = value.startsWith(expected!!)
                        zzfn.zzf.zzb.ENDS_WITH -> result = value.endsWith(expected!!)
                        zzfn.zzf.zzb.PARTIAL -> result = value.contains(expected!!)
                        zzfn.zzf.zzb.EXACT -> result = value == expected
                        zzfn.zzf.zzb.IN_LIST -> {
                            if (values != null) {
                                // Membership uses equals on the folded strings. With entries
                                // ["us", "de"] and case-insensitive matching, input "De" becomes
                                // "DE" and matches.
                                result = values.contains(value)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            return result
        }

        /**
         * Returns null unless the filter is applicable and its operand strings parse as
         * BigDecimal. precision affects only EQUAL.
         */
        @JvmStatic
        fun evaluateNumberFilter(input: BigDecimal, numberFilter: K0_2, precision: Double): Boolean? {
            Preconditions.checkNotNull(numberFilter)
            // Nothing is evaluated unless x() holds and the comparison type is known. BETWEEN
            // needs both B() and A(), and the other types need y().
            if (numberFilter.x() && numberFilter.r() != zzfn.zzd.zzb.UNKNOWN_COMPARISON_TYPE) {
                if (numberFilter.r() == zzfn.zzd.zzb.BETWEEN) {
                    if (!numberFilter.B() || !numberFilter.A()) {
                        return null
                    }
                } else if (!numberFilter.y()) {
                    return null
                }

                val comparisonType = numberFilter.r()
                var lowerBound: BigDecimal? = null
                var upperBound: BigDecimal? = null
                var comparand: BigDecimal? = null
                if (numberFilter.r() == zzfn.zzd.zzb.BETWEEN) {
                    // Both bound strings must pass N_2.O0 and parse as BigDecimal; if either
                    // fails, the method returns null instead of throwing.
                    if (!N_2.O0(numberFilter.v()) || !N_2.O0(numberFilter.u())) {
                        return null
                    }
                    try {
                        lowerBound = BigDecimal(numberFilter.v())
                        upperBound = BigDecimal(numberFilter.u())
                    } catch (e: NumberFormatException) {
                        return null
                    }
                } else {
                    if (!N_2.O0(numberFilter.t())) {
                        return null
                    }
                    try {
                        comparand = BigDecimal(numberFilter.t())
                    } catch (e: NumberFormatException) {
                        return null
                    }
                }

                if (comparisonType == zzfn.zzd.zzb.BETWEEN) {
                    if (lowerBound == null) {
                        return null
                    }
                } else if (comparand == null) {
                    return null
                }

                when (comparisonType) {
                    zzfn.zzd.zzb.LESS_THAN -> {
                        if (comparand != null) {
                            // compareTo compares numeric value regardless of scale, so 2.0 and
                            // 2.00 count as equal here and in every comparison below.
                            return input.compareTo(comparand) < 0
                        }
                    }
                    zzfn.zzd.zzb.GREATER_THAN -> {
                        if (comparand != null) {
                            return input.compareTo(comparand) > 0
                        }
                    }
                    zzfn.zzd.zzb.EQUAL -> {
                        if (comparand != null) {
                            // With a precision, the value must lie strictly within twice the precision on either side
                            if (precision != 0.0) {
                                // With comparand 10 and precision 0.5, the window is the open
                                // interval from 9 to 11, so 9 gives false and 10.9 gives true.
                                return input.compareTo(comparand.subtract(BigDecimal(precision).multiply(BigDecimal(2)))) > 0 &&
                                    input.compareTo(comparand.add(BigDecimal(precision).multiply(BigDecimal(2)))) < 0
                            }
                            return input.compareTo(comparand) == 0
                        }
                    }
                    zzfn.zzd.zzb.BETWEEN -> {
                        if (lowerBound == null) {
                            return null
                        }
                        // Both ends are inclusive: with bounds 1 and 5, inputs 1 and 5 match and
                        // 5.01 does not. upperBound was parsed in the same step as lowerBound, so
                        // the !! does not throw.
                        return input.compareTo(lowerBound) >= 0 && input.compareTo(upperBound!!) <= 0
                    }
                    else -> {
                    }
                }
            }
            return null
        }

        /**
         * Java-callable form of withInterceptors for an Observable of OkHttpClient, passing the
         * given interceptors through.
         */
        @JvmStatic
        fun Observable<OkHttpClient>.applyInterceptors(vararg interceptor: Interceptor): Observable<OkHttpClient> {
            return withInterceptors(*interceptor)
        }

        /**
         * Maps each picker to a view state and a display value taken from RegistrationState. A
         * missing field gives null rather than an empty picker, and only DATE_OF_BIRTH can produce
         * ERROR.
         */
        @JvmStatic
        fun buildPickerState(pickerType: RegistrationPickerType, state: RegistrationState): PickerValue? {
            return when (pickerType) {
                RegistrationPickerType.NATIONALITY -> {
                    state.nationalityName?.let { value ->
                        PickerValue(BaseNorriviaTextInputView.State.VALID, value)
                    }
                }

                RegistrationPickerType.COUNTRY_OF_RESIDENCE -> {
                    state.countryOfResidenceName?.let { value ->
                        PickerValue(BaseNorriviaTextInputView.State.VALID, value)
                    }
                }

                RegistrationPickerType.DATE_OF_BIRTH -> {
                    state.dateOfBirth?.let { value ->
                        val latestAllowedMillis = DateTimeUtils.getInstantMillis(DateTime().minusYears(state.minimumAge))
                        val viewState = if (value.millis < latestAllowedMillis) {
                            BaseNorriviaTextInputView.State.VALID
                        } else {
                            BaseNorriviaTextInputView.State.ERROR
                        }
                        // Displayed as day, month and year separated by slashes, using Joda's
                        // pattern letters.
                        PickerValue(viewState, value.toString("dd/MM/YYYY"))
                    }
                }

                RegistrationPickerType.CITY_PICKER -> {
                    state.region?.let { value ->
                        val city = state.city
                        // A missing city becomes an empty string, while a missing region (the
                        // picked item's secondary name) gives no picker value at all.
                        PickerValue(BaseNorriviaTextInputView.State.VALID, value, city ?: "")
                    }
                }

                RegistrationPickerType.DOCUMENT_TYPE -> {
                    state.documentType?.let { value ->
                        PickerValue(BaseNorriviaTextInputView.State.VALID, value)
                    }
                }

                RegistrationPickerType.FULL_NAME -> {
                    state.commonName?.let { value ->
                        PickerValue(BaseNorriviaTextInputView.State.VALID, value)
                    }
                }
            }
        }
    }
}
