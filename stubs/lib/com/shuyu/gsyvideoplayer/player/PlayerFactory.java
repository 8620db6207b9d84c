/*
 * Stand-in for GSYVideoPlayer's PlayerFactory, which no registry here serves. It keeps the chosen
 * player kernel class; the stand-in player simulates playback and creates none.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        PlayerFactory.playManager = playManager;
    }
}
