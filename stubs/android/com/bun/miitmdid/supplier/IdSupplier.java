// Stands for the MSA OAID SDK (com.bun.miitmdid, MIIT device-id service; stand-in, see core/MdidSdkHelper.java): the ids a device hands out.
package com.bun.miitmdid.supplier;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
