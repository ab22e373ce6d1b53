// Stands for the MSA OAID SDK (com.bun.miitmdid, the MIIT device-id service of Chinese phone
// makers, which this host lacks). Plain stand-in: the device does not support it, so InitSdk
// returns INIT_ERROR_DEVICE_NOSUPPORT and tells the listener isSupport=false with empty ids.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier;

public class MdidSdkHelper {

    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new UnsupportedIdSupplier());
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }

    private static final class UnsupportedIdSupplier implements IdSupplier {
        @Override
        public boolean isSupported() {
            return false;
        }

        @Override
        public String getOAID() {
            return "";
        }

        @Override
        public String getVAID() {
            return "";
        }

        @Override
        public String getAAID() {
            return "";
        }

        @Override
        public void shutDown() {
        }
    }
}
