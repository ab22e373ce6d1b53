package com.cf.jgpdf.modules.translate.model

/**
 * 翻译接口返回结果枚举
 * @param value 值
 */
enum class TranslateStatus(val value: Int) {
    /**
     * value is the numeric result code for each status. Only SUCCESS is 0.
     */
    SUCCESS(0),         // 成功
    TX_QPS_FAIL(5203501),   // QPS超限
    LENGTH_OVERFLOW(5203502),   // 文本长度超限
    UNKNOWN_DEST_LANG(5203503),   // 未知目标语言
    UNKNOWN_SRC_LANG(5203505),   // 未知源语言
    VIP_TIMES_LIMIT(60012003),  // 达到会员用户的请求限额
    NORMAL_TIMES_LIMIT(60012004),  // 免费用户达到请求限额
    FAIL(-1),    // 失败
    EMPTY_SRC(-2); // 文本为空

    companion object
}
