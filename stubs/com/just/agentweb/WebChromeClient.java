/*
 * Stand-in for AgentWeb 4.x (see AgentWeb): the chrome client the app extends; Android's own.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
