package semantics

import androidx.compose.ui.semantics.Role

/** An accessibility role by its number: button 0, checkbox 1, switch 2, radio button 3, tab 4, image 5, drop-down 6. */
class RoleValue(private val id: Int) {
    fun role(): Role = when (id) {
        0 -> Role.Button
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        else -> Role.DropdownList
    }
}
