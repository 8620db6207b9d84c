/*
 * Stand-in for EasyPopup (com.zyyoona7.popup), which no registry here serves. A thin builder over
 * android.widget.PopupWindow: set the content and options, apply(), then show it placed relative
 * to an anchor view.
 */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class EasyPopup {
    // Vertical placement against the anchor (the yGravity argument of showAtAnchorView).
    private static final int Y_CENTER = 0;
    private static final int Y_ABOVE = 1;
    private static final int Y_BELOW = 2;
    private static final int Y_ALIGN_TOP = 3;
    private static final int Y_ALIGN_BOTTOM = 4;
    // Horizontal placement against the anchor (the xGravity argument).
    private static final int X_CENTER = 0;
    private static final int X_LEFT = 1;
    private static final int X_RIGHT = 2;
    private static final int X_ALIGN_LEFT = 3;
    private static final int X_ALIGN_RIGHT = 4;

    private final PopupWindow popupWindow = new PopupWindow();
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    /** Inflates the layout; the size of its root's layout params becomes the popup size. */
    public EasyPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params != null) {
            width = params.width;
            height = params.height;
        }
        return this;
    }

    /** When enabled the popup takes focus and a touch outside it dismisses it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return this;
    }

    /** Puts the content and the options set so far on the window. */
    public EasyPopup apply() {
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        // A background is what lets outside touches reach the window.
        popupWindow.setBackgroundDrawable(focusAndOutsideEnable ? new ColorDrawable(Color.TRANSPARENT) : null);
        return this;
    }

    /** Looks the id up in the content view. */
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
        return this;
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAtAnchorView(anchor, yGravity, xGravity, 0, 0);
    }

    /**
     * Shows the popup placed against the anchor by the two gravities, then moved by x and y.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        View root = anchor.getRootView();
        contentView.measure(measureSpec(width, root.getWidth()), measureSpec(height, root.getHeight()));
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // showAsDropDown puts the popup's top-left corner at the anchor's bottom-left corner plus
        // the offsets.
        int yOffset;
        switch (yGravity) {
            case Y_ABOVE: yOffset = -anchorHeight - popupHeight; break;
            case Y_BELOW: yOffset = 0; break;
            case Y_ALIGN_TOP: yOffset = -anchorHeight; break;
            case Y_ALIGN_BOTTOM: yOffset = -popupHeight; break;
            case Y_CENTER:
            default: yOffset = -anchorHeight / 2 - popupHeight / 2; break;
        }
        int xOffset;
        switch (xGravity) {
            case X_LEFT: xOffset = -popupWidth; break;
            case X_RIGHT: xOffset = anchorWidth; break;
            case X_ALIGN_LEFT: xOffset = 0; break;
            case X_ALIGN_RIGHT: xOffset = anchorWidth - popupWidth; break;
            case X_CENTER:
            default: xOffset = (anchorWidth - popupWidth) / 2; break;
        }
        popupWindow.showAsDropDown(anchor, xOffset + x, yOffset + y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /** A fixed size is exact, MATCH_PARENT takes the window's size, WRAP_CONTENT at most that. */
    private static int measureSpec(int size, int windowSize) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(windowSize, size == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }
}
