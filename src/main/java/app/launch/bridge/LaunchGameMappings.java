/*
 * Builds three lookup tables at class load that turn an enum constant's ordinal into a 1-based
 * case number. LaunchGameType maps GENERIC to 1 and BINGO to 2. The casino BrowserPostMessageType
 * maps BINGO_MINI_GAME_LAUNCH to 1, CLOSE_GAME to 2 and DEPOSIT to 3. BrowserPostMessageEvent maps
 * LOBBY to 1 through CLOSE to 5.
 */
package app.launch.bridge;

import com.norrivia.casino.feature.common.game.model.LaunchGameType;
import com.norrivia.casino.feature.launchgame.deserializer.model.BrowserPostMessageEvent;
import com.norrivia.casino.feature.launchgame.deserializer.model.BrowserPostMessageType;

// Ordinal lookup tables used by when-expressions over the launch enums.
public abstract class LaunchGameMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Each array has one slot per enum constant, so any constant not listed keeps the default
        // value 0.
        int[] gameTypes = new int[LaunchGameType.values().length];
        // Each assignment sits in its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError for that entry only, which then stays 0 while the rest of the table and
        // class loading carry on.
        try {
            gameTypes[LaunchGameType.GENERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gameTypes[LaunchGameType.BINGO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = gameTypes;
        // This BrowserPostMessageType comes from the casino deserializer package, not the lotto
        // one used by BrowserPostMessageData2.
        int[] messageTypes = new int[BrowserPostMessageType.values().length];
        try {
            messageTypes[BrowserPostMessageType.BINGO_MINI_GAME_LAUNCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[BrowserPostMessageType.CLOSE_GAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[BrowserPostMessageType.DEPOSIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = messageTypes;
        int[] messageEvents = new int[BrowserPostMessageEvent.values().length];
        try {
            messageEvents[BrowserPostMessageEvent.LOBBY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            messageEvents[BrowserPostMessageEvent.DEPOSIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            messageEvents[BrowserPostMessageEvent.REDIRECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            messageEvents[BrowserPostMessageEvent.RELOAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            messageEvents[BrowserPostMessageEvent.CLOSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = messageEvents;
    }
}
