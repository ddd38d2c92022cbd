package com.example.weblibrary.Bean;

/**
 * 进入对话页面时预先带给页面的一条消息，以 Gson 转成 JSON 交给页面
 */
public class WebProphetMessage {
}
