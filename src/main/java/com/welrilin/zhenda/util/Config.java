package com.welrilin.zhenda.util;

/**
 * App constants shared by several screens.
 */
public class Config {
    /**
     * Customer-service company id (the chat SDK's arg); also suffixes the stored visitor id key.
     */
    public static String arg = "100001";
}
