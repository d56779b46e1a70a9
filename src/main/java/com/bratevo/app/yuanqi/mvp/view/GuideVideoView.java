/*
 * Declares no methods, so a view typed on it receives no callbacks.
 */
package com.bratevo.app.yuanqi.mvp.view;

public interface GuideVideoView {
}
