package fileexport

import java.io.File

/** An action on an exported file; [type] tells the actions apart (ActionLambda's last case sends 0). */
data class FileAction(val file: File, val type: Int)
