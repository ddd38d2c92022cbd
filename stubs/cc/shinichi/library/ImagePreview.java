/*
 * Stand-in for the image-preview library's ImagePreview: a chained set-up that opens a full-screen
 * dialog paging through the image URLs, each loaded with Glide.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.HackyViewPager;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnCustomLayoutCallback;

/**
 * A custom preview layout may hold, by id: viewPager (a ViewPager, required), tvIndicator,
 * imgCloseButton, imgDownload, btnShowOrigin and fmCenterProgressContainer. Every start() clears
 * the settings for the next preview.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private final List<ImageInfo> images = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;
    private OnBigImageLongClickListener longClickListener;
    private OnBigImagePageChangeListener pageChangeListener;
    private int previewLayoutResId;
    private OnCustomLayoutCallback customLayoutCallback;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    /** The screen to open the preview over. */
    public ImagePreview with(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImage(String url) {
        images.clear();
        images.add(new ImageInfo(url));
        return this;
    }

    public ImagePreview setImageUrlList(List<String> urls) {
        images.clear();
        if (urls != null) {
            for (String url : urls) {
                images.add(new ImageInfo(url));
            }
        }
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener listener) {
        this.longClickListener = listener;
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    public ImagePreview setPreviewLayoutResId(int layoutResId, OnCustomLayoutCallback callback) {
        this.previewLayoutResId = layoutResId;
        this.customLayoutCallback = callback;
        return this;
    }

    /** Opens the preview; does nothing without a context or images. */
    public void start() {
        // ImagePreview in the library throws IllegalArgumentException when start() is called
        // without a context or without images; this stub only clears the settings and returns.
        if (context == null || images.isEmpty()) {
            reset();
            return;
        }
        // The library opens its preview as a separate activity started from the context, while
        // this stub shows a full-screen Dialog over that context and starts no activity.
        new Preview(this).show();
        reset();
    }

    private void reset() {
        context = null;
        images.clear();
        index = 0;
        showDownButton = true;
        longClickListener = null;
        pageChangeListener = null;
        previewLayoutResId = 0;
        customLayoutCallback = null;
    }

    /** One open preview, holding a copy of the settings it was started with. */
    private static final class Preview extends Dialog {

        private final Context context;
        private final Activity activity;
        private final List<ImageInfo> images;
        private final OnBigImageLongClickListener longClickListener;
        private final OnBigImagePageChangeListener pageChangeListener;
        private TextView indicator;
        private ViewPager viewPager;

        Preview(ImagePreview s) {
            super(s.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            context = s.context;
            activity = context instanceof Activity ? (Activity) context : null;
            images = new ArrayList<>(s.images);
            longClickListener = s.longClickListener;
            pageChangeListener = s.pageChangeListener;

            View root = null;
            if (s.previewLayoutResId != 0) {
                root = LayoutInflater.from(context).inflate(s.previewLayoutResId, null);
                View found = find(root, "viewPager");
                if (found instanceof ViewPager) {
                    viewPager = (ViewPager) found;
                }
                indicator = (TextView) find(root, "tv_indicator");
                hide(root, "btn_show_origin");
                hide(root, "fm_center_progress_container");
                View close = find(root, "imgCloseButton");
                if (close != null) {
                    close.setOnClickListener(v -> dismiss());
                }
                View download = find(root, "img_download");
                if (download != null) {
                    download.setVisibility(s.showDownButton ? View.VISIBLE : View.GONE);
                    download.setOnClickListener(v -> download(viewPager.getCurrentItem()));
                }
            }
            if (viewPager == null) {
                viewPager = new HackyViewPager(context);
                root = viewPager;
            }
            viewPager.setAdapter(new ImagesAdapter());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageScrolled(position, offset, offsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    showIndicator(position);
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageSelected(position, images);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageScrollStateChanged(state);
                    }
                }
            });
            // An index outside the images is clamped here (9 with three images starts at 2),
            // whereas the library rejects an index past the end.
            int start = Math.max(0, Math.min(s.index, images.size() - 1));
            viewPager.setCurrentItem(start, false);
            showIndicator(start);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(start, images);
            }
            setContentView(root);
            if (s.customLayoutCallback != null && root != viewPager) {
                s.customLayoutCallback.onLayout(activity, root);
            }
        }

        private View find(View root, String idName) {
            int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
            return id == 0 ? null : root.findViewById(id);
        }

        private void hide(View root, String idName) {
            View view = find(root, idName);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        private void showIndicator(int position) {
            if (indicator != null) {
                indicator.setText((position + 1) + "/" + images.size());
            }
        }

        /** Saves the image to the public Pictures folder through the system download manager. */
        private void download(int position) {
            String url = images.get(position).getOriginUrl();
            DownloadManager manager =
                    (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (url == null || manager == null) {
                return;
            }
            Uri uri = Uri.parse(url);
            manager.enqueue(new DownloadManager.Request(uri)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                            uri.getLastPathSegment())
                    .setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
        }

        private final class ImagesAdapter extends PagerAdapter {

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                image.setOnLongClickListener(v -> longClickListener != null
                        && longClickListener.onLongClick(activity, v, position));
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(container.getContext()).load(images.get(position).getOriginUrl())
                        .into(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position,
                                    @NonNull Object object) {
                container.removeView((View) object);
            }
        }
    }
}
