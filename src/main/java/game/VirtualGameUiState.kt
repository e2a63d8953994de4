/*
 * Describes a virtual game item for the UI: its layered image, launch type, id, name, optional
 * license and whether it launches by itself, with value equality over all six.
 */
package game

import com.norrivia.casino.feature.common.game.model.LaunchGameType

public class VirtualGameUiState(
    override val imageUiState: TwoLayerImageUiState,
    override val launchGameType: LaunchGameType,
    override val id: String,
    override val name: String,
    override val license: String?,
    override val shouldAutoLaunch: Boolean,
) : GameItem() {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is VirtualGameUiState -> false
            id != other.id -> false
            name != other.name -> false
            // Image equality uses TwoLayerImageUiState.equals, which compares the two URLs and the
            // placeholder.
            imageUiState != other.imageUiState -> false
            launchGameType != other.launchGameType -> false
            shouldAutoLaunch != other.shouldAutoLaunch -> false
            license != other.license -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUiState.hashCode()
        result = 31 * result + launchGameType.hashCode()
        // A Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + shouldAutoLaunch.hashCode()
        // A null license adds 0.
        result = 31 * result + (license?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text starts with Virtual rather than the class name.
        return "Virtual(id=$id, name=$name, imageUiState=$imageUiState, launchGameType=$launchGameType, shouldAutoLaunch=$shouldAutoLaunch, license=$license)"
    }
}
