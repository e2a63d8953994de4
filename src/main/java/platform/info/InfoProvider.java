/*
 * Base for providers of platform and device details, chained through the fallback field. Each
 * getter asks the fallback when one is set, so a chain is walked until a provider answers on its
 * own. At the end of the chain, getInfo returns a PlatformInfo of unknown values and each string
 * getter returns unknown.
 */
package platform.info;

import appinfo.PlatformInfo;

public abstract class InfoProvider {
	/**
	 * Null ends the chain; each getter calls the next provider without checking for a loop back.
	 */
	public InfoProvider fallback;

	public PlatformInfo getInfo() {
		InfoProvider fallback = this.fallback;
		// Subclasses such as AndroidInfoProvider reach this through super.getInfo when their own
		// data falls short.
		if (fallback != null) return fallback.getInfo();

		PlatformInfo info = new PlatformInfo(1, "unknown", "unknown", "unknown", "unknown");
		return info;
	}

	public String getLocale() {
		InfoProvider fallback = this.fallback;
		if (fallback != null) return fallback.getLocale();

		String locale = "unknown";
		return locale;
	}

	public String getManufacturer() {
		InfoProvider fallback = this.fallback;
		if (fallback != null) return fallback.getManufacturer();

		String manufacturer = "unknown";
		return manufacturer;
	}

	public String getModel() {
		InfoProvider fallback = this.fallback;
		if (fallback != null) return fallback.getModel();

		String model = "unknown";
		return model;
	}

	public String getOsName() {
		InfoProvider fallback = this.fallback;
		if (fallback != null) return fallback.getOsName();

		String osName = "unknown";
		return osName;
	}

	public String getOsVersion() {
		InfoProvider fallback = this.fallback;
		if (fallback != null) return fallback.getOsVersion();

		String osVersion = "unknown";
		return osVersion;
	}

	public String getReleaseVersion() {
		InfoProvider fallback = this.fallback;
		if (fallback != null) return fallback.getReleaseVersion();

		String releaseVersion = "unknown";
		return releaseVersion;
	}
}
