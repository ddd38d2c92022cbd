/*
 * Stand-in for the image-preview library's OnBigImagePageChangeListener: the pager's events.
 */
package cc.shinichi.library.view.listener;

import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public interface OnBigImagePageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position, List<ImageInfo> imageInfoList);

    void onPageScrollStateChanged(int state);
}
