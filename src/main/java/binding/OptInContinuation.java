package binding;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

/**
 * The client side of a bound service (beacon.service.ServiceConnectionImpl kinds other than 0): the
 * connection's callbacks are logged and then handed over to its handler's thread, which keeps the bound
 * service's binder while connected ({@link AvailablePromotionsFragmentRef}) and drops it when the
 * service goes away ({@link BundleParamsFactory}).
 */
public class OptInContinuation {
    public final Logger logger;
    private final Handler handler;
    /** The bound service's binder; null while not connected. */
    public volatile IBinder service;

    public OptInContinuation(String tag, Handler handler) {
        this.logger = new Logger(tag);
        this.handler = handler;
    }

    public OptInContinuation(String tag) {
        this(tag, new Handler(Looper.getMainLooper()));
    }

    public Handler getHandler() {
        return handler;
    }

    /** Debug log of the connection's events, the message formatted with its arguments. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(String format, Object... args) {
            Log.d(tag, String.format(format, args));
        }
    }
}
