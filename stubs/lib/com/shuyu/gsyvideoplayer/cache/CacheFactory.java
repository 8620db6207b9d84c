/*
 * Stand-in for GSYVideoPlayer's CacheFactory, which no registry here serves. It keeps the chosen
 * cache manager class; the stand-in player streams nothing, so it never instantiates it.
 */
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> cacheManager;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        CacheFactory.cacheManager = cacheManager;
    }
}
