/*
 * Stand-in for the one-key phone login SDK (com.rich.oauth): the look of the carrier's auth page.
 * No auth page is shown here (see RichAuth), so the builder keeps only what the app reads back:
 * whether the protocol box is checked.
 */
package com.rich.oauth.core;

import android.view.View;

/**
 * Settings of the auth page, made with its Builder.
 */
public class UIConfigBuild {
    private UIConfigBuild() {
    }

    public static class Builder {
        /**
         * Whether the protocol box is checked; the app updates it as the user ticks the box.
         */
        public boolean isProtocolSelected;

        public Builder setProtocolSelected(boolean selected) {
            isProtocolSelected = selected;
            return this;
        }

        /**
         * The app's own view laid over the whole page.
         */
        public Builder setAuthContentView(View view) {
            return this;
        }

        public Builder setStatusBar(int color, boolean lightText) {
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            return this;
        }

        public Builder setNumberOffsetX(int dp) {
            return this;
        }

        public Builder setNumFieldOffsetY(int dp) {
            return this;
        }

        public Builder setLoginBtnBg(int drawableRes) {
            return this;
        }

        public Builder setLoginBtnText(String text) {
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            return this;
        }

        public Builder setLoginBtnTextBold(boolean bold) {
            return this;
        }

        public Builder setLoginBtnWidth(int dp) {
            return this;
        }

        public Builder setLoginBtnHight(int dp) {
            return this;
        }

        public Builder setLoginBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnOffsetY(int dp) {
            return this;
        }

        public Builder setLogBtnMarginLeft(int dp) {
            return this;
        }

        public Builder setLogBtnMarginRight(int dp) {
            return this;
        }

        /**
         * What happens when login is pressed with the protocol unchecked (AuthConstants).
         */
        public Builder setUnCheckWay(int way) {
            return this;
        }

        public Builder setCheckTipText(String text) {
            return this;
        }

        public Builder setProtocol(String name, String url) {
            return this;
        }

        public Builder setSecondProtocol(String name, String url) {
            return this;
        }

        /**
         * Protocol line; "$$...$$" marks the carrier's terms.
         */
        public Builder setPrivacyContentText(String text) {
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean show) {
            return this;
        }

        public Builder setPrivacyColor(int baseColor, int clauseColor) {
            return this;
        }

        public Builder setPrivacyOffsetY(int dp) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int dp) {
            return this;
        }

        public Builder setPrivacyMarginLeft(int dp) {
            return this;
        }

        public Builder setPrivacyMarginRight(int dp) {
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            return this;
        }

        public Builder setClauseBaseColor(int color) {
            return this;
        }

        public Builder setClauseColor(int color) {
            return this;
        }

        public Builder setIsGravityCenter(boolean center) {
            return this;
        }

        public Builder setCheckBoxLocation(int location) {
            return this;
        }

        public Builder setCheckBoxImageWidth(int dp) {
            return this;
        }

        public Builder setCheckBoxImageheight(int dp) {
            return this;
        }

        public Builder setPrivacyNavBgColor(int color) {
            return this;
        }

        public Builder setPrivacyNavTextColor(int color) {
            return this;
        }

        public Builder setPrivacyNavTextSize(int size) {
            return this;
        }

        /**
         * Enter animations of the page, by anim resource name.
         */
        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setAutoClosAuthPage(boolean autoClose) {
            return this;
        }

        public Builder setAppLanguageType(int type) {
            return this;
        }

        public UIConfigBuild build() {
            return new UIConfigBuild();
        }
    }
}
