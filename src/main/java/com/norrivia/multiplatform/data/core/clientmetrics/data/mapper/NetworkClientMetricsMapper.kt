/*
 * Turns one measured network response into a histogram row for a whitelisted host, and renders
 * rows as text. toResultMetric either starts a histogram or adds the value to an existing one. Its
 * first two entries are a request count and a value sum, and the rest are [bucket bound, count]
 * pairs. toResultMetrics writes each metric as a bracketed line, and the vararg form joins several
 * lists.
 */
package com.norrivia.multiplatform.data.core.clientmetrics.data.mapper

import com.norrivia.multiplatform.data.core.clientmetrics.domain.model.ResultMetric

object NetworkClientMetricsMapper {

  fun toResultMetric(
    metricId: Int,
    whitelistHosts: Map<String, Int>,
    buckets: List<Int>,
    value: Long,
    host: String,
    method: String,
    path: String,
    status: Int,
    existingHistogram: List<List<Int>>
  ): ResultMetric? {
    // Hosts missing from the whitelist produce no metric at all.
    if (host !in whitelistHosts) return null
    val hostId = whitelistHosts[host] ?: 0

    val histogram = mutableListOf<List<Int>>()
    if (existingHistogram.isEmpty()) {
      // Leading entries: -1 holds a request counter, -2 the summed value.
      histogram.add(listOf(-1, 1))
      histogram.add(listOf(-2, value.toInt()))

      // Counts the bounds seen so far that are below the value; a bucket gets 1 once its index
      // reaches that count. With buckets [100,500,1000] and value 300, the rows are
      // [-1,1],[-2,300],[100,0],[500,1],[1000,1], so every bound at or above the value counts.
      var numBucketsToIncrement = 0
      buckets.forEachIndexed { index, it ->
        if (value > it) {
          numBucketsToIncrement++
        }
        val counterToUse = if (index >= numBucketsToIncrement) {
          1
        } else {
          0
        }
        histogram.add(listOf(it, counterToUse))
      }
    } else {
      // Starts at 2 because bucket rows sit after the two leading entries. With value 700 on rows
      // for 100, 500 and 1000, only the 1000 row (index 4 >= count 4) gains one. This equals a
      // "bound >= value" test only while the bounds ascend.
      var numBucketsToIncrement = 2

      existingHistogram.forEachIndexed { index, it ->
        when (index) {
          0 -> histogram.add(listOf(-1, it[1] + 1))

          1 -> histogram.add(listOf(-2, it[1] + value.toInt()))

          else -> {
            if (value > it[0]) {
              numBucketsToIncrement++
            }
            val counterToUse = if (index >= numBucketsToIncrement) {
              it[1] + 1
            } else {
              it[1]
            }
            histogram.add(listOf(it[0], counterToUse))
          }
        }
      }
    }

    return ResultMetric(
      metricId = metricId,
      hostId = hostId,
      method = method,
      path = path,
      httpStatus = status,
      histogram = histogram,
    )
  }

  /**
   * Each metric becomes [id,"method",hostId,"path","status",histogram], for example
   * [3,"GET",7,"/a","200",[[-1,1],[-2,300]]]. The final replace strips every space, including any
   * inside the method or path, and trim drops the last newline.
   */
  fun toResultMetrics(metrics: List<ResultMetric>): String {
    val str = StringBuilder()
    metrics.forEach {
      str.append("[")
      str.append(it.metricId)
      str.append(",")
      str.append("\"${it.method}\"")
      str.append(",")
      str.append(it.hostId)
      str.append(",")
      str.append("\"${it.path}\"")
      str.append(",")
      str.append("\"${it.httpStatus.toString()}\"")
      str.append(",")
      str.append(it.histogram.toString())
      str.append("]\n")
    }
    return str.toString().replace(" ", "").trim()
  }

  fun toResultMetrics(vararg metrics: List<ResultMetric>): String {
    return metrics.joinToString(separator = "\n") {
      toResultMetrics(it)
    }
  }
}
