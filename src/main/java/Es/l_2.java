/*
 * Keeps one shared list of ten fixed strings, each starting with "text", in the given order.
 */
package Es;

import Ir.ListUtils;

import java.util.List;

public abstract class l_2 {

    public static final List a = ListUtils.listOf(new String[]{"textAsp", "textAsa", "textCss", "textHtml", "textJavaScript", "textPlain", "textScriptLet", "textXComponent", "textXHtmlInsertion", "textXml"});
}
