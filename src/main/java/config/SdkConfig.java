/*
 * Holds process-wide SDK settings and state in static fields. Login writes visitorId and
 * companyId, the WebView client sets isPageLoaded, and activities read the theme values.
 */
package config;

import android.content.Context;
import android.webkit.WebView;

import com.example.weblibrary.Bean.TitleTheme;

public final class SdkConfig {
    public static String packageName = "com.example.weblibrary";

    /** toolbar backIcon */
    public static int navigationIconRes;

    /**
     * Must be set before ChatSession.initSession, which uses it to build the WebView and start the
     * socket service.
     */
    public static Context context;

    /**
     * Computed once when the class loads, so changing packageName later does not change it.
     * PhotoPickListener passes it to FileProvider.
     */
    public static String fileProviderAuthority = packageName + ".KFFileProvider";

    public static boolean isDebug = false;

    public static WebView webView;

    public static boolean isReady;

    public static boolean isLogin = false;

    public static boolean isPageLoaded = false;

    public static String saasUrl = "https://newsaas.vendor.example/saas";

    public static String baseUrl = "https://sdk.vendor.example";

    public static String arg = "";
    public static String companyId = "";
    public static String visitorId = "";
    public static String chatTitle = "";
    public static String sdkName = "ChatSDK";
    public static String chatStyle = "";
    public static String chatFlags = "";

    /** statusBar color */
    public static int statusBarColor = 0;

    /** KFChatActivity toolbar visibility */
    public static boolean showChatToolbar = true;

    /** toolbar background color */
    public static int toolbarBackgroundColor = 0;

    /** toolbar elevation */
    public static int toolbarElevation = 1;

    /** title theme */
    public static TitleTheme titleTheme = TitleTheme.white;
}
