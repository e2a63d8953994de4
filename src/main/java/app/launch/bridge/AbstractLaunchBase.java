/*
 * Abstract UiState base that makes each subclass supply a LaunchGameAppBarUiState through
 * getLaunchParams.
 */
package app.launch.bridge;

import app.navigation4.UiState;
import app.ui.launchgame.LaunchGameAppBarUiState;

public abstract class AbstractLaunchBase implements UiState {

    public abstract LaunchGameAppBarUiState getLaunchParams();
}
