package app.compose.content;

import lambdas.ComposableLambda;

public abstract class ContentLambdaHolder {
    /**
     * A single shared instance that wraps the empty content.
     */
    public static final ComposableLambda contentLambda = new ComposableLambda(934161603, false, EmptyContentLambda.INSTANCE);
}
