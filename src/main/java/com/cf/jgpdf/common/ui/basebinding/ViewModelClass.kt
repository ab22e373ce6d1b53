package com.cf.jgpdf.common.ui.basebinding

import java.lang.reflect.ParameterizedType

/**
 * The view model class that host's class hands to base (BaseBindingActivity or
 * BaseBindingFragment) as its second type argument, looked up through host's superclasses.
 */
internal fun <VM : BaseViewModel> viewModelClassOf(host: Any, base: Class<*>): Class<VM> {
    var cls: Class<*>? = host.javaClass
    while (cls != null && cls != base) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType && type.rawType == base) {
            val argument = type.actualTypeArguments[1]
            val vmClass = when (argument) {
                is Class<*> -> argument
                is ParameterizedType -> argument.rawType as Class<*>
                else -> null
            }
            if (vmClass != null) {
                @Suppress("UNCHECKED_CAST")
                return vmClass as Class<VM>
            }
        }
        cls = cls.superclass
    }
    throw IllegalStateException(
        "${host.javaClass.name} does not name its view model class; override createViewModel()"
    )
}
