/*
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack, which no registry here serves: the callback
 * class a player reports its events to; subclasses override the events they want.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    /** The clip played to its end (not called when looping); objects[0] is the player. */
    public void onAutoComplete(String url, Object... objects) {
    }
}
