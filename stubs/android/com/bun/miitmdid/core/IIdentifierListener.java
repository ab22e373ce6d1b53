// Stands for the MSA OAID SDK (com.bun.miitmdid; stand-in, see MdidSdkHelper.java): receives the device's ids.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
