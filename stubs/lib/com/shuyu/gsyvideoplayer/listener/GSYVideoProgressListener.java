/*
 * Stand-in for GSYVideoPlayer's progress listener, which no registry here serves.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** Called while playing: percent played, buffered percent, and position and length in ms. */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
