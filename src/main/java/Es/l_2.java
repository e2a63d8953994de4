package Es;

import Ir.B_2;

import java.util.List;

public abstract class l_2 {

    /**
     * Ten names, kept in the order given.
     */
    public static final List a = B_2.k(new String[]{"textAsp", "textAsa", "textCss", "textHtml", "textJavaScript", "textPlain", "textScriptLet", "textXComponent", "textXHtmlInsertion", "textXml"});
}
