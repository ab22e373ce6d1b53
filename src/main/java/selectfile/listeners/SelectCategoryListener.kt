/*
 * A single callback that carries the chosen category's bean to its implementer.
 */
package selectfile.listeners

import com.cf.jgpdf.modules.talrotor.datamgr.bean.SelectFileCategoryBean

/**
 * 分类item选择监听
 */
interface SelectCategoryListener{
    fun onCategorySelected(bean: SelectFileCategoryBean)
}
