package com.belvetec.ang.senpai

import com.google.gson.annotations.SerializedName as ya4

/** The body of GET /api/v1/plans. */
data class PlansListResponse(
    @field:ya4("status") val status: String = "",
    @field:ya4("plans") val plans: List<SalesPlanDto> = emptyList(),
)

/** One plan as the server sends it; only active plans are shown. */
data class SalesPlanDto(
    @field:ya4("id") val id: String = "",
    @field:ya4("title") val title: String = "",
    @field:ya4("subtitle") val subtitle: String = "",
    @field:ya4("volume_gb") val volumeGb: Int = 0,
    @field:ya4("duration_days") val durationDays: Int = 0,
    @field:ya4("max_devices") val maxDevices: Int? = null,
    @field:ya4("price_toman") val priceToman: Long = 0,
    @field:ya4("price_label") val priceLabel: String = "",
    @field:ya4("badge") val badge: String = "",
    @field:ya4("description") val description: String = "",
    @field:ya4("target_segment") val targetSegment: String = "all",
    @field:ya4("sort_order") val sortOrder: Int = 0,
    @field:ya4("flexible_devices") val flexibleDevices: Boolean? = null,
    @field:ya4("active") val active: Boolean = true,
)
