/*
 * Maps browser post-message types to case numbers: LOGIN to 1, UPDATE_BALANCE to 2, every other
 * constant to 0.
 */
package browser;

import com.norrivia.lotto.feature.browser.postmessage.model.BrowserPostMessageType;

public abstract class BrowserPostMessageMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] types = new int[BrowserPostMessageType.values().length];
		// A constant missing at runtime is skipped through the caught error, leaving 0.
		try {
			types[BrowserPostMessageType.LOGIN.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			types[BrowserPostMessageType.UPDATE_BALANCE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = types;
	}
}
