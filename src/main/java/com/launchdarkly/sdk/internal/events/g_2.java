package com.launchdarkly.sdk.internal.events;

import com.launchdarkly.logging.LDLogger;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The event processor's send state: its configuration [a] (the sender [d], the events URI [f]), the server time of
 * the last response [h], and whether sending must stop [i] or the last payload asked to [j]; [m] is its log.
 */
public class g_2 {
    /** Where the events go: the sender and the URI. */
    public static final class Config {
        public final Object d;
        public final Object f;

        public Config(Object d, Object f) {
            this.d = d;
            this.f = f;
        }
    }

    /** The processor's log: [t] warns with one argument, [r] gives the failure's detail at debug level. */
    public static final class Log {
        private final LDLogger logger;

        public Log(LDLogger logger) {
            this.logger = logger;
        }

        public void t(String format, Object argument) {
            logger.warn(format, argument);
        }

        public void r(Throwable failure, String text) {
            logger.debug("{}", text);
        }
    }

    public final Config a;
    public final AtomicLong h = new AtomicLong(0L);
    public final AtomicBoolean i = new AtomicBoolean(false);
    public final AtomicBoolean j = new AtomicBoolean(false);
    public final Log m;

    public g_2(Config a, LDLogger logger) {
        this.a = a;
        this.m = new Log(logger);
    }
}
