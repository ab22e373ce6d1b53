/*
 * Sends two report events built the same way through ReportHelper, one for a cloud message status
 * and one for a version status. Each call first calls InfocReporter.waitForReady() and rejects
 * empty publicData. It then stamps an uptime in seconds and writes publicData with that uptime
 * into the shared SdkHost config. Last, it reports the five given fields plus uptime2.
 */
package com.cm.base.infoc;

import android.content.ContentValues;
import android.text.TextUtils;

import app.common.util.CommonUtils;
import app.infoc.report.InfocReporter;
import app.infoc.report.core.ReportHelper;
import app.infoc.report.SdkHost;

public class CubeSupport {
    public void reportGetCloudMsgStatu(String pkg, String status, String reason, String network, String extra, String publicData) {
        InfocReporter.waitForReady();
        // Empty or null publicData throws only when SdkHost.debugEnabled is set; otherwise the
        // method returns without reporting anything.
        if (TextUtils.isEmpty(publicData)) {
            if (SdkHost.debugEnabled) {
                throw new RuntimeException("reportGetVersionStatu: publicData is null");
            }
            return;
        }
        // Whole seconds since the epoch, e.g. 12345678 ms gives "12345"; the same string goes into
        // config and into uptime2, so both agree.
        String uptime = Long.toString(System.currentTimeMillis() / 1000);
        // Overwrites the SdkHost singleton's config on each call, so it holds the value from the
        // most recent report.
        SdkHost.getInstance().config = publicData + "&uptime=" + uptime;
        ContentValues contentValues = new ContentValues();
        contentValues.put("pkg", pkg);
        contentValues.put("status", status);
        contentValues.put("reason", reason);
        contentValues.put("network", network);
        contentValues.put("extra", extra);
        contentValues.put("uptime2", uptime);
        ReportHelper.report("cmbase_cube_msgadv", contentValues, true);
    }

    public void reportGetVersionStatu(String pkg, String status, String reason, String network, String extra, String publicData) {
        InfocReporter.waitForReady();
        CommonUtils.logInfocDebug("publicData：" + publicData);
        if (TextUtils.isEmpty(publicData)) {
            if (SdkHost.debugEnabled) {
                throw new RuntimeException("reportGetVersionStatu: publicData is null");
            }
            return;
        }
        String uptime = Long.toString(System.currentTimeMillis() / 1000);
        SdkHost.getInstance().config = publicData + "&uptime=" + uptime;
        ContentValues contentValues = new ContentValues();
        contentValues.put("pkg", pkg);
        contentValues.put("status", status);
        contentValues.put("reason", reason);
        contentValues.put("network", network);
        contentValues.put("extra", extra);
        contentValues.put("uptime2", uptime);
        ReportHelper.report("cmbase_cube_version", contentValues, true);
    }
}
