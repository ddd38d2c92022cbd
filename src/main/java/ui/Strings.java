/*
 * Wraps a string in a new StringBuilder so more parts can be appended.
 */
package ui;

public final class Strings {
    /**
     * 字符串拼接
     * @param originStr 首字符串
     * @return {@link StringBuilder}
     */
    public static StringBuilder newStringBuilder(String originStr) {
        return new StringBuilder().append(originStr);
    }
}
