/*
 * Stand-in for AgentWeb 4.x (com.just.agentweb, not served): the web page container the app's
 * WebActivity builds, over Android's own WebView. Only the calls the app makes: the builder chain
 * (with(activity) ... go(url)), back(), handleKeyEvent, getWebCreator().getWebView(),
 * getJsAccessEntrace().quickCallJs and getWebLifeCycle(). The page's JavaScript reaches the app
 * through the interfaces the app adds to that WebView (addJavascriptInterface).
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {
    private final WebCreator webCreator;
    private final JsAccessEntrace jsAccessEntrace;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
        this.jsAccessEntrace = new JsAccessEntrace(webCreator.getWebView());
        this.webLifeCycle = new WebLifeCycle(webCreator.getWebView());
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Goes back one page in the WebView's history; false when there is none. */
    public boolean back() {
        WebView webView = webCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The back key goes back in the page history while there is one; other keys are not taken. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Collects the parent, the indicator and the clients; createAgentWeb() builds the views. */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor = -1;
        private int indicatorHeightDp;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress line of this colour and height (dp, -1 for 2) on top of the page. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp < 0 ? 2 : heightDp;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View indicator = null;
            if (indicatorColor != -1) {
                indicator = new View(activity);
                indicator.setBackgroundColor(indicatorColor);
                int height = (int) (indicatorHeightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
                frame.addView(indicator, new FrameLayout.LayoutParams(0, height));
            }
            webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
            webView.setWebChromeClient(new IndicatorChromeClient(indicator, frame,
                    webChromeClient != null ? webChromeClient : new WebChromeClient()));
            if (parent != null) {
                parent.addView(frame, layoutParams != null ? layoutParams : new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return new PreAgentWeb(new AgentWeb(new WebCreator(webView)));
        }
    }

    /** The built container before its first page. */
    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.getWebCreator().getWebView().loadUrl(url);
            }
            return agentWeb;
        }
    }

    /** Moves the progress line with the page's progress and hides it when done, then hands on. */
    private static class IndicatorChromeClient extends android.webkit.WebChromeClient {
        private final View indicator;
        private final View frame;
        private final android.webkit.WebChromeClient client;

        IndicatorChromeClient(View indicator, View frame, android.webkit.WebChromeClient client) {
            this.indicator = indicator;
            this.frame = frame;
            this.client = client;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                ViewGroup.LayoutParams params = indicator.getLayoutParams();
                params.width = frame.getWidth() * newProgress / 100;
                indicator.setLayoutParams(params);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            client.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            client.onReceivedTitle(view, title);
        }
    }
}
