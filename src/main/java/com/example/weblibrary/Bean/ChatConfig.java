/*
 * Write-only set of page display options: every field is a String with a setter and no getter, so
 * values leave the object only through serialization of the private fields. A setter stores its
 * argument unchanged, nothing checks colour form, radius or interval, and an option never set
 * stays null.
 */
package com.example.weblibrary.Bean;

/**
 * 会话页面的显示配置，由 ChatConfigManager 以 Gson 转成 JSON 交给页面（颜色为 RRGGBB 文本）
 */
public class ChatConfig {
    /**
     * Colours stay text, not parsed ints, so a leading # or a short form is not normalised here.
     */
    private String leftChatBubbleBackgroundColor;
    /**
     * Radius is a String too, so its unit and number format are whatever the caller passes.
     */
    private String leftChatBubbleRadius;
    private String leftChatTextColor;
    private String rightChatBubbleBackgroundColor;
    private String rightChatBubbleRadius;
    private String rightChatTextColor;
    private String systemTipsBackgroundColor;
    private String systemTipsTextColor;
    private String refreshingHeaderText;
    private String refreshingHeaderTextColor;
    private String refreshNoMoreDataHeaderText;
    /**
     * Under Gson's default naming, this field name with its underscores is the key the page reads,
     * so renaming the field changes the key.
     */
    private String m_53_show_time_interval;
    private String welcomeText;

    /**
     * Stored as given; a malformed colour reaches the page unchanged.
     */
    public void setLeftChatBubbleBackgroundColor(String leftChatBubbleBackgroundColor) {
        this.leftChatBubbleBackgroundColor = leftChatBubbleBackgroundColor;
    }

    public void setLeftChatBubbleRadius(String leftChatBubbleRadius) {
        this.leftChatBubbleRadius = leftChatBubbleRadius;
    }

    public void setLeftChatTextColor(String leftChatTextColor) {
        this.leftChatTextColor = leftChatTextColor;
    }

    public void setRightChatBubbleBackgroundColor(String rightChatBubbleBackgroundColor) {
        this.rightChatBubbleBackgroundColor = rightChatBubbleBackgroundColor;
    }

    public void setRightChatBubbleRadius(String rightChatBubbleRadius) {
        this.rightChatBubbleRadius = rightChatBubbleRadius;
    }

    public void setRightChatTextColor(String rightChatTextColor) {
        this.rightChatTextColor = rightChatTextColor;
    }

    public void setSystemTipsBackgroundColor(String systemTipsBackgroundColor) {
        this.systemTipsBackgroundColor = systemTipsBackgroundColor;
    }

    public void setSystemTipsTextColor(String systemTipsTextColor) {
        this.systemTipsTextColor = systemTipsTextColor;
    }

    public void setRefreshingHeaderText(String refreshingHeaderText) {
        this.refreshingHeaderText = refreshingHeaderText;
    }

    public void setRefreshingHeaderTextColor(String refreshingHeaderTextColor) {
        this.refreshingHeaderTextColor = refreshingHeaderTextColor;
    }

    public void setRefreshNoMoreDataHeaderText(String refreshNoMoreDataHeaderText) {
        this.refreshNoMoreDataHeaderText = refreshNoMoreDataHeaderText;
    }

    public void setM_53_show_time_interval(String m_53_show_time_interval) {
        this.m_53_show_time_interval = m_53_show_time_interval;
    }

    /**
     * Passing null clears a text set earlier.
     */
    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }
}
