package tree

/**
 * A node of a tree and its child nodes.
 */
class TreeNode(
    val children: List<TreeNode> = emptyList(),
)
