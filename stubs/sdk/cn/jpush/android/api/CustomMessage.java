// Plain stand-in for the push SDK's custom message (cn.jpush.android): built by the stand-in
// JPushMessageReceiver from a delivered intent.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String message;
    public String title;
    public String extra;
    public byte platform;
}
