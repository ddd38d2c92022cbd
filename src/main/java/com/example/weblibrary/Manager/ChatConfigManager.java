/*
 * Collects chat-view styling in a ChatConfig held by a single shared instance and sends it to the
 * web page as JSON. getInstance replaces the ChatConfig with a fresh one on each call, and the
 * chained setters fill it in. apply then serializes it with Gson, posts it to
 * WebViewBridge.handler with what code 16 and drops it. Setters for the title bar, status bar and
 * back icon skip ChatConfig and write straight into static SdkConfig fields, so they take effect
 * without apply. Colors are sent as six uppercase hex digits, and radii and intervals as decimal
 * strings.
 */
package com.example.weblibrary.Manager;

import android.os.Message;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.example.weblibrary.Bean.ChatConfig;
import com.example.weblibrary.Bean.TitleTheme;
import com.google.gson.Gson;

import config.SdkConfig;

import app.webview.WebViewBridge;

/**
 * 设置相关的配置管理器  包含对于会话内容的设置如 气泡颜色，颜色，气泡圆角大小
 *
 */
public class ChatConfigManager {
    /**
     * Holder class: the JVM creates instance only when this class is first used, which is the
     * first getInstance call, and class initialization runs only once.
     */
    public static class ChatConfigManagerInner {
        private static final ChatConfigManager instance = new ChatConfigManager();

        private ChatConfigManagerInner() {
        }
    }

    private ChatConfigManager() {
    }

    public static ChatConfigManager getInstance() {
        // Each call discards anything set since the last apply, so configure and apply within one
        // chain started here.
        ChatConfigManagerInner.instance.chatConfig = new ChatConfig();
        return ChatConfigManagerInner.instance;
    }

    /**
     * Null before the first getInstance and again after apply; setters that write into it must run
     * in between.
     */
    private ChatConfig chatConfig;

    /**
     * 应用配置
     */
    public void apply() {
        String json = new Gson().toJson(chatConfig);
        Message message = WebViewBridge.handler.obtainMessage();
        message.what = 16;
        message.obj = json;
        WebViewBridge.handler.sendMessage(message);
        // Cleared after sending, so the next chain has to start with getInstance.
        chatConfig = null;
    }

    /**
     * 设置 会话内容左边气泡的背景颜色（其他人（客服、机器人、专家等）发来的消息）
     */
    public ChatConfigManager setLeftChatBubbleBackgroundColor(@ColorInt int color) {
        // Drops the first two hex digits, the alpha byte, so the page gets RRGGBB. For example
        // 0xFF3366CC gives "FF3366CC" and then "3366CC". The hex text is padded to eight digits,
        // so this holds for any alpha byte.
        String hexColor = String.format("%08x", color).toUpperCase().substring(2);
        chatConfig.setLeftChatBubbleBackgroundColor(hexColor);
        return this;
    }

    /**
     * 设置 会话内容左边气泡的圆角弧度（其他人（客服、机器人、专家等）发来的消息）
     */
    public ChatConfigManager setLeftChatBubbleRadius(double radius) {
        // String.valueOf on a double always keeps a decimal part, so a radius of 8 passed as 8.0
        // is sent as "8.0".
        chatConfig.setLeftChatBubbleRadius(String.valueOf(radius));
        return this;
    }

    /**
     * 设置 会话内容左边文本的字体颜色（其他人（客服、机器人、专家等）发来的消息）
     */
    public ChatConfigManager setLeftChatTextColor(@ColorInt int color) {
        // Uses the same alpha-dropping RRGGBB conversion as the left bubble background. For
        // example, 0x80FFFFFF is sent as "FFFFFF", so any transparency is lost.
        String hexColor = String.format("%08x", color).toUpperCase().substring(2);
        chatConfig.setLeftChatTextColor(hexColor);
        return this;
    }

    /**
     * 设置 会话列表顶部下拉加载历史记录时的提示语
     */
    public ChatConfigManager setRefreshingHeaderText(String text) {
        chatConfig.setRefreshingHeaderText(text);
        return this;
    }

    /**
     * 设置 会话列表顶部下拉加载历史记录时提示语的字体颜色
     */
    public ChatConfigManager setRefreshingHeaderTextColor(@ColorInt int color) {
        String hexColor = String.format("%08x", color).toUpperCase().substring(2);
        chatConfig.setRefreshingHeaderTextColor(hexColor);
        return this;
    }

    /**
     * 设置 会话列表顶部下拉加载历史记录时的提示语（已无数据可加载）
     */
    public ChatConfigManager setRefreshingNoMoreHeaderText(String text) {
        chatConfig.setRefreshNoMoreDataHeaderText(text);
        return this;
    }

    /**
     * 设置 会话内容右边气泡的背景颜色（访客自己发出的消息）
     */
    public ChatConfigManager setRightChatBubbleBackgroundColor(@ColorInt int color) {
        String hexColor = String.format("%08x", color).toUpperCase().substring(2);
        chatConfig.setRightChatBubbleBackgroundColor(hexColor);
        return this;
    }

    /**
     * 设置 会话内容右边气泡的圆角弧度（访客自己发出的消息）
     */
    public ChatConfigManager setRightChatBubbleRadius(double radius) {
        chatConfig.setRightChatBubbleRadius(String.valueOf(radius));
        return this;
    }

    /**
     * 设置 会话内容右边文本的字体颜色（访客自己发出的消息）
     */
    public ChatConfigManager setRightChatTextColor(@ColorInt int color) {
        String hexColor = String.format("%08x", color).toUpperCase().substring(2);
        chatConfig.setRightChatTextColor(hexColor);
        return this;
    }

    /**
     * 设置 时间间隔消息(以秒为单位)
     */
    public ChatConfigManager setShowTimeInterval(int interval) {
        // Sent as a plain decimal string of seconds; for example, 60 becomes "60".
        chatConfig.setM_53_show_time_interval(String.valueOf(interval));
        return this;
    }

    /**
     * 设置 对话内容区域的状态栏颜色
     */
    public ChatConfigManager setStatusBarColor(@ColorInt int statusBarColor) {
        // Kept as the full ARGB int, unlike the chat colors, since it is stored in SdkConfig
        // rather than in the page JSON.
        SdkConfig.statusBarColor = statusBarColor;
        return this;
    }

    /**
     * 设置 会话内容系统提示语（包括：xxx已转接给xxx、xxx已离线、xxxx邀请您给咨询服务打分、您已经退出聊天等）气泡的背景颜色
     */
    public ChatConfigManager setSystemTipsBackgroundColor(@ColorInt int color) {
        String hexColor = String.format("%08x", color).toUpperCase().substring(2);
        chatConfig.setSystemTipsBackgroundColor(hexColor);
        return this;
    }

    /**
     * 设置 会话内容系统提示语（包括：xxx已转接给xxx、xxx已离线、xxxx邀请您给咨询服务打分、您已经退出聊天等）字体的颜色
     */
    public ChatConfigManager setSystemTipsTextColor(@ColorInt int color) {
        String hexColor = String.format("%08x", color).toUpperCase().substring(2);
        chatConfig.setSystemTipsTextColor(hexColor);
        return this;
    }

    /**
     * 设置 对话内容区域标题左侧的回退按钮图标
     */
    public ChatConfigManager setTitleBackImage(@DrawableRes int navigationIcon) {
        // initSDK overwrites this field with its own looked-up drawable, so call this after
        // initSDK for the choice to last.
        SdkConfig.navigationIconRes = navigationIcon;
        return this;
    }

    /**
     * 设置 对话内容区域顶部标题栏的背景颜色
     */
    public ChatConfigManager setTitleBackgroundColor(@ColorInt int titleBackgroundColor) {
        SdkConfig.toolbarBackgroundColor = titleBackgroundColor;
        return this;
    }

    /**
     * 设置 标题的阴影高度
     */
    public ChatConfigManager setTitleElevationHeight(int titleElevation) {
        SdkConfig.toolbarElevation = titleElevation;
        return this;
    }

    /**
     * 设置 对话内容区域标题的主题风格
     */
    public ChatConfigManager setTitleTheme(TitleTheme titleTheme) {
        SdkConfig.titleTheme = titleTheme;
        return this;
    }

    /**
     * 设置 对话内容区域是否展示顶部标题、回退按钮等
     */
    public ChatConfigManager setToolbarVisible(boolean visible) {
        SdkConfig.showChatToolbar = visible;
        return this;
    }

    /**
     * 设置 欢迎语
     */
    public ChatConfigManager setWelcomeText(String text) {
        chatConfig.setWelcomeText(text);
        return this;
    }
}
