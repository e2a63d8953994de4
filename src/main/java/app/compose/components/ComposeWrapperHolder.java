/*
 * Builds one ComposableLambda around AnimatedVisibilityFade.INSTANCE at class load, shared by
 * every reader of wrapperLambda.
 */
package app.compose.components;

import lambdas.ComposableLambda;

public abstract class ComposeWrapperHolder {
    public static final ComposableLambda wrapperLambda = new ComposableLambda(-767245350, false, AnimatedVisibilityFade.INSTANCE);
}
