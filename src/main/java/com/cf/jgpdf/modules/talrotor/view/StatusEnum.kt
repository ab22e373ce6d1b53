/*
 * States that select what CircleTickView's onDraw draws.
 */
package com.cf.jgpdf.modules.talrotor.view

enum class StatusEnum {
    Loading, LoadSuccess, LoadFailure
}
