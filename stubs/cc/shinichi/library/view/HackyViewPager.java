/*
 * Stand-in for the image-preview library's HackyViewPager: the pager the preview pages images in.
 */
package cc.shinichi.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Touch interception is the plain ViewPager's here, while the library's pager catches the
 * IllegalArgumentException that multi-touch zooming can raise from it.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
