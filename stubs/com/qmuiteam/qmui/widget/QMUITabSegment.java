// Stand-in for QMUI 1's com.qmuiteam.qmui.widget.QMUITabSegment: a horizontal strip of text tabs
// sharing the width; a tap selects the ViewPager's page and the strip follows the pager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUITabSegment extends LinearLayout {

    private int mNormalColor = 0xFF999999;
    private int mSelectedColor = 0xFF2196F3;
    private int mTabTextSize = -1;
    private boolean mHasIndicator = true;
    private int mSelectedIndex = -1;
    private ViewPager mViewPager;
    private final Paint mIndicatorPaint = new Paint();

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** In pixels. */
    public void setTabTextSize(int tabTextSize) {
        mTabTextSize = tabTextSize;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        }
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        updateTabs();
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    /** Tabs follow the pager's page and select it; only tabs added with addTab are shown. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitleToSetTabs) {
        // The flag is ignored; with true, QMUI builds the tabs from the adapter's page titles.
        mViewPager = viewPager;
        if (viewPager == null) return;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    public QMUITabSegment addTab(Tab tab) {
        final int index = getChildCount();
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        if (mTabTextSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        updateTabs();
        return this;
    }

    public void selectTab(int index) {
        if (index < 0 || index >= getChildCount()) return;
        mSelectedIndex = index;
        updateTabs();
        if (mViewPager != null && mViewPager.getAdapter() != null && mViewPager.getCurrentItem() != index
                && index < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(index);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == mSelectedIndex ? mSelectedColor : mNormalColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mHasIndicator || mSelectedIndex < 0 || mSelectedIndex >= getChildCount()) return;
        View tab = getChildAt(mSelectedIndex);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        mIndicatorPaint.setColor(mSelectedColor);
        canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), mIndicatorPaint);
    }

    public static class Tab {
        private final CharSequence text;

        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor,
                   boolean selectedIconFollowTextColor) {
            // Only the text is kept; QMUI also shows the normal or selected icon, which here are
            // dropped along with both flags.
            this.text = text;
        }
    }
}
