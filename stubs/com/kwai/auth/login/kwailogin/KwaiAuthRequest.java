/*
 * Stand-in for the Kuaishou auth SDK (com.kwai.auth): a login request, made with its Builder.
 * Only the state is kept: with no Kuaishou app here nothing reads the other settings.
 */
package com.kwai.auth.login.kwailogin;

/**
 * What a Kuaishou login asks for.
 */
public class KwaiAuthRequest {
    private final String state;

    private KwaiAuthRequest(String state) {
        this.state = state;
    }

    /**
     * The caller's state, handed back with the answer.
     */
    public String getState() {
        return state;
    }

    public static class Builder {
        private String state;

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        /**
         * The kind of answer, e.g. "code".
         */
        public Builder setAuthMode(String authMode) {
            return this;
        }

        public Builder setLoginType(int loginType) {
            return this;
        }

        /**
         * The Kuaishou apps that may serve the login, e.g. "kwai_app", "nebula_app".
         */
        public Builder setPlatformArray(String[] platformArray) {
            return this;
        }

        public KwaiAuthRequest build() {
            return new KwaiAuthRequest(state);
        }
    }
}
