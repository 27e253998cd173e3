/*
 * Shows a web page in a WebView added at run time under a title bar. Callers launch it through
 * start or with a "web_url" extra. initView runs once from BaseActivity's onCreate: it fills the
 * title, builds and configures the WebView, and loads the page. The page's own title replaces an
 * empty caption once it arrives. The back key steps back through the page's history before
 * leaving, and onDestroy detaches and destroys the view.
 */
package com.evrotix.ruex;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrotix.ruex.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * A web page with a title bar. The page is extra "web_url" (or "weburl"); the title is extra
 * "webtitle", else the page's own title.
 */
public class WebInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    /**
     * Created in initView instead of bound from the layout, so it is null until then;
     * onBackPressed and onDestroy check for that.
     */
    private WebView webView;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebInfoActivity.class);
        intent.putExtra("weburl", url);
        intent.putExtra("webtitle", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_info;
    }

    @Override
    protected void initView() {
        // "web_url", the key the home adverts set, wins; "weburl", the key start sets, is read
        // only when the first is missing or empty.
        String url = getIntent().getStringExtra("web_url");
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("weburl");
        }
        final String title = getIntent().getStringExtra("webtitle");
        tvTitle.setText(title);

        webView = new WebView(this);
        llWeb.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A non-empty title from the caller is kept and is not replaced by the page's
                // title.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Removed from the layout first, so the destroyed view is no longer attached when
            // destroy runs.
            llWeb.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
