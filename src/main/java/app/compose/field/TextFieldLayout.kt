/*
 * Acts as the decoration slot of a composable text field. From its stored field state and the
 * inner text field it receives, it builds a remembered click callback and a modifier, and passes
 * them with the state to FieldDecoration.decorate.
 */
package app.compose.field

import callbacks.CallbackLambda
import fields.FieldDecoration
import androidx.compose.runtime.Composer
import runtime.ComposerFactory

internal class TextFieldLayout(
    val value: String,
    val label: String,
    val isError: Boolean,
    val isDisabled: Boolean,
    val isFocused: Boolean,
    val onValueChange: Function1<*, *>,
    val isHighlighted: Boolean,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, i: Int) {
        var changed = i
        // When the caller gives no flag bits for innerTextField (bit values 2 and 4 both clear),
        // the composer compares the instance: 4 means changed, 2 means same.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        // The body is skipped only when these bits read "same", bit 16 is set, bit 1 is clear, and
        // the composer allows skipping.
        if ((changed and 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val enabled = !isDisabled
            composer.startReplaceGroup(1774329866)
            val onValueChange = this.onValueChange
            val invalid = composer.changed(onValueChange)
            var remembered = composer.rememberedValue()
            // The callback is rebuilt when onValueChange changed or the slot is empty on first
            // composition. Otherwise the same instance is reused, so decorate gets a stable
            // onClick.
            if (invalid || remembered === ComposerFactory.EMPTY) {
                remembered = CallbackLambda(7, onValueChange)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as Function0<*>
            composer.endGroup(false)
            val modifier = android.support.v4.media.session.a_2.D(composer, isFocused, isHighlighted, enabled, isError)
            // The last-but-one argument shifts innerTextField's flags into bits 16–18 (0x70000),
            // the slot of decorate's sixth argument. For example, changed = 4 gives 0x20000.
            FieldDecoration.decorate(
                value,
                label,
                isError,
                enabled,
                isFocused,
                innerTextField,
                onClick,
                modifier,
                composer,
                (changed shl 15) and 0x70000,
                0
            )
        }
    }
}
