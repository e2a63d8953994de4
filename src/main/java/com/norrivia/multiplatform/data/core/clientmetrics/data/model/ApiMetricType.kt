/*
 * Wire form of a metric kind: "duration" decodes to HTTP_DURATION and "size" to HTTP_SIZE.
 * toMetricType maps each constant onto the domain MetricType of the same name.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.data.model

import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.MetricType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiMetricType {

  @SerialName("duration")
  HTTP_DURATION,

  @SerialName("size")
  HTTP_SIZE;

  /**
   * The when has no else branch, so any new constant must be given a mapping here before the code
   * compiles.
   */
  internal fun toMetricType(): MetricType {
    return when (this) {
      HTTP_DURATION -> MetricType.HTTP_DURATION
      HTTP_SIZE -> MetricType.HTTP_SIZE
    }
  }

  companion object {
    /** The enum's serializer (its wire names), as the Koin serializer definitions build it. */
    fun buildSerializer(): KSerializer<ApiMetricType> = serializer()
  }
}
