/*
 * Hands out WAF tokens by combining a WAFConfiguration, a TokenManager and an ExecutorService. The
 * configuration's background refresh flag decides, in both getToken and onTokenReady, whether the
 * manager's background or foreground token source is used. Callbacks are run on the executor
 * rather than on the caller's thread, and shutdown stops both the executor and the manager.
 */
package com.amazonaws.waf.mobilesdk.token;

import android.content.Context;
import android.media.AudioTrack;
import android.view.ViewConfiguration;

import com.amazonaws.waf.mobilesdk.core.TokenManager;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;
import com.amazonaws.waf.mobilesdk.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Core driver class for WAF_Mobile_SDK Capabilities
 */
public class WAFTokenProvider {
    private WAFConfiguration configuration;
    private ExecutorService executor;
    private TokenManager tokenManager;

    /**
     * The executor comes from a static no-argument method found by reflection. The Method is
     * cached in ReflectionCache.methodCache under a fixed key, so later constructions skip the
     * lookup.
     */
    public WAFTokenProvider(Context context, WAFConfiguration configuration) {
        try {
            ExecutorService service;
            try {
                // the executor factory method is resolved reflectively and cached by id
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1841608249);
                if (method == null) {
                    int idPart = android.os.Process.getGidForName("") + 43;
                    char charPart = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = ((Class) ReflectionCache.resolveClass(idPart, charPart,
                            45 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                            .getMethod("valueOf", null);
                    cache.put(1841608249, method);
                }
                service = (ExecutorService) ((Method) method).invoke(null, null);
            } catch (Throwable e) {
                // Exceptions thrown by the invoked method arrive wrapped, so their cause is
                // rethrown instead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            executor = service;
            this.configuration = configuration;
            this.tokenManager = new TokenManager(context, configuration);
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves the constructor without being declared in its
            // signature.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the current token, taken from the background refresh source when it is enabled
     */
    public WAFToken getToken() {
        if (!this.configuration.isBackgroundRefreshEnabled()) {
            return this.tokenManager.foregroundTokenSource().getToken();
        }
        return this.tokenManager.backgroundTokenSource().getToken();
    }

    /**
     * Schedules delivery of the token to the callback, depending on whether background refresh is enabled
     */
    public void onTokenReady(WAFTokenResultCallback wafTokenResultCallback) {
        Runnable runnable;
        if (!this.configuration.isBackgroundRefreshEnabled()) {
            runnable = () -> deliverCallback(wafTokenResultCallback);
        } else {
            runnable = this.tokenManager.createCallbackTask(wafTokenResultCallback);
        }
        // A null task, which can only come from createCallbackTask, means nothing is scheduled.
        if (runnable != null) {
            executor.execute(runnable);
        }
    }

    /**
     * Shuts down the executor and the token manager
     */

    public void shutdown() {
        // Guards against a missing executor so that the manager is still shut down.
        if (executor != null) {
            executor.shutdown();
        }
        this.tokenManager.shutdown();
    }

    /**
     * Delivers the token to the callback when background refresh isn't enabled
     */
    private void deliverCallback(WAFTokenResultCallback wafTokenResultCallback) {
        // Wraps the single callback in a list for the shared emit routine, using the foreground
        // source.
        TokenManager.emitCallbacks(this.tokenManager.foregroundTokenSource(), Arrays.asList(wafTokenResultCallback));
    }

    /**
     * The generic cast is erased at runtime, so the Throwable is rethrown as is without a throws
     * clause. The RuntimeException return type only lets callers write throw; no value is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
