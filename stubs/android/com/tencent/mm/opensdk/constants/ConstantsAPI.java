// Stands for the WeChat OpenSDK (com.tencent.mm.opensdk, stand-in: see openapi/WXAPIFactory.java): the command types of requests and responses.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    public static final int COMMAND_UNKNOWN = 0;
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;

    /** The extra that carries the command type of a response handed to the app's entry activity. */
    public static final String COMMAND_TYPE = "_wxapi_command_type";

    private ConstantsAPI() {
    }
}
