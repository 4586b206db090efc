/*
 * Carries one statement's amount, minimum payment, repayment date and credit figures, with source
 * defaulting to "manual".
 */
package com.galnobex.model

data class CreditCardBill(
    val bankName: String,
    val cardTail: String,
    val billAmount: Double,
    val minPayment: Double,
    val repaymentDate: String,
    val billDay: Int,
    val availableCredit: Double,
    val totalCredit: Double,
    val source: String = "manual"
)
