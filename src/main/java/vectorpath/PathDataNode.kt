package vectorpath

import android.graphics.Path
import androidx.core.graphics.PathParser

/**
 * One command of SVG path data: its command letter and numeric arguments.
 */
class PathDataNode(
    val type: Char,
    val params: FloatArray,
) {
    /** A deep copy of [node]. */
    constructor(node: PathDataNode) : this(node.type, node.params.copyOf())

    companion object {
        /**
         * Adds the commands of [nodes] to [path]. The path drawing itself is androidx.core's
         * PathParser, fed the same commands.
         */
        @JvmStatic
        fun nodesToPath(nodes: Array<PathDataNode>, path: Path) {
            val pathData = nodes.joinToString(" ") { node ->
                node.type + node.params.joinToString(",")
            }
            val parsed = PathParser.createNodesFromPathData(pathData) ?: return
            PathParser.PathDataNode.nodesToPath(parsed, path)
        }
    }
}
