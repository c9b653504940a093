// Stand-in for AndroidX ConstraintLayout, which no registry here serves: lays its children out as a FrameLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the real class, there is no ConstraintLayout(Context) constructor.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
