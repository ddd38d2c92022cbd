package com.welrilin.zhenda.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.weblibrary.Activity.KFChatActivity;
import com.example.weblibrary.ChatExchange.JSAndroid;
import com.example.weblibrary.SocketAndService.SocketIntentService;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ShopFixture;
import com.welrilin.zhenda.host.AppHost;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.activity.KeFuActivity;
import com.welrilin.zhenda.ui.activity.LoginByPhoneActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.SystemMsgActivity;
import com.welrilin.zhenda.ui.fragment.Main3Fragment;
import com.welrilin.zhenda.util.Config;
import com.welrilin.zhenda.util.MMKVUtil;
import com.welrilin.zhenda.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.socket.SocketClient;
import config.SdkConfig;
import io.socket.client.Socket;

/** The customer-service chat (SDK login, socket, service list), the message tab and the system messages. */
public class ChatTest extends ShopFixture {

    private static final String VISITOR_KEY = "visitorID" + Config.arg;

    // --- chat SDK: initSDK (MyApplication.initsdk, in ShopFixture) then loginService (MainActivity)

    @Test
    public void mainScreenChatLoginStopsAtTheAccountExpiryCheck() throws Exception {
        // An account with no chat id yet: the SDK logs in as a new guest, and the chat service's
        // stand-in answers, as it always does, that the company's chat account has expired.
        String token = signIn("13800007001");
        call("user.editinfo", "token", token, "visitor_id", "");

        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        // The app's LoginCallback reports the refusal; no id is kept and no socket service starts.
        assertTrue(AppHost.waitFor(() -> "登录服务失败: 账号已到期".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(SdkConfig.isLogin);
        assertEquals("", SPUtils.get(VISITOR_KEY, ""));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void knownVisitorKeepsTheIdFromItsProfile() throws Exception {
        String token = signIn("13800007002");
        String known = call("user.info", "token", token).getJSONObject("data").getString("visitor_id");

        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        // A known id logs in as type 0; the answer's id is empty and the SDK keeps the known one.
        assertTrue(AppHost.waitFor(() -> !SdkConfig.isLogin, 5000));
        assertEquals(known, SdkConfig.visitorId);
        assertEquals(known, SPUtils.get(VISITOR_KEY, ""));
    }

    @Test
    public void socketReachesTheChatServerBehindTheExpiryCheck() {
        // Begins behind the expiry check: the SDK starts its socket service once a running account
        // has logged in, here with the id such a login hands out.
        SdkConfig.visitorId = "v1";
        Socket before = SocketClient.InstanceHolder.instance.socket;

        Robolectric.buildService(SocketIntentService.class,
                new Intent(RuntimeEnvironment.getApplication(), SocketIntentService.class)).create().startCommand(0, 1);

        assertTrue(AppHost.waitFor(() -> {
            Socket now = SocketClient.InstanceHolder.instance.socket;
            return now != null && now != before && now.connected();
        }, 5000));
    }

    @Test
    public void serviceListShowsStylesAndOpensTheChatScreen() throws Exception {
        signIn("13800007003");
        BActivity kefu = serviceList();
        RecyclerView list = kefu.findViewById(R.id.recycle);
        assertTrue(AppHost.visibleTexts(kefu).contains("在线客服"));
        // The login screens log the chat service in after a sign-in.
        kefu.loginImService();

        list.getChildAt(0).performClick();

        Intent chat = shadowOf(kefu).getNextStartedActivity();
        assertEquals(KFChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Config.arg, chat.getStringExtra("arg"));
        assertEquals("1", chat.getStringExtra("style"));
        assertEquals("在线客服", chat.getStringExtra("title"));
    }

    @Test
    public void chatScreenKeepsTheCompanyOfATalkWithoutAWorkerAndSkipsAnOddQuitReply() throws Exception {
        signIn("13800007007");
        BActivity kefu = serviceList();
        RecyclerView list = kefu.findViewById(R.id.recycle);
        kefu.loginImService();
        list.getChildAt(0).performClick();
        ActivityController<KFChatActivity> chat = Robolectric.buildActivity(KFChatActivity.class, shadowOf(kefu).getNextStartedActivity()).setup();
        try {
            // Behind the expiry check: what the loaded chat page reports through its JavaScript interface.
            JSAndroid page = new JSAndroid();
            page.talkInfo("{\"msgList\":[{\"sender\":\"2\",\"workerName\":null,\"companyName\":\"示例商城\"}]}");
            page.getQuitState("{}");
            AppHost.idle(100);

            assertEquals("示例商城", chat.get().getSharedPreferences("KF_WebLibrary", 0).getString(Config.arg, null));
            assertFalse(chat.get().isFinishing());
        } finally {
            chat.pause().stop().destroy(); // the user leaves the chat, which hands its WebView back
        }
    }

    @Test
    public void chatServiceIsToldTheSignedInUsersOwnId() throws Exception {
        String token = signIn("13800007008");
        int id = call("user.info", "token", token).getJSONObject("data").getInt("id");
        // The main screen loads the profile, which holds the user's id and chat visitor id.
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(AppHost.waitFor(() -> MMKVUtil.get().getInt("uid") == id && SdkConfig.webView != null, 5000));
        SdkConfig.isPageLoaded = true; // behind the expiry check: the chat page has loaded
        try {
            AppHost.idle(200);
            BActivity kefu = serviceList();
            RecyclerView list = kefu.findViewById(R.id.recycle);
            list.getChildAt(0).performClick();
            AppHost.idle(100);

            String script = shadowOf(SdkConfig.webView).getLastLoadedUrl();
            assertTrue(script, script.startsWith("javascript:sdkSocket.registerInfo(") && script.contains("\"u_cust_id\":\"" + id + "\""));
        } finally {
            SdkConfig.isPageLoaded = false;
        }
    }

    // --- message tab (Main3Fragment) and system messages (SystemMsgActivity)

    @Test
    public void messageTabCountsNewMessagesAndReadAllClearsThem() throws Exception {
        // A new account starts with the shop's welcome message, unread.
        String token = signIn("13800007004");
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tab3 = messageTab(main);

        assertTrue(AppHost.waitFor(() -> "你有1条新的系统消息～".equals(text(tab3, R.id.msgCount)), 5000));
        assertEquals(View.VISIBLE, tab3.findViewById(R.id.newMsg).getVisibility());
        assertTrue(AppHost.waitFor(() -> ((RecyclerView) tab3.findViewById(R.id.recycle)).getAdapter().getItemCount() == 1, 5000));
        assertEquals("1", ((CommonTabLayout) main.findViewById(R.id.tab)).getMsgView(2).getText().toString());

        tab3.findViewById(R.id.unLogin).performClick();
        Activity messages = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertEquals(SystemMsgActivity.class, messages.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(messages).stream().anyMatch(t -> t.equals("欢迎来到示例商城")), 5000));
        messages.findViewById(R.id.rightTitle).performClick();

        assertTrue(AppHost.waitFor(() -> count(token) == 0, 5000));
    }

    @Test
    public void loggedOutMessageTabSendsToLogin() {
        MMKVUtil.get().putBoolean(BActivity.MMlogin, false);
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tab3 = messageTab(main);

        assertEquals("", text(tab3, R.id.msgCount));
        tab3.findViewById(R.id.unLogin).performClick();

        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemMessagesStopLoadingAfterTheLastPage() throws Exception {
        // The welcome message and ten order messages: two pages of ten.
        String token = signIn("13800007006");
        for (int i = 0; i < 10; i++) {
            paidOrder(token);
        }
        SystemMsgActivity messages = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recycle);
        SmartRefreshLayout smart = messages.findViewById(R.id.smart);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10, 5000));

        messages.onLoadMore(smart);

        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 11, 5000));
        // The second page was the last: the list offers no further loading.
        assertFalse(smart.autoLoadMore());
    }

    /** Opens the service list and waits for its one service to show. */
    private static BActivity serviceList() {
        BActivity kefu = Robolectric.buildActivity(KeFuActivity.class).setup().get();
        RecyclerView list = kefu.findViewById(R.id.recycle);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        AppHost.idle(100);
        return kefu;
    }

    /** Selects the message tab as a tap would and returns its page's view. */
    private static View messageTab(MainActivity main) {
        CommonTabLayout tab = main.findViewById(R.id.tab);
        View tabView = tab.getTitleView(2);
        while (tabView.getParent().getParent() != tab) {
            tabView = (View) tabView.getParent();
        }
        tabView.performClick();
        AppHost.idle(200);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Main3Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no message tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(String token) {
        try {
            return call("user.messageHasNew", "token", token).getJSONObject("data").getInt("new_msg_cnt");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Buys goods 1 with the balance, which leaves the buyer a system message (after the welcome one). */
    private static void paidOrder(String token) throws Exception {
        call("cart.add", "token", token, "product_id", "101", "nums", "1");
        String cart = call("cart.getlist", "token", token, "display", "all").getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getString("id");
        call("user.editship", "token", token, "name", "张三", "mobile", "13800000000", "area_id", "110105", "address", "一号楼");
        String ship = call("user.getusership", "token", token).getJSONArray("data").getJSONObject(0).getString("id");
        String order = call("order.create", "token", token, "cart_ids", cart, "uship_id", ship)
                .getJSONObject("data").getString("order_id");
        assertTrue(call("user.pay", "token", token, "ids", order, "payment_code", "balancepay").getBoolean("status"));
    }
}
