/*
 * Holds one shared constant list of four fixed strings, in order.
 */
package Es;

import Ir.ListUtils;

import java.util.List;

public abstract class b_2 {

    public static final List a = ListUtils.listOf(new String[]{"blank", "parent", "self", "top"});
}
