/*
 * Routes drag events through nested drop targets of this class, each linked to at most one
 * activeChild. updateDragTarget chooses that child, sends exit and enter calls when the choice
 * changes, and recurses into the chosen child. Moves, enters and exits then travel down the chain.
 * Drag start and end reach descendants through g_2.C visits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.draganddrop

import C3.b
import C3.b_2
import android.view.DragEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.g_2
import androidx.compose.ui.node.m
import r0.*

/**
 * Node that handles drag-and-drop target functionality and forwards events
 * to the descendant target under the drag position.
 */
class DragAndDropTargetNode : Modifier.Node(), TraversableNode, m {

    // Set only by updateDragTarget; every forwarded call stops where this is null.
    var activeChild: DragAndDropTargetNode? = null

    // Descendant walks visit only nodes with this key and cast each one to DragAndDropTargetNode.
    override val traverseKey get() = TraverseKey

    fun dispatchDragStarted(event: b_2): Boolean {
        if (!isAttached) return false
        var accepted = false
        // accepted turns true when any visited child's dispatchToChild returns true, and the
        // visitor always continues so later children still get the event.
        g_2.C(this) { child: TraversableNode ->
            if ((child as DragAndDropTargetNode).dispatchToChild(event)) {
                accepted = true
            }
            TraverseDescendantsAction.ContinueTraversal
        }
        return accepted
    }

    fun dispatchToChild(event: b_2): Boolean {
        return activeChild?.dispatchToChild(event) ?: false
    }

    fun notifyDragEnded(event: b_2) {
        // Every child that is reached gets notifyDragExited, which clears that child's own chain,
        // before this node drops its link.
        if (!node.isAttached) return
        g_2.C(this) { child: TraversableNode ->
            (child as DragAndDropTargetNode).notifyDragExited(event)
            TraverseDescendantsAction.ContinueTraversal
        }
        activeChild = null
    }

    // A newly entered node has no active child yet, so deeper targets are entered through
    // updateDragTarget instead.
    fun notifyDragEntered(event: b_2) {
        activeChild?.notifyDragEntered(event)
    }

    fun updateDragTarget(event: b_2) {
        val oldTarget = activeChild
        val newTarget: DragAndDropTargetNode? = run {
            if (oldTarget != null) {
                // event.b must be a DragEvent, or this cast and the one in the visitor throw
                // ClassCastException.
                val dragEvent = event.b as DragEvent
                // The current target is kept without a search as long as Zd.a_2.m holds for it at
                // the drag's x and y.
                if (Zd.a_2.m(oldTarget, S4.a_2.A(dragEvent.x, dragEvent.y))) {
                    return@run oldTarget
                }
            }
            val root = node
            val attached = root.isAttached
            if (attached) {
                var found: DragAndDropTargetNode? = null
                val key = TraverseKey
                // The first attached target that passes the same test ends the walk, so the
                // earliest match in walk order wins over later overlapping ones.
                val visitor: (TraversableNode) -> TraverseDescendantsAction = { child ->
                    val target = child as DragAndDropTargetNode
                    val dragEvent = event.b as DragEvent
                    if (target.isAttached && Zd.a_2.m(target, S4.a_2.A(dragEvent.x, dragEvent.y))) {
                        found = target
                        TraverseDescendantsAction.CancelTraversal
                    } else {
                        TraverseDescendantsAction.ContinueTraversal
                    }
                }
                check(attached) { "visitSubtreeIf called on an unattached node" }
                // Depth-first walk over the descendants whose kind set contains traversable nodes (0x40000).
                val stack = r0.d_2<Modifier.Node>(arrayOfNulls<Modifier.Node>(16))
                val firstChild = root.child
                if (firstChild == null) {
                    g_2.b(stack, root)
                } else {
                    stack.b(firstChild)
                }
                traversal@ while (stack.m()) {
                    val branch = stack.o(stack.c - 1)
                    // aggregateChildKindSet covers the nodes chained below the branch, so a branch
                    // without the bit is passed over entirely.
                    if ((branch.aggregateChildKindSet and 0x40000) != 0) {
                        var current: Modifier.Node? = branch
                        while (current != null) {
                            if ((current.kindSet and 0x40000) != 0) {
                                var candidate: Modifier.Node? = current
                                var delegates: r0.d_2<Modifier.Node>? = null
                                while (candidate != null) {
                                    if (candidate is TraversableNode) {
                                        val action = if (key == candidate.traverseKey) {
                                            visitor(candidate)
                                        } else {
                                            TraverseDescendantsAction.ContinueTraversal
                                        }
                                        if (action == TraverseDescendantsAction.CancelTraversal) {
                                            break@traversal
                                        }
                                        if (action == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                            continue@traversal
                                        }
                                    } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                                        // Example: delegates X (bit), Y (none), Z (bit): X becomes
                                        // the candidate, then Z makes count 2, so X and Z go into
                                        // delegates and the candidate is taken from g_2.f.
                                        var delegate = candidate.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x40000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (delegates == null) {
                                                        delegates = r0.d_2<Modifier.Node>(arrayOfNulls<Modifier.Node>(16))
                                                    }
                                                    if (candidate != null) {
                                                        delegates.b(candidate)
                                                        candidate = null
                                                    }
                                                    delegates.b(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // A single matching delegate becomes the candidate
                                        // directly, with no list built.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    candidate = g_2.f(delegates)
                                }
                            }
                            current = current.child
                        }
                    }
                    g_2.b(stack, branch)
                }
                found
            } else {
                null
            }
        }
        // Entering runs enter, then recurses; leaving runs exit only; switching exits the old
        // target and then enters the new one; an unchanged target only recurses. Example: when B
        // changes to C, B's chain is cleared, and C is entered and then picks and enters its own
        // descendant.
        if (newTarget != null && oldTarget == null) {
            newTarget.notifyDragEntered(event)
            newTarget.updateDragTarget(event)
        } else if (newTarget == null && oldTarget != null) {
            oldTarget.notifyDragExited(event)
        } else if (newTarget != oldTarget) {
            oldTarget?.notifyDragExited(event)
            newTarget?.let { target ->
                target.notifyDragEntered(event)
                target.updateDragTarget(event)
            }
        } else newTarget?.updateDragTarget(event)
        activeChild = newTarget
    }

    // Exits run deepest first as the recursion returns, and each link is cleared on the way up.
    fun notifyDragExited(event: b_2) {
        activeChild?.notifyDragExited(event)
        activeChild = null
    }

    fun notifyDragMoved(event: b_2) {
        activeChild?.notifyDragMoved(event)
    }

    // Dropping the link keeps a detached node from forwarding events to its former target.
    override fun onDetach() {
        activeChild = null
    }
}
