/*
 * Receives page post messages through onPostMessage, which is exposed to WebView JavaScript. It
 * wraps the raw string in a PostMessageAction and passes it to bind on the host fragment's view
 * model, which must be a LaunchGameViewModel for the cast to succeed.
 */
package app.launch.bridge;

import android.webkit.JavascriptInterface;

public final class PostMessageBridge {
    public final LaunchGameFragment host;

    public PostMessageBridge(LaunchGameFragment host) {
        this.host = host;
    }

    @JavascriptInterface
    public final void onPostMessage(final String eventData) {
        GameHostSession session = (GameHostSession) host.getViewModel();
        PostMessageAction action = new PostMessageAction(eventData);
        ((LaunchGameViewModel) session).bind(action);
    }
}
