/*
 * A single class stands in for many callback types: RxJava Consumer, Function, BiFunction and
 * Predicate, a future resolver, scroll and checkbox listeners, and attribute handlers. Each call
 * is routed by the integer kind, and the untyped target is cast to whatever receiver that branch
 * expects. A kind and target that don't match only fail with ClassCastException when the callback
 * runs. Methods that ignore kind, such as the scroll, checkbox and cache helpers, depend only on
 * the target's type. For the Lottie network cache, cacheDirectory prepares the folder,
 * cacheFileName builds the names, writeToCache streams data into a temporary file and
 * findCachedFile looks up the final names.
 */
package app.adapter

import app.user.session.UserSession
import accounts.AccountPresenter
import accounts.OptionSelectedAction
import androidx.concurrent.futures.CallbackToFutureAdapter
import attribute.AttributeProcessor
import attributetypes.StringListAttribute
import biometricui.BiometricSettings
import com.norrivia.user.feature_account.databinding.FragmentPrivacySettingsBinding
import androidx.core.util.Preconditions
import com.airbnb.lottie.network.FileExtension
import com.norrivia.common.view.NorriviaCheckbox
import com.norrivia.user.data.biometric.BiometricStatus
import com.norrivia.user.data.rest.model.ApiPlayerLicenseData
import com.norrivia.user.data.rest.model.ApiUserVerification
import app.util.CommonUtils
import app.camera.DeviceQuirks
import concat.ConcatTasks
import deposit.DepositTypeObserver
import app.featureflags3.UserFeatureAccountConfig
import attributes.AttributeFormatter
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import futures.ChainedFuture
import ie.imobile.extremepush.api.model.InboxMessageListItem
import userinbox.UserInboxMessage
import app.remotemessages.UserInboxPresenter
import itemstate.ItemsState
import itemstate.StateItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import kycform.KycFormStrings
import app.telvaro.TelvaRoFormDataWrapper
import app.telvaro.TelvaRoFormUiState
import license.LicenseCache
import android.content.Context
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainSchedulers
import app.remotemessages.mapping.RemoteMessageMapper
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessage
import okhttp3.OkHttpClient
import androidx.core.app.NotificationManagerCompat
import app.snackbar3.SnackbarInfo
import app.notifications2.NotificationSettingsStore
import options.OptionsState
import optionsui.OptionsPresenter
import org.joda.time.DateTime
import owners.AttributeMap
import owners.AttributeOwner
import app.privacysettings.PrivacySettingsView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import reactive.TaskSource
import registration.RegistrationViewModel
import remoteconfig.RemoteConfig
import app.consent.UserRepository
import common.result.DataResult
import common.result.Failure
import common.result.Loading
import common.result.Success
import rxutil.TaskUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import settings.SecuritySettings
import settings.SettingsData
import notificationspager.NotificationsPagerInput as NotificationSettingsModel
import state.StateHolder
import sync.SyncRequest
import syncimpl.SyncCoordinator
import syncimpl.SyncStep
import app.mappers.BaseRxFragment
import app.navigation4.NavigationHandler
import app.integration.NetworkClientFactory
import app.integration.UserStateProvider
import verificationsession.VerificationSession

/**
 * Shared implementation behind several callbacks; [kind] selects the behavior and [target] holds the receiver.
 */
open class LambdaAdapter(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) : Consumer<Any>, AttributeProcessor, Function<Any, Any>, BiFunction<Any, Any, Any>, ReadableConfig,
    ScrollListener, Predicate<Any>, CallbackToFutureAdapter.Resolver<Any?>, NorriviaCheckbox.OnCheckedChangeListener {

    /**
     * setValue casts target to AttributeFormatter, which this constructor supplies.
     */
    constructor(encoder: AttributeFormatter) : this(23, encoder)

    /**
     * Only kinds 4 and 28 get their target built here. Kind 28 gets a StateHolder that starts at
     * null, which target() later returns. Every other kind starts with a null target, which stays
     * null unless it is assigned later, because target is a var.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            4 -> DeviceQuirks.quirks[Quirk::class.java] as Quirk?
            28 -> StateHolder<Any?>(null)
            else -> null
        }
    )

    /**
     * Dispatches consumer callbacks. Any kind not listed falls to the license branch, so value is
     * then cast to ApiPlayerLicenseData.
     */
    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                // Kind 2 passes the error to the presenter's handler with false and no extra
                // arguments.
                val error = value as Throwable
                (target as AccountPresenter).errorHandler.handleError(error, false, null, null)
            }

            8 -> {
                // Kind 8 emits the new client on the factory's subject, so its subscribers receive
                // it.
                val event = value as OkHttpClient
                (target as NetworkClientFactory).resultSubject.onNext(event)
            }

            10 -> {
                val error = value as Throwable
                // Kind 10 logs the error first. It then builds error-specific parameters, looks up
                // a message with them and shows it in a snackbar. The presenter's view must be a
                // NavigationHandler.
                val viewModel = target as registration.RegistrationFormPresenter
                viewModel.analytics.logRegistrationError(error)
                val view = viewModel.view()
                val params = viewModel.errorParams(error)
                val message = viewModel.errorMessages.getErrorMessage(error, params)
                (view as NavigationHandler).showError(SnackbarInfo(message = message))
            }

            14 -> {
                // Kind 14 republishes the unread count on the inbox presenter's subject.
                val count = value as Int
                (target as UserInboxPresenter).unreadCountSubject.onNext(count)
            }

            17 -> {
                val state = value as OptionsState
                // first throws NoSuchElementException when no option is selected. Otherwise the
                // first selected option is emitted with the value 1.
                val selected = state.options.first { it.isSelected }
                (target as OptionsPresenter).actions.emit(OptionSelectedAction(selected, 1))
            }

            else -> {
                // Default consumer branch: caches a player license against the cache's current
                // user id.
                val license = value as ApiPlayerLicenseData
                val cache = target as LicenseCache
                // The license is cached only while a user id is set. Otherwise it is dropped
                // and the existing cache is kept.
                if (!cache.userId.isNullOrBlank()) {
                    // The blank check just above is what makes the non-null assertion hold.
                    cache.cachedLicense = Pair(cache.userId!!, license)
                }
            }
        }
    }

    /**
     * Dispatches mapping functions. The else branch handles SyncRequest, so any kind not listed
     * casts value to that type.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            // The casino sync's step for each casino config: the games REST manager takes it, then the free-to-play
            // client (the sync casino.mapping.ProviderInvoker names).
            29 -> io.reactivex.rxjava3.core.Completable.fromAction {
                (target as casino.mapping.CasinoSyncViewModel).gamesWebRestManager.gamesWebRestManager
                    .updateConfig(value as app.casino.config.CasinoApiConfig)
            }.andThen((target as casino.mapping.CasinoSyncViewModel).freeToPlayRestManager.updateIfChanged(value))

            6 -> {
                // Kind 6 wraps value in an Observable and adds observeOn only when the current
                // thread doesn't already belong to the target scheduler. Example: on thread
                // "RxCachedThreadScheduler-1" with Schedulers.io() as target, the plain
                // just(value) is returned. On "main" with any other scheduler, observeOn is added.
                val threadName = Thread.currentThread().name
                val just = Observable.just(value)
                val scheduler = target as Scheduler
                // Skip the scheduler switch when already running on a thread of that scheduler.
                val onIoThread = (threadName!!.startsWith("OkHttp") || threadName.startsWith("RxCachedThreadScheduler")) &&
                    scheduler == Schedulers.io()
                val onMainThread = threadName.startsWith("main") && scheduler == MainSchedulers.mainThread()
                if (onIoThread || onMainThread) just else just.observeOn(scheduler)
            }

            7 -> {
                // Kind 7 converts a result holding inbox list items into a result of
                // UserInboxMessage. Loading stays loading, a failure with no error becomes
                // UnknownError, and success with null data becomes an empty list.
                val result = value as DataResult<*>
                val state = result.state
                if (state is Loading) {
                    DataResult<List<UserInboxMessage>>(Loading())
                } else if (state is Failure) {
                    DataResult<List<UserInboxMessage>>(Failure(result.errorOrNull() ?: UnknownError()))
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val messages = (result.dataOrNull() as List<InboxMessageListItem>?)?.map { item ->
                        val message = item.message
                        // The timestamp is in seconds and is multiplied by 1000 for DateTime
                        // milliseconds, so 5 becomes 5000. The CTA label and browser URL come from
                        // the message data map, and missing keys give null.
                        UserInboxMessage(
                            id = item.message.id,
                            title = item.message.title,
                            body = message.text,
                            imageUrl = message.icon,
                            deepLink = message.deeplink,
                            date = item.createTimestamp?.let { DateTime(it.toLong() * 1000) },
                            ctaLabel = item.message.data["buttontext"],
                            browserUrl = item.message.data["terms"],
                            isOpened = item.isOpened,
                        )
                    } ?: emptyList()
                    DataResult<List<UserInboxMessage>>(Success(messages))
                }
            }

            12 -> {
                // Kind 12 reports items whose value differs from the fragment's last snapshot.
                // Example: with last {a=X} and new {a=X, b=Y}, only Y is reported. Keys that were
                // removed are never reported.
                val state = value as ItemsState
                val fragment = target as BaseRxFragment<*, *>
                // Collect items that differ from the previously seen state.
                val changedPrimary = ArrayList<StateItem>()
                for (entry in state.primaryItems.entries) {
                    val key = entry.key as String
                    val item = entry.value as StateItem
                    if (fragment.lastPrimaryItems[key] != item) {
                        changedPrimary.add(item)
                    }
                }
                val changedSecondary = ArrayList<StateItem>()
                val secondaryItems = state.secondaryItems
                for (entry in secondaryItems.entries) {
                    val key = entry.key as String
                    val item = entry.value as StateItem
                    if (fragment.lastSecondaryItems[key] != item) {
                        changedSecondary.add(item)
                    }
                }
                // The snapshots are replaced only after both comparisons. Doing it earlier would
                // make every item compare equal, so nothing would be reported.
                fragment.lastPrimaryItems.clear()
                fragment.lastPrimaryItems.putAll(state.primaryItems)
                fragment.lastSecondaryItems.clear()
                fragment.lastSecondaryItems.putAll(secondaryItems)
                val (primaryChanges, secondaryChanges) = Pair(changedPrimary, changedSecondary)
                // The result holds the changed primary items, the changed secondary items and the
                // full new state.
                Triple(primaryChanges, secondaryChanges, state)
            }

            13 -> {
                // Kind 13 pairs the settings items with a flag that is true when notifications are
                // turned off for the app at system level.
                val data = value as SettingsData
                val items = data.items
                val contextProvider = target as NotificationSettingsStore
                val notificationsDisabled =
                    !NotificationManagerCompat.from(contextProvider.context).areNotificationsEnabled()
                NotificationSettingsModel(items, notificationsDisabled)
            }

            15 -> {
                // Kind 15 hands the raw remote message list to the mapper.
                @Suppress("UNCHECKED_CAST")
                (target as RemoteMessageMapper).toDomainMessages(value as List<ApiRemoteMessage>)
            }

            // The account config only has to be of that type. Its contents are not used.
            16 -> {
                value as UserFeatureAccountConfig
                (target as DepositTypeObserver).userManager.getSessionStatus()
            }

            18 -> {
                // Kind 18 builds a VerificationSession. checkNotNull throws IllegalStateException
                // when the verification has no id.
                val (verification, config) = @Suppress("UNCHECKED_CAST") (value as Pair<ApiUserVerification, RemoteConfig>)
                val providerKey = config.kycProviderKey
                val verificationId = checkNotNull(verification.verificationId)
                val metadata = verification.details?.metadata?.values
                // Only non-blank fields are copied, under hyphenated keys. Null details or fields
                // give null, and all-blank fields give an empty map.
                val personalData = verification.details?.extractedFields?.let { fields ->
                    val firstName = fields["First name"]
                    val lastName = fields["Last name"]
                    val dateOfBirth = fields["Date of birth"]
                    val data = HashMap<String, String>()
                    if (!firstName.isNullOrBlank()) {
                        data["first-name"] = firstName
                    }
                    if (!lastName.isNullOrBlank()) {
                        data["last-name"] = lastName
                    }
                    if (!dateOfBirth.isNullOrBlank()) {
                        data["date-of-birth"] = dateOfBirth
                    }
                    data
                }
                // The country code is the last hyphen-separated part of the language tag: "en-GB"
                // gives "GB". A tag with no hyphen, such as "en", is returned whole.
                val countryCode = config.languageTag?.split("-")?.last()
                VerificationSession(providerKey, config.kycWorkflowId, verificationId, metadata, personalData, countryCode)
            }

            25 -> {
                // Kind 25 derives the form UI state from eligibility, foreigner status, mapped
                // fields, checkboxes and loading. The fourth and fifth flags split eligible users
                // by foreigner status, so at most one of them is true. The last two flags are
                // loading and its negation.
                val input = value as TelvaRoFormDataWrapper
                val mapper = target as KycFormStrings
                val config = input.config
                val isEligible = CommonUtils.isKycRequired(input.user, config)
                val user = input.user
                val isForeigner = CommonUtils.isForeigner(user, config)
                val fieldValues = mapper.mapFields(input.inputValidationsState)
                val formState = input.state
                val checkboxValues = KycFormStrings.mapCheckboxes(formState)
                val isFormValid = KycFormStrings.isFormValid(user, config, fieldValues, checkboxValues)
                val isLoading = formState.isLoading
                TelvaRoFormUiState(
                    !isEligible,
                    isEligible,
                    isEligible,
                    isEligible && isForeigner,
                    isEligible && !isForeigner,
                    isEligible,
                    isEligible,
                    fieldValues,
                    checkboxValues,
                    isFormValid,
                    isLoading,
                    !isLoading,
                )
            }

            else -> {
                // Default mapping branch: the profile sync always runs. Step 0 is added only when
                // settings are enabled and the token is non-blank, and step 1 only when the email
                // is non-blank. listOfNotNull drops any null entries.
                val request = value as SyncRequest
                val coordinator = target as SyncCoordinator
                val tasks = listOfNotNull(
                    coordinator.profileSync.sync(request),
                    TaskUtils.taskIf(request.settings.enabled && request.token.isNotBlank(), SyncStep(coordinator, request, 0)),
                    TaskUtils.taskIf(request.email.isNotBlank(), SyncStep(coordinator, request, 1)),
                ).toTypedArray()
                // The tasks are copied into an array typed as TaskSource for ConcatTasks, keeping
                // their order.
                val sources: Array<out TaskSource> = tasks.copyOf()
                Objects.requireNonNull(sources, "sources is null")
                ConcatTasks(sources, 1)
            }
        }
    }

    /**
     * Ignores kind. The target must be a UCropActivity.
     */
    override fun onScrollEnd() {
        (target as UCropActivity).mGestureCropImageView.setImageToWrapCropBounds(true)
    }

    /**
     * Returns the target itself, so it must have been built holding a Config.
     */
    override fun getConfig(): Config {
        return target as Config
    }

    /**
     * Reports the name of the StringListAttribute held as target.
     */
    override fun getName(): String {
        return (target as StringListAttribute).name
    }

    /**
     * Stores the completer on the chained future once. A second call fails checkState with
     * IllegalStateException. The returned string is the resolver's debugging tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val future = target as ChainedFuture
        Preconditions.checkState(future.completer == null, "The result can only set once!")
        future.completer = completer
        return "ListFuture[$this]"
    }

    /**
     * The scale step is delta times (maxScale − minScale) / 15000, added to the current scale.
     * Example: max 10, min 1 and delta 1500 give a step of 0.9. A positive delta passes the
     * absolute scale to i. Zero or a negative delta takes the else path.
     */
    override fun onScroll(delta: Float) {
        val activity = target as UCropActivity
        if (delta > 0f) {
            val cropView = activity.mGestureCropImageView
            val currentScale = cropView.currentScale
            val scale = (activity.mGestureCropImageView.maxScale - activity.mGestureCropImageView.minScale) / 15000.0f * delta + currentScale
            val cropRect = cropView.mCropRect
            cropView.i(scale, cropRect.centerX(), cropRect.centerY())
        } else {
            val cropView = activity.mGestureCropImageView
            val currentScale = cropView.currentScale
            // Example: current 2, min 1 and delta −1500 give 1.1, which passes the check, so h
            // gets the ratio 0.55. A delta of 0 gives the ratio 1.
            val scale = (activity.mGestureCropImageView.maxScale - activity.mGestureCropImageView.minScale) / 15000.0f * delta + currentScale
            val cropRect = cropView.mCropRect
            val centerX = cropRect.centerX()
            val centerY = cropRect.centerY()
            if (scale >= cropView.minScale) {
                cropView.h(scale / cropView.currentScale, centerX, centerY)
            }
        }
    }

    /**
     * Ignores both arguments and recomputes from every visible checkbox. Does nothing while the
     * binding is null.
     */
    override fun onCheckedChanged(checkbox: NorriviaCheckbox, checked: Boolean) {
        val view = target as PrivacySettingsView
        val binding = view.binding as FragmentPrivacySettingsBinding?
        if (binding != null) {
            // The select-all checkbox follows whether any single checkbox is selected.
            val anySelected = view.visibleCheckboxes?.any { it.isSelected } == true
            binding.checkboxMarketing.setChecked(anySelected)
            val presenter = view.getPresenter()
            val checkboxes = view.visibleCheckboxes
            // A null checkbox list counts as not-none, so the presenter's save-button update runs
            // instead of disabling the button.
            val noneSelected = checkboxes != null && checkboxes.none { it.isSelected }
            if (noneSelected) {
                ((presenter.view as PrivacySettingsView).binding as FragmentPrivacySettingsBinding?)?.saveButton?.isEnabled = false
            } else {
                val settingsView = presenter.view as PrivacySettingsView
                settingsView.getPresenter().updateSaveButton(settingsView.getSelectedContactPreferences())
            }
        }
    }

    override fun process(thisRef: Any?, value: Any?): Any? {
        // Maps a string to its index, lets the index delegate process it with the offset added,
        // then maps the result back. Example: with values [a,b,c], offset 1 and input "b", the
        // delegate gets 2. If it returns 3, the result is "c". An unknown string passes −1 plus
        // the offset.
        val newValue = value as String
        val attribute = target as StringListAttribute
        val handler = attribute.indexAttribute.delegate
        val values = attribute.values
        val index = values.indexOf(newValue)
        val indexAttribute = attribute.indexAttribute
        val result = handler.process(thisRef, index + indexAttribute.offset) as Int?
        return if (result != null) values[result - indexAttribute.offset] as String else null
    }

    override fun onScrollStart() {
        (target as UCropActivity).mGestureCropImageView.f()
    }

    /**
     * Used with kind 28, whose constructor supplies the StateHolder.
     */
    fun target(): StateHolder<*> {
        return target as StateHolder<*>
    }

    /**
     * True for any non-empty string, including one made only of spaces.
     */
    override fun test(value: Any): Boolean {
        return value as String != ""
    }

    /**
     * Returns the cached file for the key, trying the JSON, ZIP and GZIP names in turn, or null if none exists.
     */
    fun findCachedFile(cacheKey: String): File? {
        // Only final names are checked (temp false), in the order JSON, ZIP, GZIP, so a partly
        // written temp file is never returned.
        val jsonFile = File(cacheDirectory(), cacheFileName(cacheKey, FileExtension.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(cacheDirectory(), cacheFileName(cacheKey, FileExtension.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(cacheDirectory(), cacheFileName(cacheKey, FileExtension.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    /**
     * Returns the directory where the network cache of Lottie files is saved, creating it if needed.
     */
    fun cacheDirectory(): File {
        // A plain file at the cache path is deleted so the directory can be made there. The result
        // of mkdirs is not checked.
        val provider = target as Context
        val file = File(provider.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Stores the formatted value in the owner's attribute map under the attribute name. The target
     * must come from the AttributeFormatter constructor.
     */
    fun setValue(thisRef: AttributeOwner, attributeName: String, value: Any?) {
        (thisRef as AttributeMap).attributes.put(attributeName, (target as AttributeFormatter).format(value, attributeName))
    }

    /**
     * Writes the stream to a temporary cache file and returns that file. The stream is closed afterwards.
     */
    @Throws(IOException::class)
    fun writeToCache(key: String, inputStream: InputStream, extension: FileExtension): File {
        // Uses the temp name, which findCachedFile never looks at.
        val tempFileName = cacheFileName(key, extension, true)
        val file = File(cacheDirectory(), tempFileName)
        try {
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                // Copies in 1 KB chunks until read returns −1 at end of stream.
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        } finally {
            // The input is closed even when writing fails. The output is closed by use.
            inputStream.close()
        }
        return file
    }

    override fun apply(first: Any, second: Any): Any {
        // Combines the session and biometric status into SecuritySettings. The third value is
        // whether a document number is present. The fourth reads the target's country config only
        // when the user is logged in, because && stops early.
        val user = first as UserSession
        val biometricsData = second as BiometricStatus
        return SecuritySettings(
            user.accountId,
            BiometricSettings(biometricsData.isEnabled, biometricsData.isSupported),
            user.details?.documentNumber != null,
            user.isLoggedIn && (target as UserStateProvider).countryConfig.countryType.isNapoleon(),
        )
    }

    companion object {

        private const val PREFIX: String = "lottie_cache_"

        /**
         * The limit covers the cleaned key plus the suffix, but not the prefix.
         */
        private const val FILE_PATH_LIMIT: Int = 242

        @JvmStatic
        fun cacheFileName(cacheKey: String, extension: FileExtension, temp: Boolean): String {
            // Temp files get the extension's temp form, so they never match the names
            // findCachedFile builds.
            val suffix = if (temp) extension.tempExtension() else extension.extension
            // Every non-word character is removed, so "a/b.json" becomes "abjson".
            var cleanedKey = cacheKey.replace("\\W+".toRegex(), "")
            // Example: a 5-character suffix leaves 237 characters. A longer key is replaced by 32
            // hex characters.
            val maxLength = FILE_PATH_LIMIT - suffix.length
            if (cleanedKey.length > maxLength) {
                // Names over the limit are replaced by their MD5 hash.
                val messageDigest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the name is truncated instead.
                    cleanedKey = cleanedKey.substring(0, maxLength)
                    return PREFIX + cleanedKey + suffix
                }
                val bytes = messageDigest.digest(cleanedKey.toByteArray())
                val builder = StringBuilder()
                for (b in bytes) {
                    // Each of the 16 digest bytes becomes two lowercase hex digits. Formatter
                    // treats negative bytes as unsigned, so the result is always 32 characters.
                    builder.append(String.format("%02x", b))
                }
                cleanedKey = builder.toString()
            }
            return PREFIX + cleanedKey + suffix
        }
    }
}
