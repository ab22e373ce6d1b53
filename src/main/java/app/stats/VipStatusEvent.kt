package app.stats

/**
 * VIP状态事件
 */
class VipStatusEvent : BaseEvent("scanking_vip_status")
