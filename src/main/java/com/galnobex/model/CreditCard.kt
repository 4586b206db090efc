/*
 * Holds one card's bank, last four digits and billing and due days; createdAt defaults to the
 * construction time in milliseconds.
 */
package com.galnobex.model

data class CreditCard(
    val id: Long = 0,
    val bankName: String,
    val cardLastFour: String,
    val billingDay: Int,
    val dueDay: Int,
    val cardType: String = "credit",
    val colorTag: String = "pink",
    val isActive: Boolean = true,
    val createdAt: Long = System.currentTimeMillis()
)
