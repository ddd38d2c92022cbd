/*
 * Fixed lookup from file extension to MIME type. An extension not listed, or one written in upper
 * case, gets null from get, so callers need a fallback type.
 */
package app.download;

import java.util.HashMap;

/**
 * File extension (lower case, without the dot) to MIME type, for opening a downloaded file.
 */
public final class MimeTypes {

    /**
     * Filled by an instance initializer of an anonymous HashMap subclass. The map is public and
     * mutable, so any caller can add or replace entries at runtime.
     */
    public static final HashMap<String, String> mimeTypes = new HashMap<String, String>() {{
        put("txt", "text/plain");
        put("html", "text/html");
        put("pdf", "application/pdf");
        put("doc", "application/msword");
        put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        put("xls", "application/vnd.ms-excel");
        put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        put("ppt", "application/vnd.ms-powerpoint");
        put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        put("zip", "application/zip");
        put("rar", "application/x-rar-compressed");
        put("jpg", "image/jpeg");
        // jpg and jpeg share one type.
        put("jpeg", "image/jpeg");
        put("png", "image/png");
        put("gif", "image/gif");
        put("amr", "audio/amr");
        put("mp3", "audio/mpeg");
        put("wav", "audio/x-wav");
        put("mp4", "video/mp4");
        put("avi", "video/x-msvideo");
        put("rmvb", "application/vnd.rn-realmedia-vbr");
        put("asf", "video/x-ms-asf");
        put("wmv", "video/x-ms-wmv");
        put("flv", "video/x-flv");
        put("mov", "video/quicktime");
    }};
}
