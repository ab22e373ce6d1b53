package com.cf.jgpdf.repo.cloud.bean.logout.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean

/**
 * The unbind result is only in respCommon.
 */
class UnbindRespBean : ResponseBaseBean()
