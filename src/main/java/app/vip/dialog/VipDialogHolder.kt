/*
 * Declares an empty class, used as the host type of VipDialogCallback.
 */
package app.vip.dialog

class VipDialogHolder
