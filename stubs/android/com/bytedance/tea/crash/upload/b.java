// Stands for the network-type enum of ByteDance's crash SDK (npth, com.bytedance.tea.crash), which
// is not served. Only CommonUtils.getNetworkType2 uses it; it keeps the shrunk names that method
// uses (the nested b, which Java cannot name like its outer class, reads b_2 there).
package com.bytedance.tea.crash.upload;

public final class b {

    private b() {
    }

    public enum b_2 {
        NONE,
        MOBILE,
        MOBILE_2G,
        MOBILE_3G,
        MOBILE_4G,
        WIFI
    }
}
