/*
 * Wraps EmptyContentLambda in a Compose runtime lambda under key 934161603, made untracked by the
 * false argument, and creates it once for shared use.
 */
package app.compose.content;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaHolder {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(934161603, false, EmptyContentLambda.INSTANCE);
}
