/*
 * JavaScript-callable bridge that wraps each posted message string in a PostMessageAction and
 * hands it to the host fragment's view model.
 */
package browser;

import android.webkit.JavascriptInterface;

public final class PostMessageBridge {

	public final LottoBrowserFragment host;

	public PostMessageBridge(LottoBrowserFragment host) {
		this.host = host;
	}

	@JavascriptInterface
	public final void onPostMessage(String message) {
		((LottoBrowserViewModel) host.getViewModel()).handleAction(new PostMessageAction(message));
	}
}
