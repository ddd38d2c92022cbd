/*
 * Hosts the app's five-page home screen, where a bottom tab bar drives a ViewPager2 that cannot be
 * swiped. Each tab selection restyles the bar and posts a PlayEvent. On startup it asks for
 * notification access, fetches user info, version and shop settings, and sends incoming deep links
 * to a video or goods page. Badges on the message tab (index 2) and the cart tab (index 3) come
 * from cached responses and EventBus events, and every rebuild of the tab data puts them back.
 * Once user info arrives, it signs in to the chat service with a stored visitor id and loads the
 * chat list.
 */
package com.welrilin.zhenda.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;

import com.example.weblibrary.CallBack.LoginCallback;
import com.example.weblibrary.Manager.VP53Manager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.gson.factory.GsonFactory;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.CertEntity;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.entity.ShareWxEntity;
import com.welrilin.zhenda.entity.SystemMsgEntity;
import com.welrilin.zhenda.entity.TabEntity;
import com.welrilin.zhenda.entity.UserInfoEntity;
import com.welrilin.zhenda.entity.VersionEntity;
import com.welrilin.zhenda.event.CouponEvent;
import com.welrilin.zhenda.event.MainEvent;
import com.welrilin.zhenda.event.MsgCountEvent;
import com.welrilin.zhenda.event.PlayEvent;
import com.welrilin.zhenda.event.TabEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.MyPagerAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;
import com.welrilin.zhenda.ui.dialog.VersionDialog;
import com.welrilin.zhenda.ui.fragment.Main1Fragment;
import com.welrilin.zhenda.ui.fragment.Main2Fragment;
import com.welrilin.zhenda.ui.fragment.Main3Fragment;
import com.welrilin.zhenda.ui.fragment.Main4Fragment;
import com.welrilin.zhenda.ui.fragment.Main5Fragment;
import com.welrilin.zhenda.ui.fragment.PointsMallFragment;
import com.welrilin.zhenda.util.Config;
import com.welrilin.zhenda.util.MMKVUtil;
import com.welrilin.zhenda.util.SPUtils;
import com.welrilin.zhenda.util.UserUtil;
import com.welrilin.zhenda.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_main)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class MainActivity extends BActivity {
    /**
     * Latest message-status response, null until getData succeeds; its new-message count is added
     * to noReadNums to give the message badge.
     */
    private SystemMsgEntity systemMsgEntity;
    /**
     * Set by getVersion. The update dialog's button reads its download URL, and the dialog is only
     * shown from getVersion after this field is assigned.
     */
    private VersionEntity versionEntity;
    /**
     * Latest cart-list response; the size of its list becomes the cart badge.
     */
    private CertEntity certEntity;
    private Main1Fragment fragment1;
    private Main2Fragment fragment2;
    private Main3Fragment fragment3;
    private Main4Fragment fragment4;
    private Main5Fragment fragment5;
    /**
     * Last style value received in a type-0 TabEvent. It is reused when the user changes tabs, so
     * the chosen style stays with the home tab.
     */
    private int type;

    private PointsMallFragment pointsMallFragment;
    /**
     * Page order must match mTitles and the icon arrays, because tab index i selects page i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"首页", "积分商城", "消息", "购物车", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_main1, R.mipmap.ic_main2,
            R.mipmap.ic_main3, R.mipmap.ic_main4, R.mipmap.ic_main5
    };
    private int[] mIconSelectIds = {
            R.mipmap.ic_main1_s, R.mipmap.ic_main2_s,
            R.mipmap.ic_main3_s, R.mipmap.ic_main4_s, R.mipmap.ic_main5_s
    };
    /**
     * Selected-state icons for the dark style, which setTabColor uses on the home tab when the
     * style is 2.
     */
    private int[] mIconBSelectIds = {
            R.mipmap.ic_main1_b, R.mipmap.ic_main2_b,
            R.mipmap.ic_main3_b, R.mipmap.ic_main4_b, R.mipmap.ic_main5_b
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Time of the last back press in milliseconds. Starting at 0 puts the first press outside the
     * two-second window.
     */
    private long firstTime = 0;
    private VersionDialog versionDialog;


    @Override
    public void initData(JumpParameter jumpParameter) {
        // Lets content draw behind the system bars. From API 30 the platform call is made
        // directly, and WindowCompat repeats it on every API level.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        }
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // 在Android P及以上设备中，启用异形弯折屏适配，允许内容布局延伸到刘海区域
        if (Build.VERSION.SDK_INT >= 28) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /**
     * On API 33 and above, notifications need a runtime permission. If it is denied and the system
     * reports no rationale to show, the user is sent to settings; otherwise the permission dialog
     * is requested with code 100. Below 33 there is no permission to ask for, so only the enabled
     * state is checked.
     */
    public void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ActivityCompat.checkSelfPermission(me, POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(me, POST_NOTIFICATIONS)) {
                    //被拒绝
                    enableNotification();
                } else {
                    ActivityCompat.requestPermissions(me, new String[]{POST_NOTIFICATIONS}, 100);
                }
            }
        } else {
            if (!NotificationManagerCompat.from(me).areNotificationsEnabled()) {
                enableNotification();
            }
        }
    }

    // 去通知设置界面
    public void enableNotification() {
        // Opens the app notification settings page, passing the package and uid under the platform
        // extra names and also under the app_package and app_uid keys. If starting it throws, the
        // catch opens the app details page instead.
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            //其它乱七八糟的情况，只能跳转到该 App 的设置界面，让用户手动开启。
            e.printStackTrace();
            Intent intent = new Intent();

            //下面这种方案是直接跳转到当前应用的设置界面。
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Wires up the screen once the views are bound. It registers with EventBus only if not already
     * registered, builds the pages and tab data, creates both dialogs, starts the startup requests
     * and handles any deep link in the launching intent.
     */
    @Override
    public void setEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragment1 = new Main1Fragment();

        pointsMallFragment = new PointsMallFragment();
        fragment3 = new Main3Fragment();
        fragment4 = new Main4Fragment();
        fragment5 = new Main5Fragment();
        mFragments.add(fragment1);

        mFragments.add(pointsMallFragment);

        mFragments.add(fragment3);
        mFragments.add(fragment4);
        mFragments.add(fragment5);
        for (int i = 0; i < mTitles.length; i++) {
            // Index i reads the same slot of all three arrays, so mTitles, mIconSelectIds and
            // mIconUnselectIds must each keep one entry per page.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        viewpage2.setAdapter(new MyPagerAdapter(me, mFragments));
        // Swiping is off, so the page changes only through the tab bar listener or onCouponEvent.
        viewpage2.setUserInputEnabled(false);
        tab.setTabData(mTabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewpage2.setCurrentItem(i, false);
                // Restyles with the last stored style; the dark style applies only when the new
                // index is 0.
                setTabColor(type, i);
                // Broadcasts the newly selected index as the second PlayEvent argument.
                EventBus.getDefault().post(new PlayEvent(1, i, 0));
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // With five pages the limit is 4, which keeps all five pages in memory instead of
        // rebuilding them on tab switches.
        viewpage2.setOffscreenPageLimit(mFragments.size() - 1);


        versionDialog = new VersionDialog(me);
        versionDialog.setListener(new VersionDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                // On a fixed list of six manufacturers, compared ignoring case, the update button
                // opens the app store page. On any other device it opens the download URL from the
                // version response.
                String manufacturer = Build.MANUFACTURER;
                if (manufacturer.equalsIgnoreCase("HONOR")
                        || manufacturer.equalsIgnoreCase("Xiaomi")
                        || manufacturer.equalsIgnoreCase("OPPO")
                        || manufacturer.equalsIgnoreCase("HUAWEI")
                        || manufacturer.equalsIgnoreCase("iqoo")
                        || manufacturer.equalsIgnoreCase("vivo")) {
                    startStore();
                } else {
                    openUrl(versionEntity.getGengxin_download_url());
                }
            }
        });
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("为了更好的体验，将要打开您的推送权限");
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                requestNotificationPermission();
            }
        });
        // The prompt appears only when notifications are currently off, and its button runs
        // requestNotificationPermission.
        if (!isPush()) {
            confirmmDialog.show();
        }


        // Decor view cached for setTabColor, which toggles the light-status-bar flag on it. Before
        // this line the field is null and those toggles are skipped.
        view = getWindow().getDecorView();
        // Coupon and user info are fetched only for a logged-in user; version and shop settings
        // are fetched for everyone.
        if (getLoginIndex()) {
            getNewUserCoupon();
        }
        if (getLoginIndex()) {
            getUserInfo();
        }
        getVersion();
        getDefultSetting();

        // Handles a deep link in the launching intent's data. A non-empty posts_id opens
        // TikTokActivity with that id. Otherwise a data query value is parsed as JSON into
        // ShareWxEntity, and its id opens GoodsDetailActivity. If neither key is present, nothing
        // opens.
        MobclickLink.handleUMLinkURI(me, getIntent().getData(), new UMLinkListener() {
            @Override
            public void onInstall(HashMap<String, String> params, Uri uri) {


            }

            @Override
            public void onLink(String path, HashMap<String, String> query) {
                Log.e("HHHHH", ": " + path+"______"+query.get("posts_id"));
                if (!isNull(query.get("posts_id"))){
                    jump(TikTokActivity.class,  new JumpParameter().put("id",query.get("posts_id")));

                }else{
                    if (query.get("data")!=null){
                        ShareWxEntity shareWxEntity = GsonFactory.getSingletonGson().fromJson(query.get("data"), ShareWxEntity.class);
                        jump(GoodsDetailActivity.class, new JumpParameter().put("id", shareWxEntity.getId()));
                    }

                }



            }

            @Override
            public void onError(String error) {
            }
        });

        Uri uri = getIntent().getData();
        // The same intent data is also passed to the JMLink router.
        JMLinkAPI.getInstance().routerV2(uri);

    }

    /**
     * Null until setEvent assigns the decor view.
     */
    View view;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When a navigation bar is present, the tab bar's bottom margin is set to the value from
        // getSceenHeight. This runs on every focus change, whether focus is gained or lost.
        if (isNavigationBarExist(me)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tab.getLayoutParams();
            layoutParams.bottomMargin = getSceenHeight();
            tab.setLayoutParams(layoutParams);

        }
    }

    /**
     * styleType is the page style type from TabEvent and selectedTab is the selected tab index. The
     * tab data is rebuilt from scratch, so the badges are reapplied from the cached entities
     * afterwards.
     */
    private void setTabColor(int styleType, int selectedTab) {
        // The list is cleared and refilled on both branches, so the bar always receives exactly
        // mTitles.length entries.
        mTabEntities.clear();
        // The dark style applies only for style 2 on the home tab: a black bar, the dark-variant
        // selected icons, and the light-status-bar flag cleared so the status icons turn light.
        // For example, style 2 with tab 1 takes the light branch.
        if (styleType == 2&&selectedTab==0) {
            for (int j = 0; j < mTitles.length; j++) {
                mTabEntities.add(new TabEntity(mTitles[j], mIconBSelectIds[j], mIconUnselectIds[j]));
            }
            tab.setBackgroundColor(getColorS(R.color.black));
            tab.setTextSelectColor((getColorS(R.color.maintabselect)));
            tab.setTextUnselectColor((getColorS(R.color.maintabunselect)));
            if (view != null) {
                int flag = view.getSystemUiVisibility();
                flag &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // 清除浅色模式标志
                view.setSystemUiVisibility(flag);
            }
        } else {
            if (view != null) {
                int flag = view.getSystemUiVisibility();
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // 设置浅色模式标志
                view.setSystemUiVisibility(flag);
            }
            tab.setBackgroundColor(getColorS(R.color.white));
            tab.setTextSelectColor((getColorS(R.color.maintabselectblack)));
            tab.setTextUnselectColor((getColorS(R.color.maintabunselectblack)));
            for (int j = 0; j < mTitles.length; j++) {
                mTabEntities.add(new TabEntity(mTitles[j], mIconSelectIds[j], mIconUnselectIds[j]));
            }
        }
        tab.setTabData(mTabEntities);
        // Badges are restored only for a logged-in user; otherwise no badge calls are made. For
        // example, 3 new system messages plus 2 unread chats give a badge of 5 on tab 2, and a
        // cart list of 4 items gives 4 on tab 3.
        if (getLoginIndex()) {
            if (systemMsgEntity==null){
                tab.hideMsg(2);
            }else {
                if (systemMsgEntity.getNew_msg_cnt()+noReadNums > 0) {
                    tab.showMsg(2, systemMsgEntity.getNew_msg_cnt()+noReadNums);
                } else {
                    tab.hideMsg(2);
                }
            }

            // The same offsets are used at every badge update for this tab.
            tab.setMsgMargin(2, -10, 15);

            if (certEntity == null) {
                tab.hideMsg(3);
            } else {
                if (certEntity.getList() != null) {
                    if (certEntity.getList().size() > 0) {
                        tab.showMsg(3, certEntity.getList().size());
                    } else {
                        tab.hideMsg(3);
                    }
                } else {
                    tab.hideMsg(3);
                }
            }

            tab.setMsgMargin(3, -10, 15);

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabEvent event) {
        // Type 0 carries a style in getMsg. It is stored in type and applied as if the home tab
        // were selected. Any other type only refreshes the cart badge.
        if (event.getType() == 0) {
            type = event.getMsg();
            setTabColor(event.getMsg(), 0);
        } else {
            getCert();
        }
    }

    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.viewpage2)
    ViewPager2 viewpage2;


    /**
     * Fetches user info again, which also runs the chat-service login again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(MainEvent event) {
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setEvent.
        EventBus.getDefault().unregister(this);
    }

    ConfirmmDialog confirmmDialog;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app. For example, a first press at t=10000 with
        // firstTime 0 gives 10000 > 2000, so a hint is shown, firstTime becomes 10000 and the
        // event is consumed. A press at t=11500 then gives 1500 and exits through AppManager.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                toast("再按一次退出程序");
                firstTime = secondTime;//更新firstTime
                return true;
            } else {

                AppManager.getInstance().exit(me);
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badges are refreshed on every resume while logged in; a logged-out user has both badges
        // hidden.
        if (getLoginIndex()) {
            getData();
            getCert();
        } else {
            tab.hideMsg(2);
            tab.hideMsg(3);
        }
    }

    /**
     * Set when the chat service finishes loading without a stored visitor id, so that
     * onLoginSuccess knows it must load the chat list itself.
     */
    boolean isLoadFinish = false;

    /**
     * Signs in to the chat service with the visitor id that getUserInfo saved under visitorID plus
     * Config.arg. If an id is already stored, onLoadFinish loads the chat list. If not,
     * onLoadFinish sets isLoadFinish and onLoginSuccess loads the list after saving the new id. If
     * onLoginSuccess comes first, it only saves the id, and onLoadFinish then finds it and loads.
     * Either way the list is loaded once.
     */
    private void loginService() {
        String visitorId = String.valueOf(SPUtils.get("visitorID" + Config.arg, ""));
        Log.e("aaaaaaaaaa", "LoginService: " + visitorId);
        // 调用登录服务
        VP53Manager.getInstance().loginService(visitorId, new LoginCallback() {
            @Override
            public void onLoadFinish() {
                Log.e("aaaaaaaaaa", "onLoadFinish: ");
                String visitorId = String.valueOf(SPUtils.get("visitorID" + Config.arg, ""));
                if (!visitorId.isEmpty()) {
                    Log.e("aaaaaaaaaa", "onLoadFinish: 2222");
                    VP53Manager.getInstance().loadChatList(null);
                } else {
                    Log.e("aaaaaaaaaa", "onLoadFinish: 3333");

                    isLoadFinish = true;
                }
            }

            @Override
            public void onLoginSuccess(String visitorId) {
                Log.e("aaaaaaaaaa", "登录服务成功 visitorId: " + visitorId);
                // A null or empty id is neither saved nor used.
                if (visitorId != null && !visitorId.isEmpty()) {
                    // 保存获取到的 visitorId
                    SPUtils.save("visitorID" + Config.arg, visitorId);
                    // 登录成功后，拉取聊天列表
                    if (isLoadFinish) {
                        Log.e("aaaaaaaaaa", "登录服务成功 visitorId:22222222" + visitorId);

                        VP53Manager.getInstance().loadChatList(null);
                    }
                }
            }

            @Override
            public void onLoginError(String error) {
                // 登录失败，显示错误提示
                Log.i("aaaaaaaaaa", "登录服务失败: " + error);
                Toast.makeText(me, "登录服务失败: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the system message count. On success it caches the entity for later badge rebuilds
     * and sets tab 2's badge to that count plus noReadNums, hiding the badge when the sum is 0.
     */
    private void getData() {

        PostRequest<JddResponse<SystemMsgEntity>> postRequest = OkGo.<JddResponse<SystemMsgEntity>>post("https://shop.example/api.html")
                .params("method", "user.messageHasNew");
        postRequest.execute(new JsonCallback<JddResponse<SystemMsgEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<SystemMsgEntity>> response) {
                if (response.body().status) {
                    systemMsgEntity = response.body().data;
                    if (systemMsgEntity.getNew_msg_cnt()+noReadNums > 0) {
                        tab.showMsg(2, systemMsgEntity.getNew_msg_cnt()+noReadNums);
                    } else {
                        tab.hideMsg(2);
                    }
                    tab.setMsgMargin(2, -10, 15);
                }
            }
        });

    }

    private void getHaweiToken() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // read from agconnect-services.json
                    String appId = AGConnectServicesConfig.fromContext(MainActivity.this).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                    if (!TextUtils.isEmpty(token)) {

                    }

                } catch (ApiException e) {
                }
            }
        }.start();
    }

    /**
     * Fetches the full cart list. On success it caches the entity and shows the item count on tab
     * 3, hiding the badge for an empty list. A null list leaves the badge as it was.
     */
    private void getCert() {
        PostRequest<JddResponse<CertEntity>> post = OkGo.<JddResponse<CertEntity>>post("https://shop.example/api.html")
                .params("method", "cart.getlist")
                .params("display", "all")
        ;
        post.execute(new JsonCallback<JddResponse<CertEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<CertEntity>> response) {
                //解析列表
                if (response.body().status) {
                    certEntity = response.body().data;
                    if (certEntity.getList() != null) {
                        if (certEntity.getList().size() > 0) {
                            tab.showMsg(3, certEntity.getList().size());
                        } else {
                            tab.hideMsg(3);
                        }
                    }
                    tab.setMsgMargin(3, -10, 15);
                }

            }
        });
    }

    /**
     * Fetches the user profile. On success it stores the user, caches the avatar and nickname,
     * saves the visitor id and only then calls loginService, which reads that saved id.
     */
    private void getUserInfo() {
        PostRequest<JddResponse<UserInfoEntity>> postRequest = OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api.html")
                .params("method", "user.info");
        postRequest.execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                if (response.body().status) {

                    UserUtil.get().setUser(response.body().data);
                    MMKVUtil.get().putString("avatar", response.body().data.getAvatar());
                    MMKVUtil.get().putString("nickname", response.body().data.getNickname());
                    SPUtils.save("visitorID" + Config.arg, response.body().data.getVisitor_id());
                    loginService();

                }

            }
        });

    }

    private void getDefultSetting() {

        // A plain GET whose whole body is parsed as SettingEntity; three display switches from it
        // are stored in MMKV.
        OkGo.get("https://shop.example/api/common/jshopconf").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SettingEntity defaultSettingApi = GsonFactory.getSingletonGson().fromJson(response.body(), SettingEntity.class);
                Log.e("99999999", "onSuccess: "+ defaultSettingApi.getShip_notice_word());

                MMKVUtil.get().putInt("saleNums", defaultSettingApi.getShow_sales_volume());
                MMKVUtil.get().putInt("show_promoter", defaultSettingApi.getShow_promoter());
                MMKVUtil.get().putInt("about_article_id", defaultSettingApi.getAbout_article_id());
            }
        });
    }

    /**
     * Requests update info and shows the dialog only when the update switch equals 1 and the
     * version list is non-empty. The list is comma-separated, and the dialog appears when the
     * installed version name equals one entry. For example, the list 1.0.1,1.0.2 with 1.0.2
     * installed matches the second entry, and the break stops after that first match.
     */
    private void getVersion() {
        PostRequest<JddResponse<VersionEntity>> postRequest = OkGo.<JddResponse<VersionEntity>>post("https://shop.example/api.html")
                .params("method", "user.version")
                .params("is_android", 1);
        postRequest.execute(new JsonCallback<JddResponse<VersionEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<VersionEntity>> response) {

                versionEntity = response.body().data;
                if (versionEntity.getIs_gengxin_open() == 1) {

                } else {
                    return;
                }
                if (isNull(versionEntity.getGengxin_banben())) {
                    return;
                }
                String name = Utils.getAppVersionName(me);
                String[] str = versionEntity.getGengxin_banben().split(",");
                Log.e("3333333", "onSuccess: " + str.length);
                for (int i = 0; i < str.length; i++) {
                    Log.e("33333333", "onSuccess: " + str[i]);
                    if (name.equals(str[i])) {
                        versionDialog.setData(response.body().data.getGengxin_title(), response.body().data.getGengxin_content(),
                                response.body().data.getIs_qiangzhi_gengxin());
                        versionDialog.show();
                        break;
                    }
                }

            }
        });
    }

    /**
     * True when the app may post notifications; setEvent uses it to decide whether to show the
     * permission prompt.
     */
    private boolean isPush() {
        return NotificationManagerCompat.from(me).areNotificationsEnabled();
    }

    /**
     * Opens this package's details page in whichever app handles the market scheme.
     */
    private void startStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        //跳转到后台应用市场的应用详情界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountEvent(MsgCountEvent event) {

        // Unread chat count from the event, kept so that setTabColor and getData can add it to the
        // system count.
        noReadNums=event.getCount();
        // 系统消息尚未加载时只计未读聊天数
        int systemMsgCount = systemMsgEntity == null ? 0 : systemMsgEntity.getNew_msg_cnt();
        if (systemMsgCount+noReadNums > 0) {
            tab.showMsg(2, systemMsgCount+noReadNums);
        } else {
            tab.hideMsg(2);
        }
        tab.setMsgMargin(2, -10, 15);

    }
    /**
     * Unread chat count, 0 until the first MsgCountEvent arrives.
     */
    int noReadNums;

    /**
     * Switches both the tab bar and the pager to the home page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponEvent(CouponEvent event){
        tab.setCurrentTab(0);
        viewpage2.setCurrentItem(0);

    }
}
