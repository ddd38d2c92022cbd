/*
 * Base for the SDK's screens, with a final onCreate that fixes the order of setup. It registers in
 * ActivityStack, styles the status bar and picks a layout by title theme. It then lets the
 * subclass find its views, sets up the toolbar, and runs the listener, data and callback hooks.
 * onDestroy takes the screen off ActivityStack again.
 */
package ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.download.ActivityStack;
import com.example.weblibrary.Activity.KFChatActivity;
import config.SdkConfig;

public abstract class BaseActivity2 extends AppCompatActivity {

    public TextView titleView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Added first, so ActivityStack.peek can reach this screen as soon as it exists.
        ActivityStack.activities.add(BaseActivity2.this);

        Window window = getWindow();
        // Zero keeps the theme's status bar. Any other colour clears translucency and draws the
        // bar in that colour.
        if (SdkConfig.statusBarColor != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(SdkConfig.statusBarColor);
        }

        switch (SdkConfig.titleTheme) {
            // If fullscreen layout is the only flag set, it is kept along with the light status
            // bar flag. Otherwise all existing flags are replaced by that flag alone.
            case black:
                // 这两个属性：改状态栏字体颜色
                if (window.getDecorView().getSystemUiVisibility() == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }

                // The black theme uses the content layout; every other theme uses the normal
                // layout.
                setContentView(getContentLayoutId());
                break;
            default:
                setContentView(getLayoutId());

                break;
        }

        // Runs after setContentView, so subclasses can find their views, but before the toolbar is
        // set up.
        initViews();

        // Every layout must contain a view named kf_toolbar. It is looked up by name at runtime,
        // so a missing one gives null here.
        Toolbar toolbar = findViewById(getResources().getIdentifier("kf_toolbar", "id", getPackageName()));
        if (SdkConfig.toolbarBackgroundColor != 0) {
            toolbar.setBackgroundColor(SdkConfig.toolbarBackgroundColor);
        }

        Drawable backIcon;
        // The subclass's icon wins. If both it and SdkConfig.navigationIconRes are zero,
        // getDrawable has no resource to load and throws.
        if (getNavigationIconRes() != 0) {
            backIcon = getResources().getDrawable(getNavigationIconRes());
        } else {
            backIcon = getResources().getDrawable(SdkConfig.navigationIconRes);
        }

        // With an action bar from the theme, the custom toolbar is hidden and the action bar takes
        // the title, back icon and elevation. titleView then stays null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getToolbarTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(backIcon);
            getSupportActionBar().setElevation(SdkConfig.toolbarElevation);
            toolbar.setVisibility(View.GONE);
        } else {
            if (this instanceof KFChatActivity) {
                // Hiding the chat toolbar also leaves titleView null and sets no support action
                // bar.
                if (!SdkConfig.showChatToolbar) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    switch (SdkConfig.titleTheme) {
                        case white:
                            // The back icon is tinted white for the white theme and black for any
                            // other.
                            backIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                            break;
                        default:
                            backIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                            break;
                    }
                    // The toolbar's own title is cleared, so only the toolbar_title TextView shows
                    // text.
                    toolbar.setTitle("");
                    toolbar.setNavigationIcon(backIcon);
                    toolbar.setElevation(SdkConfig.toolbarElevation);

                    titleView = toolbar.findViewById(getResources().getIdentifier("toolbar_title", "id", getPackageName()));
                    titleView.setText(getToolbarTitle());
                    setSupportActionBar(toolbar);
                }
            } else {
                switch (SdkConfig.titleTheme) {
                    case white:
                        backIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        break;
                    default:
                        backIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        break;
                }
                toolbar.setTitle("");
                toolbar.setNavigationIcon(backIcon);
                toolbar.setElevation(SdkConfig.toolbarElevation);

                titleView = toolbar.findViewById(getResources().getIdentifier("toolbar_title", "id", getPackageName()));
                titleView.setText(getToolbarTitle());
                setSupportActionBar(toolbar);
            }
        }


        initListeners();
        initData();
        initCallbacks();
    }

    /**
     * 加载布局资源id
     * @return layoutId
     */
    public abstract int getLayoutId();

    /**
     * 加载内容布局资源id
     * @return contentLayoutId
     */
    public abstract int getContentLayoutId();

    /**
     * 返回按钮的资源id
     * @return navigationIconRes
     */
    public abstract int getNavigationIconRes();

    public abstract String getToolbarTitle();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    public abstract void initCallbacks();

    @Override
    public void onDestroy() {
        ActivityStack.activities.remove(BaseActivity2.this);
        finish();
        super.onDestroy();
    }
}
