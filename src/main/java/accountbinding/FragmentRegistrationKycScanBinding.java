/*
 * Holds the views of the KYC scan layout: a LinearLayout root, two dark views, a retake-photo
 * text, the photo image and two submit buttons. Every field is set once in the constructor and
 * never changes afterwards.
 */
package accountbinding;

/** View binding of the KYC scan layout; RegistrationKycScanBindingInflater looks its views up and builds it. */
public final class FragmentRegistrationKycScanBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.view.View darkBackgroundView;
  public final android.view.View darkOverlayView;
  public final android.widget.TextView retakePhotoView;
  public final android.widget.ImageView photoImageView;
  public final com.norrivia.common.view.NorriviaSubmitButton takePhotoView;
  public final com.norrivia.common.view.NorriviaSubmitButton submitButton;
  /**
   * Stores each view exactly as passed in, with no null checks, so the caller must hand over views
   * already found in the inflated layout.
   */
  public FragmentRegistrationKycScanBinding(android.widget.LinearLayout rootView, android.view.View darkBackgroundView, android.view.View darkOverlayView, android.widget.TextView retakePhotoView, android.widget.ImageView photoImageView, com.norrivia.common.view.NorriviaSubmitButton takePhotoView, com.norrivia.common.view.NorriviaSubmitButton submitButton) {
    this.rootView = rootView;
    this.darkBackgroundView = darkBackgroundView;
    this.darkOverlayView = darkOverlayView;
    this.retakePhotoView = retakePhotoView;
    this.photoImageView = photoImageView;
    this.takePhotoView = takePhotoView;
    this.submitButton = submitButton;
  }

  /**
   * Gives the LinearLayout root that ViewBinding asks for, which callers then attach or set as
   * content.
   */
  @Override
  public android.widget.LinearLayout getRoot() { return rootView; }
}
