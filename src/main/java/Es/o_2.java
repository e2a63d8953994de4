/*
 * Keeps one shared list of twelve fixed strings in the given order; textJavaScript also appears in
 * l_2's list.
 */
package Es;

import Ir.ListUtils;

import java.util.List;

public abstract class o_2 {

    public static final List a = ListUtils.listOf(new String[]{"textEcmaScript", "textJavaScript", "textJavaScript10", "textJavaScript11", "textJavaScript12", "textJavaScript13", "textJavaScript14", "textJavaScript15", "textJScript", "textXJavaScript", "textXEcmaScript", "textVbScript"});
}
