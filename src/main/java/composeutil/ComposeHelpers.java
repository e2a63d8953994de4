package composeutil;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import outline.ComposeOutlines;

/** The steps around a layout node the hand-built composables repeat, as they call them (on {@link ComposeOutlines}). */
public final class ComposeHelpers {

    private ComposeHelpers() {
    }

    /** Stores [hash] as the node's key hash and hands [applyHash] to the node through [block]. */
    public static void setCompositeKeyHash(int hash, Composer composer, int applyHash,
            Function2<ComposeUiNode, Integer, Unit> block) {
        ComposeOutlines.updateCompositeKeyHash(hash, composer, applyHash, block);
    }

    /** Applies the node's modifiers through [content], then opens the group of the node's children under [key]. */
    public static void invokeContent(int changed,
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content,
            SkippableUpdater<ComposeUiNode> updater, Composer composer, int key) {
        ComposeOutlines.materializeAndStartGroup(changed, content, updater, composer, key);
    }

    /** Closes the four levels a layout node opened, innermost first (a set flag closes a node). */
    public static void endLayoutGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        ComposeOutlines.endBoxGroups(composer, first, second, third, fourth);
    }

    /** A `when` that matched no branch: its group [key] is opened and closed, and the exception to throw returned. */
    public static Throwable invalidBranch(int key, Composer composer, boolean isNode) {
        return ComposeOutlines.unexpectedBranch(key, composer, isNode);
    }
}
