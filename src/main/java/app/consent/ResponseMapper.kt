/*
 * Both branches make the same StreamOperations.wrap call on the input cast to StreamSource, with
 * userManager and count, so variant does not change the result.
 */
package app.consent

import functional.ValueMapper
import reactive.StreamSource
import streamops.StreamOperations

public class ResponseMapper(public val userManager: UserManager, public val count: Int, public val variant: Int) : ValueMapper {

	override fun apply(it: Any): Any = 
		when (this.variant) {
			0 -> StreamOperations.wrap(it as StreamSource, this.userManager, this.count)
			else -> StreamOperations.wrap(it as StreamSource, this.userManager, this.count)
		}
}
