/*
 * Maps each variant number to one single-argument function: predicates on a view or a
 * notifications element, state updates that return a copy of a registration or deposit state with
 * one flag or step changed, and two routines that fill a Koin module with definitions. The variant
 * is fixed at construction, and invoke casts its argument to the type its branch expects, so a
 * value of the wrong type fails the cast. The two module branches call Koin's internal Module
 * members (indexPrimaryType, prepareForCreationAtStart, _createdAtStart), which the file-level
 * suppression and the opt-in on invoke let compile. State branches return the new state and module
 * branches return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.handlers

import app.koin.p
import app.koin.x
import android.view.View
import android.widget.TextView
import app.coroutines.continuations.ContinuationMonitor
import app.coroutines.continuations.ContinuationRegistry
import app.coroutines.continuations.ContinuationScheduler
import app.coroutines.continuations.ContinuationTracker
import org.koin.core.module.Module as ScopeModule
import app.gson.GsonProvider
import app.remoteconfig.api.RemoteConfigFetcher
import app.remoteconfig.RemoteConfigConfigProvider
import app.remoteconfig.source.AssetSource
import app.remoteconfig.source.FileSource
import app.remoteconfig.task.RemoteConfigRepository
import app.coroutines.internal.BaseUrlProvider
import com.norrivia.user.feature.money.deposit.model.DepositState
import com.norrivia.user.feature.notification.model.NotificationsHubPageType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import configmapping.RemoteConfigMapper
import configmapping.RemoteConfigValidator
import configapi.RemoteConfigRepositoryApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition as DefinitionOptions
import org.koin.core.instance.SingleInstanceFactory as FactoryDefinitionWrapper
import org.koin.core.instance.FactoryInstanceFactory as FactoryInstance
import kotlin.reflect.KClass
import modules.DefinitionFactory
import notifications3.NotificationsHubElement
import org.bouncycastle.crypto.engines.a_2
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.binds
import remoteconfig.ObserveRemoteConfigRxUseCase
import remoteconfig.RemoteConfigAccessor
import remoteconfig.RemoteConfigDependencies

/**
 * variant selects the branch in invoke and never changes after construction, so one instance
 * always applies the same function; any value outside 0 to 28 takes the last branch and treats its
 * input as a DepositState.
 */
class ReducerFunction(@JvmField val variant: Int) : Function1<Any?, Any?> {
    /**
     * The opt-in is needed because the module branches call Koin members marked as internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(value: Any?): Any? {
        // Each branch casts its argument with as, so a null or a value of another type throws
        // instead of returning, and no branch returns null.
        when (variant) {
            0 -> {
                // Variant 0 is a predicate that returns true only when the view is a TextView or a
                // subclass of it, such as a Button or an EditText.
                val text = value as View
                return text is TextView
            }

            // Variants 1 and 2 form a set and clear pair for isIdentityProviderLoading; each is a
            // copy call that names only that field.
            1 -> {
                val data = value as RegistrationState
                return data.copy(isIdentityProviderLoading = true)
            }

            2 -> {
                val state = value as RegistrationState
                return state.copy(isIdentityProviderLoading = false)
            }

            // Variant 3 toggles from the value it reads: true gives a copy with false and false
            // gives true, so applying it twice returns the starting value.
            3 -> {
                val data = value as RegistrationState
                return data.copy(isManualEntryCollapsed = !data.isManualEntryCollapsed)
            }

            // Variants 4, 8, 9, 14 and 15 all set isLoading to true, and 5, 10, 11, 16 and 17 all
            // set it to false; these branches differ only by their number.
            4 -> {
                val data = value as RegistrationState
                return data.copy(isLoading = true)
            }

            5 -> {
                val state = value as RegistrationState
                return state.copy(isLoading = false)
            }

            // Variants 6, 12 and 18 set the step, 6 to SUCCESS and 12 and 18 to SECOND, whatever
            // the current stepType is.
            6 -> {
                val state = value as RegistrationState
                return state.copy(stepType = RegistrationStepType.SUCCESS)
            }

            7 -> {
                // Registers the singleton definitions of this module
                val moduleDefinition = value as ScopeModule
                // Each definition below follows the same sequence: build a BeanDefinition in the
                // root scope with no qualifier and no secondary types, wrap it in a
                // single-instance factory, index it by its primary type, then queue it for eager
                // creation if the module is created at start. DefinitionFactory(2, n) is passed as
                // the definition argument, with n running from 0 to 6 across the seven types here.
                val beanDefinition = DefinitionFactory(2, 0)
                // Every definition in both module branches uses the root scope qualifier, so these
                // instances resolve from the root scope and not from a child scope.
                val qualifier1 = ScopeRegistry.rootScopeQualifier
                val kind1 = Kind.Singleton
                // An empty secondary-type list means each type is found only by its own class,
                // with no extra interface bindings.
                val EMPTY: List<KClass<*>> = emptyList()
                val beanDefinition1 = BeanDefinition(
                    qualifier1,
                    FileSource::class,
                    null,
                    beanDefinition,
                    kind1,
                    EMPTY
                )
                // SingleInstanceFactory builds the instance on the first request and returns that
                // same instance on every later one.
                val instance1 = FactoryDefinitionWrapper(beanDefinition1)
                // indexPrimaryType records the factory in the module under a key built from the
                // type, qualifier and scope; the module holds nothing for that type until this
                // call.
                moduleDefinition.indexPrimaryType(instance1)
                // The flag is read once and then reused for all seven singletons in this branch.
                val createdAtStart = moduleDefinition._createdAtStart
                // prepareForCreationAtStart adds the factory to the module's eager set, so Koin
                // builds it when the module loads instead of on first lookup.
                if (createdAtStart) moduleDefinition.prepareForCreationAtStart(instance1)
                DefinitionOptions(moduleDefinition, instance1)
                val beanDefinition2 = DefinitionFactory(2, 1)
                val clazz1 = ContinuationTracker::class
                val beanDefinition3 = BeanDefinition(
                    qualifier1,
                    clazz1,
                    null,
                    beanDefinition2,
                    kind1,
                    EMPTY
                )
                val instance2 = FactoryDefinitionWrapper(beanDefinition3)
                moduleDefinition.indexPrimaryType(instance2)
                if (createdAtStart) moduleDefinition.prepareForCreationAtStart(instance2)
                DefinitionOptions(moduleDefinition, instance2)
                val beanDefinition4 = DefinitionFactory(2, 2)
                val qualifier2 = ContinuationRegistry::class
                val beanDefinition5 =
                    BeanDefinition(qualifier1, qualifier2, null, beanDefinition4, kind1, EMPTY)
                val instance3 = FactoryDefinitionWrapper(beanDefinition5)
                moduleDefinition.indexPrimaryType(instance3)
                if (createdAtStart) moduleDefinition.prepareForCreationAtStart(instance3)
                DefinitionOptions(moduleDefinition, instance3)
                val beanDefinition6 = DefinitionFactory(2, 3)
                val qualifier3 = ContinuationScheduler::class
                val beanDefinition7 =
                    BeanDefinition(qualifier1, qualifier3, null, beanDefinition6, kind1, EMPTY)
                val instance4 = FactoryDefinitionWrapper(beanDefinition7)
                moduleDefinition.indexPrimaryType(instance4)
                if (createdAtStart) moduleDefinition.prepareForCreationAtStart(instance4)
                DefinitionOptions(moduleDefinition, instance4)
                val beanDefinition8 = DefinitionFactory(2, 4)
                val qualifier4 = RemoteConfigConfigProvider::class
                val beanDefinition9 =
                    BeanDefinition(qualifier1, qualifier4, null, beanDefinition8, kind1, EMPTY)
                val instance5 = FactoryDefinitionWrapper(beanDefinition9)
                moduleDefinition.indexPrimaryType(instance5)
                if (createdAtStart) moduleDefinition.prepareForCreationAtStart(instance5)
                DefinitionOptions(moduleDefinition, instance5)
                val beanDefinition10 = DefinitionFactory(2, 5)
                val qualifier5 = AssetSource::class
                val beanDefinition11 =
                    BeanDefinition(qualifier1, qualifier5, null, beanDefinition10, kind1, EMPTY)
                val instance6 = FactoryDefinitionWrapper(beanDefinition11)
                moduleDefinition.indexPrimaryType(instance6)
                if (createdAtStart) moduleDefinition.prepareForCreationAtStart(instance6)
                DefinitionOptions(moduleDefinition, instance6)
                val beanDefinition12 = DefinitionFactory(2, 6)
                val qualifier6 = ContinuationMonitor::class
                val beanDefinition13 =
                   BeanDefinition(qualifier1, qualifier6, null, beanDefinition12, kind1, EMPTY)
                val instance7 = FactoryDefinitionWrapper(beanDefinition13)
                moduleDefinition.indexPrimaryType(instance7)
                if (createdAtStart) moduleDefinition.prepareForCreationAtStart(instance7)
                DefinitionOptions(moduleDefinition, instance7)
                // Returns Unit because the effect lies in the module's registrations, not in a
                // value.
                return Unit
            }

            8 -> {
                val result = value as RegistrationState
                return result.copy(isLoading = true)
            }

            9 -> {
                val state = value as RegistrationState
                return state.copy(isLoading = true)
            }
            10 -> {
                val state = value as RegistrationState
                return state.copy(isLoading = false)
            }
            11 -> {
                val state = value as RegistrationState
                return state.copy(isLoading = false)
            }
            12 -> {
                val state = value as RegistrationState
                return state.copy(stepType = RegistrationStepType.SECOND)
            }
            13 -> {
                // Variant 13 is a predicate that is true only for elements whose pageType is
                // SOCIAL_INBOX; any other page type yields false.
                val element = value as NotificationsHubElement
                return element.pageType == NotificationsHubPageType.SOCIAL_INBOX
            }

            14 -> {
                val state = value as RegistrationState
                return state.copy(isLoading = true)
            }

            15 -> {
                val viewState = value as RegistrationState
                return viewState.copy(isLoading = true)
            }

            16 -> {
                val registrationState = value as RegistrationState
                return registrationState.copy(isLoading = false)
            }

            17 -> {
                val state = value as RegistrationState
                return state.copy(isLoading = false)
            }

            18 -> {
                val registrationState = value as RegistrationState
                return registrationState.copy(stepType = RegistrationStepType.SECOND)
            }

            19 -> {
                // Registers the singletons, binds the repository to its source type and adds the factories
                val beanDefinition = value as ScopeModule
                // DefinitionFactory arguments 10 to 15 go to the six singletons and 7 to 9 go to
                // the three factories further down, so the numbers do not follow the order of
                // registration.
                val beanDefinition2 = DefinitionFactory(2, 10)
                val qualifier1 = ScopeRegistry.rootScopeQualifier
                val filter1 = Kind.Singleton
                val EMPTY: List<KClass<*>> = emptyList()
                val beanDefinition3 = BeanDefinition(
                    qualifier1,
                    BaseUrlProvider::class,
                    null,
                    beanDefinition2,
                    filter1,
                    EMPTY
                )
                val instance1 = FactoryDefinitionWrapper(beanDefinition3)
                beanDefinition.indexPrimaryType(instance1)
                // As in variant 7, the flag is read once; only the six singletons consult it,
                // because the factories below are never queued for eager creation.
                val createdAtStart = beanDefinition._createdAtStart
                if (createdAtStart) beanDefinition.prepareForCreationAtStart(instance1)
                DefinitionOptions(beanDefinition, instance1)
                val beanDefinition4 = DefinitionFactory(2, 11)
                val qualifier4 = RemoteConfigFetcher::class
                val beanDefinition5 =
                    BeanDefinition(qualifier1, qualifier4, null, beanDefinition4, filter1, EMPTY)
                val instance2 = FactoryDefinitionWrapper(beanDefinition5)
                beanDefinition.indexPrimaryType(instance2)
                if (createdAtStart) beanDefinition.prepareForCreationAtStart(instance2)
                DefinitionOptions(beanDefinition, instance2)
                val beanDefinition6 = DefinitionFactory(2, 12)
                val qualifier5 = GsonProvider::class
                val beanDefinition7 =
                    BeanDefinition(qualifier1, qualifier5, null, beanDefinition6, filter1, EMPTY)
                val instance3 = FactoryDefinitionWrapper(beanDefinition7)
                beanDefinition.indexPrimaryType(instance3)
                if (createdAtStart) beanDefinition.prepareForCreationAtStart(instance3)
                DefinitionOptions(beanDefinition, instance3)
                val beanDefinition8 = DefinitionFactory(2, 13)
                val qualifier6 = RemoteConfigMapper::class
                val beanDefinition9 =
                    BeanDefinition(qualifier1, qualifier6, null, beanDefinition8, filter1, EMPTY)
                val instance4 = FactoryDefinitionWrapper(beanDefinition9)
                beanDefinition.indexPrimaryType(instance4)
                if (createdAtStart) beanDefinition.prepareForCreationAtStart(instance4)
                DefinitionOptions(beanDefinition, instance4)
                val beanDefinition10 = DefinitionFactory(2, 14)
                val qualifier7 = RemoteConfigValidator::class
                val beanDefinition11 =
                    BeanDefinition(qualifier1, qualifier7, null, beanDefinition10, filter1, EMPTY)
                val instance5 = FactoryDefinitionWrapper(beanDefinition11)
                beanDefinition.indexPrimaryType(instance5)
                if (createdAtStart) beanDefinition.prepareForCreationAtStart(instance5)
                DefinitionOptions(beanDefinition, instance5)
                val beanDefinition12 = DefinitionFactory(2, 15)
                val qualifier8 = RemoteConfigRepository::class
                val beanDefinition13 =
                    BeanDefinition(qualifier1, qualifier8, null, beanDefinition12, filter1, EMPTY)
                val instance6 = FactoryDefinitionWrapper(beanDefinition13)
                beanDefinition.indexPrimaryType(instance6)
                if (createdAtStart) beanDefinition.prepareForCreationAtStart(instance6)
                // The repository gets its options through a_2.p rather than DefinitionOptions.
                // RemoteConfigRepositoryApi is then bound to that same definition.
                a_2.p(beanDefinition, instance6, "<this>").binds(arrayOf(RemoteConfigRepositoryApi::class))
                // From here on the kind is Factory and the wrapper is FactoryInstanceFactory,
                // which builds a new instance on every request, so RemoteConfigAccessor,
                // RemoteConfigDependencies and ObserveRemoteConfigRxUseCase instances are not
                // shared between callers.
                val beanDefinition14 = DefinitionFactory(2, 7)
                val kind2 = Kind.Factory
                val qualifier9 = RemoteConfigAccessor::class
                val beanDefinition15 =
                    BeanDefinition(qualifier1, qualifier9, null, beanDefinition14, kind2, EMPTY)
                val instance7 = FactoryInstance(beanDefinition15)
                beanDefinition.indexPrimaryType(instance7)
                DefinitionOptions(beanDefinition, instance7)
                val beanDefinition16 = DefinitionFactory(2, 8)
                val clazz3 = RemoteConfigDependencies::class
                val beanDefinition17 =
                    BeanDefinition(qualifier1, clazz3, null, beanDefinition16, kind2, EMPTY)
                val instance8 = FactoryInstance(beanDefinition17)
                beanDefinition.indexPrimaryType(instance8)
                DefinitionOptions(beanDefinition, instance8)
                val beanDefinition18 = DefinitionFactory(2, 9)
                val qualifier10 = ObserveRemoteConfigRxUseCase::class
                val beanDefinition19 =
                    BeanDefinition(qualifier1, qualifier10, null, beanDefinition18, kind2, EMPTY)
                // Unlike the two factories before it, this one does not go through
                // indexPrimaryType or DefinitionOptions here; instead it is passed to a_2.x
                // together with the module, each of them given twice.
                val instance9 = FactoryInstance(beanDefinition19)
                a_2.x(beanDefinition, instance9, beanDefinition, instance9, "<this>")
                return Unit
            }

            // Variants 20 to 28 and the fallback all work on DepositState: 23, 24 and 26 set
            // isLoading to true, and every other one sets it to false.
            20 -> {
                val state = value as DepositState
                return state.copy(isLoading = false)
            }

            21 -> {
                val state = value as DepositState
                return state.copy(isLoading = false)
            }

            22 -> {
                val data = value as DepositState
                return data.copy(isLoading = false)
            }

            23 -> {
                val data = value as DepositState
                return data.copy(isLoading = true)
            }

            24 -> {
                val data = value as DepositState
                return data.copy(isLoading = true)
            }

            25 -> {
                val state = value as DepositState
                return state.copy(isLoading = false)
            }

            26 -> {
                val state = value as DepositState
                return state.copy(isLoading = true)
            }

            27 -> {
                val registrationState = value as DepositState
                return registrationState.copy(isLoading = false)
            }

            28 -> {
                val result = value as DepositState
                return result.copy(isLoading = false)
            }
            else -> {
                // Any variant not matched above, including negative numbers, lands here and clears
                // isLoading on a DepositState.
                val state = value as DepositState
                return state.copy(isLoading = false)
            }
        }
    }
}
