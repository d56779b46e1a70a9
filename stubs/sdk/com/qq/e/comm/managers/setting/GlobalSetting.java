// Plain stand-in for the second ad SDK's global settings (com.qq.e): accepts the channel.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    public static void setChannel(int channel) {
    }
}
