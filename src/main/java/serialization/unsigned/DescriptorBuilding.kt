/*
 * Maps a composite kind onto a kotlinx-serialization structure kind and builds the descriptor with
 * the library builder that accepts that kind.
 */
package serialization.unsigned

import app.maps.MapsSupport
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import schema.kind.CompositeKindVariant

/**
 * kotlinx-serialization's descriptor builder, as SerialDescriptorFactory calls it on MapsSupport:
 * the kind is one of the copy's four structure kinds (class, list, map, object).
 */
@OptIn(InternalSerializationApi::class)
internal fun MapsSupport.buildSerialDescriptor(
    serialName: String,
    kind: CompositeKindVariant,
    typeParameters: Array<SerialDescriptor>,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit,
): SerialDescriptor {
    // LIST and MAP keep their meaning, VARIANT_1 becomes CLASS, and any other value becomes
    // OBJECT.
    val serialKind: SerialKind = when (kind) {
        CompositeKindVariant.LIST -> StructureKind.LIST
        CompositeKindVariant.MAP -> StructureKind.MAP
        CompositeKindVariant.VARIANT_1 -> StructureKind.CLASS
        else -> StructureKind.OBJECT
    }
    // CLASS needs its own builder: buildSerialDescriptor refuses StructureKind.CLASS and points
    // callers to buildClassSerialDescriptor.
    if (serialKind == StructureKind.CLASS) {
        return buildClassSerialDescriptor(serialName, *typeParameters, builderAction = builderAction)
    }
    // The general builder here handles LIST, MAP and OBJECT; it is internal API, hence the opt-in.
    return buildSerialDescriptor(serialName, serialKind, *typeParameters, builder = builderAction)
}
