// Stands for the MSA OAID SDK (com.bun.miitmdid; stand-in, see MdidSdkHelper.java): the SDK's native entry, which has nothing to load here.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
