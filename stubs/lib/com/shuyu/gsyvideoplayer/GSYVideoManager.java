/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager, which no registry here serves. As with the
 * library's single media player, one player plays at a time: starting another releases it.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<GSYBaseVideoPlayer> current = new WeakReference<>(null);

    /** Makes the player the one playing, releasing the one that played before. */
    public static void setCurrentPlayer(GSYBaseVideoPlayer player) {
        GSYBaseVideoPlayer previous = current.get();
        if (previous != null && previous != player) {
            previous.release();
        }
        current = new WeakReference<>(player);
    }

    /** Forgets the player if it is the current one. */
    public static void clearCurrentPlayer(GSYBaseVideoPlayer player) {
        if (current.get() == player) {
            current = new WeakReference<>(null);
        }
    }

    /** Pauses the current player through its onVideoPause(). */
    public static void onPause() {
        GSYBaseVideoPlayer player = current.get();
        if (player != null) {
            player.onVideoPause();
        }
    }
}
