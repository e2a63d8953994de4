package snackbar

import com.norrivia.ds.component.snackbar.DsSnackbarResult
import kotlinx.coroutines.CancellableContinuation

/** A shown snackbar's pending result: the caller waiting on [continuation] gets how the snackbar ended. */
class SnackbarRequest(val continuation: CancellableContinuation<DsSnackbarResult>)
