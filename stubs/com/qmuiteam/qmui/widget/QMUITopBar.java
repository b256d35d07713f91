// Stand-in for QMUI 1's com.qmuiteam.qmui.widget.QMUITopBar: a top bar with a centred title and
// a back button on the left.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QMUITopBar extends RelativeLayout {

    private TextView mTitleView;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a 48dp minimum height is set, and attrs are not read for the bar's own attributes,
        // whereas QMUI takes the bar height and title style from its theme attributes.
        setMinimumHeight(dp(48));
    }

    public TextView setTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setGravity(Gravity.CENTER);
            mTitleView.setSingleLine(true);
            mTitleView.setTextColor(Color.BLACK);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(mTitleView, lp);
        }
        mTitleView.setText(title);
        return mTitleView;
    }

    public ImageButton addLeftBackImageButton() {
        ImageButton button = new ImageButton(getContext());
        // The back button gets a newly generated id and an arrow drawn in code, where QMUI uses a
        // fixed resource id and a drawable resource.
        button.setId(View.generateViewId());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setImageDrawable(new BackArrow(dp(2)));
        button.setContentDescription("back");
        LayoutParams lp = new LayoutParams(dp(48), dp(48));
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(button, lp);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** A "<" drawn with lines. */
    private static class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        BackArrow(int stroke) {
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            size = stroke * 10;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float h = b.height() / 2f;
            Path path = new Path();
            path.moveTo(b.left + b.width() * 0.7f, b.top + h * 0.3f);
            path.lineTo(b.left + b.width() * 0.3f, b.top + h);
            path.lineTo(b.left + b.width() * 0.7f, b.bottom - h * 0.3f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
