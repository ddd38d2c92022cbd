/*
 * Builds visitor details for the chat page and sends them as JSON. getInstance puts a fresh
 * VisitorConfig holding the given arg and visitorId into the one shared instance. The chained
 * setters copy values into it unchanged. apply then serializes it with Gson, posts it to
 * WebViewBridge.handler with what code 64 and drops it.
 */
package com.example.weblibrary.Manager;

import android.os.Message;

import com.example.weblibrary.Bean.VisitorConfig;
import com.google.gson.Gson;

import app.webview.WebViewBridge;

/**
 * 设置访客相关配置信息
 */

public class VisitorConfigManager {

    /**
     * Lazy holder: instance is created once, when getInstance first touches this class.
     */
    public static class VisitorConfigManagerInner {
        private static final VisitorConfigManager instance = new VisitorConfigManager();

        private VisitorConfigManagerInner() {
        }
    }

    private VisitorConfigManager() {
    }

    public static VisitorConfigManager getInstance(String arg, String visitorId) {
        // Replaces any config not yet applied, so values from an unfinished chain are lost.
        VisitorConfigManagerInner.instance.visitorConfig  = new VisitorConfig();
        VisitorConfigManagerInner.instance.visitorConfig.setArg(arg);
        VisitorConfigManagerInner.instance.visitorConfig.setVisitorId(visitorId);
        return VisitorConfigManagerInner.instance;
    }

    /**
     * Set only by getInstance and cleared by apply; setters called in between write into it.
     */
    private VisitorConfig visitorConfig;

    /**
     * 应用配置
     */
    public void apply() {
        // Serialization runs synchronously, so the JSON in the message is fixed before
        // visitorConfig is cleared.
        String json = new Gson().toJson(visitorConfig);
        Message message = WebViewBridge.handler.obtainMessage();
        message.what = 64;
        message.obj = json;
        WebViewBridge.handler.sendMessage(message);
        // After this, setters need a new getInstance call, which also resets arg and visitorId.
        visitorConfig = null;
    }

    /**
     * 设置 访客的详细地址信息。
     *
     * @param address
     * @return
     */
    public VisitorConfigManager setAddress(String address) {
        visitorConfig.setAddress(address);
        return this;
    }

    /**
     * 设置 访客所属公司。
     *
     * @param company
     * @return
     */
    public VisitorConfigManager setCompany(String company) {
        visitorConfig.setCompany(company);
        return this;
    }

    /**
     * 设置 客户在企业系统中的ID
     *
     * @param id
     * @return
     */
    public VisitorConfigManager setCustomId(String id) {
        visitorConfig.setU_cust_id(id);
        return this;
    }

    /**
     * 设置 客户自定义信息JSON格式
     *
     * @param info
     * @return
     */
    public VisitorConfigManager setCustomInfo(String info) {
        // Passed through as given; this method does not check that the text is valid JSON.
        visitorConfig.setCustom_info(info);
        return this;
    }

    /**
     * 设置 访客名称
     *
     * @param name
     * @return
     */
    public VisitorConfigManager setCustomName(String name) {
        visitorConfig.setName(name);
        return this;
    }

    /**
     * 设置 访客的邮箱信息
     *
     * @param email
     * @return
     */
    public VisitorConfigManager setEmail(String email) {
        visitorConfig.setEmail(email);
        return this;
    }

    /**
     * 设置 访客的备注信息
     *
     * @param notes
     * @return
     */
    public VisitorConfigManager setNotes(String notes) {
        visitorConfig.setNotes(notes);
        return this;
    }

    /**
     * 设置 访客的手机信息
     *
     * @param phone
     * @return
     */
    public VisitorConfigManager setPhone(String phone) {
        visitorConfig.setPhone(phone);
        return this;
    }

    /**
     * 设置 访客的QQ信息
     *
     * @param qq
     * @return
     */
    public VisitorConfigManager setQq(String qq) {
        visitorConfig.setQq(qq);
        return this;
    }

    /**
     * 设置 访客的微信信息
     *
     * @param wechat
     * @return
     */
    public VisitorConfigManager setWechat(String wechat) {
        visitorConfig.setWechat(wechat);
        return this;
    }
}
