/*
 * Single-method callback interface whose onJsFunctionCalled hands one String to the implementer.
 */
package com.bratevo.app.common.widget;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String data);
}
