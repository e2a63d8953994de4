package androidx.camera.core.impl.utils.executor

/**
 * Base of the one-shot snackbar messages a screen state carries (ResendCodeError,
 * VerifyPhoneNumberError, VerifyPhoneNumberSuccessEvent).
 */
abstract class AlertTileUtilsKt
