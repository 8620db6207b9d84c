/*
 * Stand-in for GSYVideoPlayer's IPlayerManager, which no registry here serves. Only a marker: the
 * stand-in player does not decode, so no player kernel is ever created.
 */
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
