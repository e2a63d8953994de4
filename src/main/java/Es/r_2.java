/*
 * Declares six operations, including one that runs a block over a StringBuilder.
 */
package Es;

import kotlin.jvm.functions.Function1;

public interface r_2 {

    Object a();

    void b(j_2 value);

    void c(q_2 holder, String key, String value);

    void d(Function1<? super StringBuilder, kotlin.Unit> block);

    void e(q_2 holder);

    void f();
}
