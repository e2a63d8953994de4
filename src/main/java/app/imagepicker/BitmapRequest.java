/*
 * Abstract presenter base that holds a bitmap and a disposable and ties both into one final stop
 * routine.
 */
package app.imagepicker;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.operators.observable.v0_2;

import app.presentation.base.InteractorPresenter;

public abstract class BitmapRequest extends InteractorPresenter implements BitmapSaver {
	public Bitmap bitmap;

	public v0_2 disposable;

	@Override
	public final void stop() {
		clearSubscriptions();
		// Skipped when no disposable was ever assigned.
		if (disposable != null) DisposableHelper.dispose(disposable);
	}
}
