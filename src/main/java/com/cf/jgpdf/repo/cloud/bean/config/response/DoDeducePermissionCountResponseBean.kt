package com.cf.jgpdf.repo.cloud.bean.config.response

import com.cf.jgpdf.repo.cloud.bean.ResponseBaseBean

/**
 * The deduction's result is only in respCommon.
 */
class DoDeducePermissionCountResponseBean : ResponseBaseBean()
