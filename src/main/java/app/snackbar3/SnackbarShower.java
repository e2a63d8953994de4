/*
 * Single-method contract for showing a snackbar. The trailing Continuation makes showSnackbar the
 * Java form of a Kotlin suspending call, so it may return a suspension marker instead of its
 * result.
 */
package app.snackbar3;

import com.norrivia.core.snackbar.SnackbarDuration;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

public interface SnackbarShower {
    public Object showSnackbar(Integer num, String str, String str2, String str3, Function0<kotlin.Unit> function0, boolean z, SnackbarDuration snackbarDuration, Integer num2, Continuation continuation);
}
