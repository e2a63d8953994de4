// Stand-in for Compose ui-text's immutable Boolean state (internal in ui-text 1.6): a state whose value never
// changes.
package app.dispatch6

import androidx.compose.runtime.State

class ConstantFloatState(override val value: Boolean) : State<Boolean>
