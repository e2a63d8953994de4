/*
 * Reads a feature flag's first value, defaulting to false, and does nothing while it is off. When
 * it is on, it collects log lines for the response data through a helper chosen by runtime type.
 * If any line is non-blank, it logs an exception summarizing the count and the response, and sends
 * that exception and the lines to the crash reporter.
 */
package app.feature.responsevalidation

import com.norrivia.feature.domain.model.FeatureFlagProductKey
import retrofit2.Response
import kotlinx.coroutines.flow.first
import timber.log.Timber

class ResponseValidationCoroutine(
    private val dependencies: ValidationDependencies,
    private val data: Any,
    private val response: Response<*>,
) {
    suspend fun run() {
        val enabled = dependencies.featureFlagLib.observeBooleanFeatureFlag(
            "monitoring.api-response-validation-enabled",
            false,
            FeatureFlagProductKey.DEFAULT,
        ).first()
        if (!enabled) return
        // Validation log lines for the whole data tree, starting at the root path "".
        val logs = buildList<String> {
            // Iterable is checked before Map, so an object implementing both takes the first
            // branch.
            when (data) {
                is Iterable<*> -> androidx.camera.core.c_2.I(data, this, "")
                is Map<*, *> -> androidx.camera.core.c_2.J(data, this, "")
                else -> androidx.camera.core.c_2.K(data, this, "")
            }
        }
        // The reported count is logs.size, including blank lines: three lines with one non-blank
        // line still report 3.
        if (logs.all { it.isBlank() }) return
        val msg = """
        Response contains invalid field values. Check logs.
        - Number of invalid values: ${logs.size}
        - $response
    """.trimIndent()
        val exception = androidx.concurrent.futures.c_2(msg, 4)
        Timber.i(exception)
        dependencies.eventLogger.recordError(exception, *logs.toTypedArray())
    }
}
