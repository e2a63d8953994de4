/*
 * Keeps one shared list of fifteen fixed strings in the given order, with mixed-case entries kept
 * exactly as written.
 */
package Es;

import Ir.ListUtils;

import java.util.List;

public abstract class k_2 {

    public static final List a = ListUtils.listOf(new String[]{"alternate", "appEndIx", "bookmark", "chapter", "contentS", "copyright", "glossary", "help", "index", "next", "prev", "section", "start", "stylesheet", "subsection"});
}
