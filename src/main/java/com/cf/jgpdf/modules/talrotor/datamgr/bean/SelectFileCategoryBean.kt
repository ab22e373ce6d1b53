package com.cf.jgpdf.modules.talrotor.datamgr.bean

/**
 * 选择文件页面，文件分类item的数据bean
 */
class SelectFileCategoryBean {

    // 分类名称
    var categoryName: String = ""

    // 分类类型
    var categoryType: String = ""

    // 分类包含的文件夹列表
    var categoryDirList: ArrayList<String> = ArrayList()

    // 是否递归
    var isRecursion: Boolean = false

    // 图标的资源id
    var iconResId: Int = 0

    // 图标的网络地址
    var iconCloudUrl: String = ""

}
