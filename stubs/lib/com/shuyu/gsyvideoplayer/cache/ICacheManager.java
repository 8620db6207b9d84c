/*
 * Stand-in for GSYVideoPlayer's ICacheManager, which no registry here serves. Only a marker for
 * the classes that CacheFactory.setCacheManager accepts.
 */
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
}
