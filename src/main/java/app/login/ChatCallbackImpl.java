/*
 * Empty WebViewCallback given to ChatWebViewClient when ChatSession creates the shared WebView.
 */
package app.login;

public final class ChatCallbackImpl implements ChatWebViewClient.WebViewCallback {

}
