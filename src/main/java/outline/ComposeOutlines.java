package outline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The steps the app's hand-built layouts repeat around every layout node they emit. */
public final class ComposeOutlines {

    private ComposeOutlines() {
    }

    /** Stores [hash] as the node's key hash and hands [applyHash] to the node through [block]. */
    public static void updateCompositeKeyHash(int hash, Composer composer, int applyHash,
            Function2<ComposeUiNode, Integer, Unit> block) {
        composer.updateRememberedValue(hash);
        composer.apply(applyHash, block);
    }

    /** Applies the node's modifiers through [content], then opens the group of the node's children. */
    public static void materializeAndStartGroup(int changed,
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content,
            SkippableUpdater<ComposeUiNode> updater, Composer composer, int key) {
        content.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }

    /**
     * Closes the four levels a layout node opened, innermost first: each flag set closes the node
     * itself, each flag clear closes a group.
     */
    public static void endBoxGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        for (boolean isNode : new boolean[] {first, second, third, fourth}) {
            if (isNode) {
                composer.endNode();
            } else {
                composer.endReplaceableGroup();
            }
        }
    }

    /**
     * A `when` over the composable's state that matched no branch: the branch's group [key] is
     * opened and closed (as a node when [isNode]), and the exception to throw is returned.
     */
    public static NoWhenBranchMatchedException unexpectedBranch(int key, Composer composer, boolean isNode) {
        composer.startReplaceableGroup(key);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
        return new NoWhenBranchMatchedException();
    }
}
