// Plain stand-in for the second ad SDK's ad size (com.qq.e): accepted only; the stand-in's view
// takes the size its container gives it.
package com.qq.e.ads.nativ;

public class ADSize {

    public ADSize(int width, int height) {
    }
}
