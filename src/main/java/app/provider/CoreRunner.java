/*
 * Holds five collaborators fixed at construction: an executor, a data source, a work planner,
 * event storage and an execution guard. LOGGER is registered under EventRuntime's class name, so
 * its output appears under that name.
 */
package app.provider;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import backend.DataSource;

import guard.ExecutionGuard;

import runtime.EventRuntime;

import storage.EventStorage;

import work.WorkPlanner;

public final class CoreRunner implements Runner {

    public static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());

    public final Executor executor;

    public final DataSource dataSource;

    public final WorkPlanner store;

    public final EventStorage service;

    public final ExecutionGuard scheduler;

    public CoreRunner(Executor executor, DataSource dataSource, WorkPlanner store, EventStorage service, ExecutionGuard scheduler) {
        this.executor = executor;
        this.dataSource = dataSource;
        this.store = store;
        this.service = service;
        this.scheduler = scheduler;
    }

}
