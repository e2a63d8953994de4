package lambda;

import kotlin.jvm.functions.Function4;

/**
 * A suspend lambda of three inputs, as Kotlin compiles it: a function of the three inputs and the
 * continuation (the sections content's combine step).
 */
@SuppressWarnings("rawtypes")
public interface ContentLambda extends Function4 {
}
