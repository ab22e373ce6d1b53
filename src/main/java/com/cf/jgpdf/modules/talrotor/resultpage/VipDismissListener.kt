/*
 * Finishes the result page for any dismiss reason except 2.
 */
package com.cf.jgpdf.modules.talrotor.resultpage

class VipDismissListener(val activity: ResultPageActivity) : Function1<Int, Unit> {
  override fun invoke(reason: Int) {
    if (reason != 2) {
      activity.finish()
    }
  }
}
