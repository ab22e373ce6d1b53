package app.stats

/**
 * VIP弹窗事件
 */
class VipPopupEvent : BaseEvent("scanking_vip_popup")
