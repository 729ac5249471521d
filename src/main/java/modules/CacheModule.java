/*
 * Builds cache providers and, through a static factory, hands out NetworkModule's clock.
 */
package modules;

import com.meldenia.prescriptions.engine.cache.CacheProvider;
import com.meldenia.prescriptions.utils.UtcClock;

/**
 * The cache access binding. Its static provide is the factory the component calls for the clock.
 */
public final class CacheModule {
  public CacheProvider provideCacheProvider() {
    // A new CacheProvider per call.
    return new CacheProvider();
  }

  public static UtcClock provide(NetworkModule module) {
    // Always UtcClockImpl's single instance.
    return module.provideUtcClock();
  }
}
