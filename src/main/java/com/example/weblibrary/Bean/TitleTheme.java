/*
 * Two lower-case constants, so valueOf accepts only exactly white or black.
 */
package com.example.weblibrary.Bean;

/**
 * 对话页面标题栏的主题风格：white 为白色图标（深色标题栏），black 为黑色图标（浅色标题栏、深色状态栏文字）
 */
public enum TitleTheme {
    white,
    black
}
