package settings;

import javax.inject.Provider;

/** Provides the work config. */
public interface ConfigProvider extends Provider<Object> {
}
