// Stand-in for top.wuhaojie.library.MultiScrollNumber: a plain view (the app declares one and calls nothing on it).
package top.wuhaojie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MultiScrollNumber extends LinearLayout {

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
