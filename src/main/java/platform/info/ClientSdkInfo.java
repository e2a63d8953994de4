/*
 * Reports fixed client SDK name and version through getInfo; all other getters come from
 * InfoProvider.
 */
package platform.info;

import appinfo.PlatformInfo;

public final class ClientSdkInfo extends InfoProvider {
	@Override
	public final PlatformInfo getInfo() {
		return new PlatformInfo(1, "android-client-sdk", "5.1.1", "android-client-sdk", "5.1.1");
	}
}
