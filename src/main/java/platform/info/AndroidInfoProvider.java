/*
 * Supplies application and device details in two modes set by the constructor. With an Application
 * (mode 0), getInfo reads the package name, version code, application label and version name from
 * the PackageManager. It replaces spaces with hyphens, checks each value through E_2.d, and drops
 * and logs any value that fails. Locale, manufacturer, model and OS details come from the
 * configuration and Build. The no-argument constructor sets mode 1: getInfo returns the
 * PlatformInfo held in target, and the other getters defer to InfoProvider.
 */
package platform.info;

import appinfo.PlatformInfo;
import app.ui.compose.SharedUiHelpers;
import calendar.CalendarItemStyle;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.launchdarkly.logging.LDLogLevel;
import com.launchdarkly.sdk.android.E_2;
import com.launchdarkly.sdk.android.x_2;

public final class AndroidInfoProvider extends InfoProvider {
	// 0: values are read from the Application in target; otherwise target holds a PlatformInfo
	public final int mode;

	/**
	 * In mode 0 the Application; in mode 1 getInfo casts it to PlatformInfo.
	 */
	public Object target;

	public AndroidInfoProvider() {
		// Mode 1: getInfo reads target as a PlatformInfo; the other getters use the InfoProvider
		// defaults.
		this.mode = 1;
	}

	@Override
	public final PlatformInfo getInfo() {
        switch (this.mode) {
            case 0: {
                // One logger serves all four checks below; each warning names the field, the
                // rejected value and the reason E_2.d returned.
                x_2 logger = new x_2(new CalendarItemStyle(20), SharedUiHelpers.class.getSimpleName());

				Context context = (Application)this.target;
				String packageName = context.getPackageName();
				if (packageName != null) {
					packageName = packageName.replace(' ', '-');
					// A non-null result from E_2.d is the reason the value is rejected; the value
					// is then set to null and left out.
					String packageNameError = E_2.d(packageName);
					if (packageNameError != null) {
						logger.logWithArgs(LDLogLevel.WARN, "Issue setting {} value '{}'. {}", "applicationId", packageName, packageNameError);
						packageName = null;
					}
				}
				String versionCode = null;
				// A NameNotFoundException leaves versionCode null, so it is omitted rather than
				// failing the call.
				try {
					// getLongVersionCode exists from API 28; older versions read the int
					// versionCode field.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
					} else {
						versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
					}
				} catch (android.content.pm.PackageManager.NameNotFoundException e) {
				}
				if (versionCode != null) {
					versionCode = versionCode.replace(' ', '-');
					String applicationVersionError = E_2.d(versionCode);
					if (applicationVersionError != null) {
						logger.logWithArgs(LDLogLevel.WARN, "Issue setting {} value '{}'. {}", "applicationVersion", versionCode, applicationVersionError);
						versionCode = null;
					}
				}
				String versionName;
				try {
					PackageManager packageManager = context.getPackageManager();
					// The value stored here is the application label, reported as applicationName
					// in the warning.
					versionName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0)).toString();
				} catch (android.content.pm.PackageManager.NameNotFoundException e) {
					// If the package is not found, the label falls back to the version field of
					// the base getInfo result, e.g. unknown when no fallback is set.
					versionName = super.getInfo().version;
				}
				if (versionName != null) {
					versionName = versionName.replace(' ', '-');
					String applicationNameError = E_2.d(versionName);
					if (applicationNameError != null) {
						logger.logWithArgs(LDLogLevel.WARN, "Issue setting {} value '{}'. {}", "applicationName", versionName, applicationNameError);
						versionName = null;
					}
				}
				String versionCodeName = null;
				try {
					// Holds PackageInfo.versionName, reported as applicationVersionName in the
					// warning.
					versionCodeName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
				} catch (android.content.pm.PackageManager.NameNotFoundException e) {
				}
				if (versionCodeName != null) {
					versionCodeName = versionCodeName.replace(' ', '-');
					String applicationVersionNameError = E_2.d(versionCodeName);
					if (applicationVersionNameError != null) {
						logger.logWithArgs(LDLogLevel.WARN, "Issue setting {} value '{}'. {}", "applicationVersionName", versionCodeName, applicationVersionNameError);
						versionCodeName = null;
					}
				}
				String versionCodeNameFinal = versionCodeName;
				String versionNameFinal = versionName;
				String versionCodeFinal = versionCode;
				String packageNameFinal = packageName;
				PlatformInfo info = new PlatformInfo(1, packageNameFinal, versionCodeFinal, versionNameFinal, versionCodeNameFinal);
				// The package name decides the result: if it is null, whether from getPackageName
				// or a failed check, the base getInfo replaces everything read above.
				return packageName == null ? super.getInfo() : info;
            }
            default: {
                PlatformInfo info = (PlatformInfo)this.target;
                // A PlatformInfo with a null id defers to the base getInfo.
                return info.id == null ? super.getInfo() : info;
            }
        }
	}

	@Override
	public String getLocale() {
        switch (this.mode) {
            case 0:
                // Uses the first configured locale as a BCP 47 tag, e.g. en-US.
                return ((Application)this.target).getResources().getConfiguration().getLocales().get(0).toLanguageTag();
            default:
                return super.getLocale();
        }
	}

	@Override
	public String getManufacturer() {
        switch (this.mode) {
            case 0:
                return Build.MANUFACTURER;
            default:
                return super.getManufacturer();
        }
	}

	@Override
	public String getModel() {
        switch (this.mode) {
            case 0:
                return Build.MODEL;
            default:
                return super.getModel();
        }
	}

	@Override
	public String getOsName() {
        switch (this.mode) {
            case 0:
                return "Android";
            default:
                return super.getOsName();
        }
	}

	@Override
	public String getOsVersion() {
        switch (this.mode) {
            case 0:
                // No space separates the name and the SDK level, e.g. Android33.
                return "Android" + Build.VERSION.SDK_INT;
            default:
                return super.getOsVersion();
        }
	}

	@Override
	public String getReleaseVersion() {
        switch (this.mode) {
            case 0:
                return Build.VERSION.RELEASE;
            default:
                return super.getReleaseVersion();
        }
	}

	/**
	 * Sets mode 0, so every getter reads from this Application or from Build.
	 */
	public AndroidInfoProvider(Application context) {
		super();
		this.mode = 0;
		this.target = context;
	}
}
