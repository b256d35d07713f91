/*
 * Turns raw touches on this layout into single-tap and double-tap callbacks through a
 * GestureDetector. onTouchEvent hands every event to the detector. A confirmed single tap goes
 * through performClick, which runs the view's normal click handling and then calls oneClick, while
 * a double tap calls doubleClick directly. The callback is optional and can be set or replaced at
 * any time, since each call site checks it for null.
 */
package com.torvavex.douyin.main.homePage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 视频页的触摸层：区分单击和双击
 */
public class ScreenLoveLayout extends RelativeLayout {

    private GestureDetector gestureDetector;
    private MyClickCallBack myClickCallBack;

    public ScreenLoveLayout(Context context) {
        this(context, null);
    }

    public ScreenLoveLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenLoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture; returning
                // false here would stop the later single and double taps from being reported.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (myClickCallBack != null) {
                    myClickCallBack.doubleClick();
                }
                return true;
            }
        });
    }

    public void setMyClickCallBack(MyClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * A confirmed single tap arrives here, so a plain performClick counts as a single tap too.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        if (myClickCallBack != null) {
            myClickCallBack.oneClick();
        }
        return true;
    }

    public interface MyClickCallBack {
        void oneClick();

        void doubleClick();
    }
}
