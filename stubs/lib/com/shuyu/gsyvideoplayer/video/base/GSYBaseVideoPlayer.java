/*
 * Stand-in for GSYVideoPlayer's base player view, which no registry here serves. It decodes
 * nothing and has no surface: it inflates the subclass layout, keeps the play state and "plays"
 * a clip of fixed length on the main looper, moving the position every second, reporting
 * progress and calling the UI-state hooks that the subclasses override.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dating.videochat.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.util.Locale;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    // mCurrentState is -1 until setUp.
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Length of the simulated clip, whatever the url. */
    public static final int CLIP_DURATION_MS = 10_000;
    private static final int TICK_MS = 1000;

    protected int mCurrentState = -1;
    protected String mUrl;
    protected int mCurrentPosition;
    protected boolean mLooping;
    protected boolean mThumbPlay;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mIfCurrentIsFullscreen;
    /** Set by a pause that comes while preparing; startAfterPrepared then stays paused. */
    protected boolean mPauseBeforePrepared;

    protected GSYSampleCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    // Views of the layout from getLayoutId(); each is null if the layout lacks its id.
    protected ViewGroup mTextureViewContainer;
    protected View mStartButton;
    protected ImageView mBackButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTopContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected View mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Uptime of the next tick; kept so that ticks stay a second apart however long each takes. */
    private long nextTickAt;
    private final Runnable preparedTask = this::onPrepared;
    private final Runnable tickTask = this::onTick;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** fullFlag marks the copy shown by startWindowFullscreen. */
    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    /** The layout this player inflates into itself. */
    public abstract int getLayoutId();

    // UI-state hooks, called as the state changes; StandardGSYVideoPlayer implements them.
    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void onClickUiToggle();

    /** Inflates getLayoutId() into this view, finds its parts and wires their clicks. */
    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = findViewById(R.id.surface_container);
        mStartButton = findViewById(R.id.start);
        mBackButton = findViewById(R.id.back);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mTopContainer = findViewById(R.id.layout_top);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mLoadingProgressBar = findViewById(R.id.loading);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mLockScreen = findViewById(R.id.lock_screen);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(v -> onClickUiToggle());
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> {
                if (mThumbPlay && mCurrentState == CURRENT_STATE_NORMAL) {
                    startPlayLogic();
                } else {
                    onClickUiToggle();
                }
            });
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> mLockCurScreen = !mLockCurScreen);
        }
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /** Whether a tap on the thumb starts playback. */
    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    /** Whether the fullscreen copy can be locked. */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    /** Takes a new url: whatever played stops and the player is back at the start. */
    public void setUp(String url) {
        stopTimers();
        mUrl = url;
        mCurrentPosition = 0;
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    /** Prepares and then plays the url from setUp. */
    public void startPlayLogic() {
        prepareVideo();
    }

    /**
     * Becomes the current player and prepares; preparing a simulated clip takes one pass of the
     * main looper. An empty url fails with the error state.
     */
    protected void prepareVideo() {
        GSYVideoManager.setCurrentPlayer(this);
        stopTimers();
        if (TextUtils.isEmpty(mUrl)) {
            mCurrentState = CURRENT_STATE_ERROR;
            changeUiToError();
            return;
        }
        mCurrentPosition = 0;
        mCurrentState = CURRENT_STATE_PREPAREING;
        changeUiToPreparingShow();
        handler.post(preparedTask);
    }

    private void onPrepared() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            startAfterPrepared();
        }
    }

    /** Starts playing, or stays paused if a pause came while preparing. */
    protected void startAfterPrepared() {
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            mCurrentState = CURRENT_STATE_PAUSE;
            changeUiToPauseShow();
            return;
        }
        mCurrentState = CURRENT_STATE_PLAYING;
        changeUiToPlayingShow();
        // The point where the first frame would reach the surface; the stand-in has none.
        onSurfaceUpdated(null);
        reportProgress();
        scheduleTicks();
    }

    /** Starts ticking: the first tick a second from now. */
    private void scheduleTicks() {
        nextTickAt = SystemClock.uptimeMillis() + TICK_MS;
        handler.postAtTime(tickTask, nextTickAt);
    }

    /** Called when a frame has been drawn to the surface. */
    public void onSurfaceUpdated(Surface surface) {
    }

    private void onTick() {
        mCurrentPosition = Math.min(mCurrentPosition + TICK_MS, CLIP_DURATION_MS);
        reportProgress();
        if (mCurrentPosition < CLIP_DURATION_MS || mLooping) {
            if (mCurrentPosition == CLIP_DURATION_MS) {
                mCurrentPosition = 0;
            }
            nextTickAt += TICK_MS;
            handler.postAtTime(tickTask, nextTickAt);
            return;
        }
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        changeUiToCompleteShow();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, this);
        }
    }

    /** Shows the position on the progress bars and time texts and tells the progress listener. */
    private void reportProgress() {
        int percent = mCurrentPosition * 100 / CLIP_DURATION_MS;
        if (mProgressBar != null) {
            mProgressBar.setProgress(percent);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(percent);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(formatTime(mCurrentPosition));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(formatTime(CLIP_DURATION_MS));
        }
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(percent, percent, mCurrentPosition, CLIP_DURATION_MS);
        }
    }

    private static String formatTime(int ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /** Pauses playback, keeping the position; while preparing, marks the start to stay paused. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            handler.removeCallbacks(tickTask);
            mCurrentState = CURRENT_STATE_PAUSE;
            changeUiToPauseShow();
        }
    }

    /** Resumes a paused player from where it stopped (the position is kept, so seek changes nothing). */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            changeUiToPlayingShow();
            scheduleTicks();
        }
    }

    /** Stops playing and returns to the normal state at position 0. */
    public void release() {
        stopTimers();
        GSYVideoManager.clearCurrentPlayer(this);
        mCurrentPosition = 0;
        mPauseBeforePrepared = false;
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    private void stopTimers() {
        handler.removeCallbacks(preparedTask);
        handler.removeCallbacks(tickTask);
    }

    /** The start button plays, pauses or resumes by state. */
    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else {
            startPlayLogic();
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Continues playback in a copy of this player that covers the activity's content. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return moveToCopy(context, true,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Continues playback in a copy of this player of the given size, at the content's bottom end. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return moveToCopy(getContext(), false,
                new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Makes a copy through the subclass's (Context, Boolean) constructor, adds it over the
     * activity's content and hands it the url, options and position. If this player was playing,
     * it stops and the copy plays on.
     */
    private GSYBaseVideoPlayer moveToCopy(Context context, boolean fullscreen, FrameLayout.LayoutParams params) {
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, fullscreen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " has no (Context, Boolean) constructor", e);
        }
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        content.addView(copy, params);
        copy.mLooping = mLooping;
        copy.mThumbPlay = mThumbPlay;
        copy.mNeedLockFull = mNeedLockFull;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mGSYVideoProgressListener = mGSYVideoProgressListener;
        copy.setUp(mUrl);
        copy.mCurrentPosition = mCurrentPosition;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            // Only one player plays: this releases the original.
            GSYVideoManager.setCurrentPlayer(copy);
            copy.mCurrentState = CURRENT_STATE_PLAYING;
            copy.changeUiToPlayingShow();
            copy.onSurfaceUpdated(null);
            copy.scheduleTicks();
        }
        return copy;
    }
}
