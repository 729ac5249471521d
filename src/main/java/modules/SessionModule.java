/*
 * Static factory for the cache provider; CacheModule builds a new CacheProvider on each call.
 */
package modules;

import com.meldenia.prescriptions.engine.cache.CacheProvider;

/**
 * Factory the component calls for this binding; the module given builds it.
 */
public final class SessionModule {
  public static CacheProvider provide(CacheModule module) {
    return module.provideCacheProvider();
  }
}
