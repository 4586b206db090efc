package app.sms.bill

/**
 * An SMS of the scan that gave no bill, or one under the confidence cut: its sender, time and
 * text, the bank guessed from it, the partial bill if any, and the reason.
 */
class ParsedRecord(
	@JvmField val address: String,
	@JvmField val date: Long,
	@JvmField val body: String,
	@JvmField val guessedBank: String?,
	@JvmField val partialBill: ParsedBill?,
	@JvmField val reason: Confidence
)
