/*
 * Animator listener that acts only when an animation ends: it drops the ImageView's drawable and
 * hides the view. Start, repeat and cancel do nothing.
 */
package app.navigation2;

import android.animation.Animator;
import android.widget.ImageView;

import app.common.util.CommonUtils;

// Clears and hides the ImageView once the animation ends
public final class ImageViewFadeListener implements android.animation.Animator.AnimatorListener {
	public final ImageView imageView;

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// Also runs after a cancel, since Android calls onAnimationEnd after onAnimationCancel.
		this.imageView.setImageDrawable(null);
		CommonUtils.hide(this.imageView);
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}

	@Override
	public final void onAnimationStart(Animator animation) {
	}

	public ImageViewFadeListener(ImageView imageView) {
		this.imageView = imageView;
	}
}
