package app.biometric

import com.norrivia.user.data.biometric.BiometricAuthResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The results of the biometric prompts a launcher shows, as they come. */
class BiometricResultSource {

    private val flow = MutableSharedFlow<BiometricAuthResult>(extraBufferCapacity = 16)

    fun publish(result: BiometricAuthResult) {
        flow.tryEmit(result)
    }

    fun results(): Flow<BiometricAuthResult> = flow
}
