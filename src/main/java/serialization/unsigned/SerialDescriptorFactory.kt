/*
 * Lazily builds descriptor data, chosen by which constructor was used. The element-name
 * constructor yields an array of size element descriptors with no children, and the resolver
 * constructor forwards to InstanceResolver.resolve with a size of 0.
 */
package serialization.unsigned

import app.maps.MapsSupport
import reflect.KClassRef
import resolve.InstanceResolver
import schema.kind.CompositeKindVariant
import kotlinx.serialization.descriptors.SerialDescriptor

internal class SerialDescriptorFactory private constructor(
	private val mode: Int,
	private val size: Int,
	private val arg1 : Any,
	private val arg2 : Any
) : () -> Any {
	constructor(
		size: Int,
		name: String,
		names: ElementNames
	) : this(
		0,
		size,
		name as Any,
		names as Any
	)

	constructor(
		resolver: InstanceResolver,
		type: KClassRef
	) : this(
		1,
		0,
		resolver as Any,
		type as Any
	)

	override fun invoke() : Any = when (mode) {
		// names must hold at least size entries; name Color with RED, GREEN and size 2 gives
		// Color.RED and Color.GREEN.
		0 -> (arg2 as ElementNames).let { inputs ->
			Array<SerialDescriptor>(size) { index ->
				MapsSupport.buildSerialDescriptor(
					"${arg1 as String}.${inputs.names[index]}",
					CompositeKindVariant.ELEMENT,
					emptyArray<SerialDescriptor>()
				) {}
			}
		}

		else -> InstanceResolver.resolve(arg1 as InstanceResolver, size, arg2 as KClassRef)
	}
}
