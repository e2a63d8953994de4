// Stand-in for ktor-serialization-kotlinx-protobuf (not served): registers the kotlinx ProtoBuf format for the
// protobuf content type on a ContentNegotiation config, through the served ktor-serialization-kotlinx converter.
package io.ktor.serialization.kotlinx.protobuf

import io.ktor.http.ContentType
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.serialization
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.protobuf.ProtoBuf

@OptIn(ExperimentalSerializationApi::class)
fun Configuration.protobuf(
    protobuf: ProtoBuf = ProtoBuf,
    contentType: ContentType = ContentType.Application.ProtoBuf,
) {
    serialization(contentType, protobuf)
}
