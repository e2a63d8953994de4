/*
 * Six-variant suspend lambda that runs one short, non-suspending action on a captured payload.
 * invoke builds a fresh instance of the same variant from the stored payload and runs
 * invokeSuspend at once; variant 3 instead takes its payload from invoke's second argument.
 * Variant 0 updates the view model's reopen state, variant 1 cancels a Job, variant 2 only
 * null-checks a feature flag request, variant 3 builds a MigrationBanner from an account config,
 * variant 4 cancels the OkHttp call behind an SSE response, and any other variant sends REPLACE to
 * a GameDetailsViewModel.
 */
package syvodor;

import kotlin.ResultKt;

import api.featureflag.ApiFeatureFlagRequest;

import app.featureflags3.UserFeatureAccountConfig;
import app.koin.ModuleSetupLambda;
import app.navigation4.TransitionEvent;

import banner.MigrationBanner;

import coroutine.context.Continuation;

import eventstream.SseResponse;

import gamedetails.viewmodel.GameDetailsViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Job;

import okhttp3.Call;

import coroutine.SuspendLambda;

import kotlin.jvm.functions.Function3;

import app.di.StringUtils;

import state.StateHolder;

public final class SyvoDorSuspendLambda extends SuspendLambda implements Function3 {
    public final int variant;
    /**
     * The captured object, whose type depends on variant; for variant 3 it is set from invoke's
     * second argument rather than through the constructor.
     */
    public Object payload;

    // Only the config-mapping variant is created through this constructor.
    public SyvoDorSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
        this.variant = 3;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                return new SyvoDorSuspendLambda((SyvoDorViewModel) this.payload, (Continuation) third, 0).invokeSuspend(unit);
            case 1:
                return new SyvoDorSuspendLambda((Job) this.payload, (Continuation) third, 1).invokeSuspend(unit);
            case 2:
                return new SyvoDorSuspendLambda((ApiFeatureFlagRequest) this.payload, (Continuation) third, 2).invokeSuspend(unit);
            case 3:
                SyvoDorSuspendLambda syvoDorSuspendLambda = new SyvoDorSuspendLambda(3, (Continuation) third);
                syvoDorSuspendLambda.payload = (UserFeatureAccountConfig) second;
                return syvoDorSuspendLambda.invokeSuspend(unit);
            case 4:
                return new SyvoDorSuspendLambda((SseResponse) this.payload, (Continuation) third, 4).invokeSuspend(unit);
            default:
                // Any variant other than 0 to 4 lands here and becomes variant 5.
                return new SyvoDorSuspendLambda((GameDetailsViewModel) this.payload, (Continuation) third, 5).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((StateHolder) ((SyvoDorViewModel) this.payload).getReopenState()).update(new ModuleSetupLambda(17));
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((Job) this.payload).cancel(null);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((ApiFeatureFlagRequest) this.payload).getClass();
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                UserFeatureAccountConfig userFeatureAccountConfig = (UserFeatureAccountConfig) this.payload;
                // The static image base URL is normalized before the fixed banner image path is
                // joined to it; migrationHubUrl goes into the banner unchanged.
                return new MigrationBanner(StringUtils.joinUrl(StringUtils.normalizeBaseUrl(userFeatureAccountConfig.staticImageUrl), "banner/napoleon_account_migration_success.png"), userFeatureAccountConfig.migrationHubUrl);
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                ((Call) ((SseResponse) this.payload).getCall()).cancel();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                TransitionEvent transitionEvent = TransitionEvent.REPLACE;
                ((GameDetailsViewModel) this.payload).handleTransition(transitionEvent);
                return Unit.INSTANCE;
        }
    }

    /**
     * invoke uses this constructor for every variant except 3; the arity is fixed at 3.
     */
    public SyvoDorSuspendLambda(Object payload, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.payload = payload;
    }
}
