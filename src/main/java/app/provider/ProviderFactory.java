package app.provider;

import android.content.Context;

import java.util.concurrent.Executor;

import factory.Factory;

import guard.ExecutionGuard;

import javax.inject.Provider;

import settings.ConfigProvider;

import storage.EventStorage;

import timing.Clock;
import timing.ClockProviders;

import work.BrowserConfig;
import work.WorkConfig;
import work.WorkPlanner;

/**
 * Dagger-style Factory whose constructor fixes index and thereby which object get() builds. The
 * four provider fields change meaning with the mode. Index 0 builds a WorkPlanner from a context,
 * event storage and work config. Index 1 builds a BrowserConfig from an executor, storage, a
 * planner and an execution guard. An index-0 factory can be passed as the third argument of the
 * index-1 constructor to supply that planner. Every get() call constructs a new object.
 */
public final class ProviderFactory implements Factory {
    public final int index;
    public final Provider contextProvider;
    public final Provider clientProvider;
    public final Provider configProvider;
    public final Provider schedulerProvider;

    /**
     * Index 0: the fourth provider is always ClockProviders.DEFAULT, and configProvider must yield
     * a WorkConfig or the cast in get() fails.
     */
    public ProviderFactory(Provider contextProvider, Provider clientProvider, ConfigProvider configProvider) {
        this.index = 0;
        io.reactivex.internal.operators.observable.a_2 clockProvider = ClockProviders.DEFAULT;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = clockProvider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                {
                    Context context = (Context) this.contextProvider.get();
                    EventStorage storage = (EventStorage) this.clientProvider.get();
                    WorkConfig config = (WorkConfig) this.configProvider.get();
                    Clock clock = (Clock) this.schedulerProvider.get();
                    return new WorkPlanner(context, storage, config);
                }
            // Index 1: contextProvider must yield an Executor and configProvider a WorkPlanner, so
            // the providers given to this constructor must match these casts.
            default:
                {
                    Executor executor = (Executor) this.contextProvider.get();
                    EventStorage storage = (EventStorage) this.clientProvider.get();
                    WorkPlanner planner = (WorkPlanner) this.configProvider.get();
                    ExecutionGuard guard = (ExecutionGuard) this.schedulerProvider.get();
                    return new BrowserConfig(executor, storage, planner, guard);
                }
        }
    }

    /**
     * Index 1 constructor; passing an index-0 factory as configProvider chains planner creation
     * into each BrowserConfig build.
     */
    public ProviderFactory(Provider contextProvider, Provider clientProvider, ProviderFactory configProvider, Provider schedulerProvider) {
        this.index = 1;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
    }
}
