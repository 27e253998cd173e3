/*
 * Stand-in for AgentWeb 4.x (see AgentWeb): the page client the app extends; Android's own.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
