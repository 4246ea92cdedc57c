package com.belvetec.ang.senpai

/** One sales plan as the plans screen shows it; MessageCenterRepository caches these as JSON. */
data class SalesPlanUiItem(
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val volumeGb: Int = 0,
    val durationDays: Int = 0,
    /** 0 for a flexible plan. */
    val maxDevices: Int = 0,
    val priceToman: Long = 0,
    val priceLabel: String = "",
    val badge: String = "",
    val description: String = "",
    val targetSegment: String = "all",
    val sortOrder: Int = 0,
    @get:JvmName("isFlexibleDevices")
    val flexibleDevices: Boolean = false,
)
