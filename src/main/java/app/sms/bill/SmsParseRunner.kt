/*
 * Turns the device's SMS messages into bills for the import screen. It checks the SMS read
 * permission, then matches each message against the bundled and learned templates and falls back
 * to the plain parse. Messages that give a bill with enough confidence become bills, which are
 * deduplicated and sorted oldest first. Every other message becomes a record with the reason it
 * was rejected.
 */
package app.sms.bill

import android.content.pm.PackageManager
import com.galnobex.R
import app.sms.SmsBillParser
import parsing.SmsUtils
import app.util.AppHelper
import androidx.core.content.ContextCompat

class SmsParseRunner(
	private val host: SmsBillParser
) {

	/** The runner is called as a function by the import screen's load job. */
	suspend operator fun invoke(): ParseResult {
		val context = host.context
		if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
			return ParseResult(false, context.getString(R.string.sms_parse_no_sms_permission))
		}

		return try {
			parse(context)
		} catch (e: Exception) {
			ParseResult(false, context.getString(R.string.sms_parse_failed, e.message.orEmpty()))
		}
	}

	private suspend fun parse(context: android.content.Context): ParseResult {
		val smsList = host.reader.readMessages()
		if (smsList.isEmpty()) {
			// No messages still counts as a successful run, just with nothing to show.
			return ParseResult(true, context.getString(R.string.sms_parse_no_sms_found))
		}

		val validBills = mutableListOf<ParsedBill>()
		val allRecords = mutableListOf<ParsedRecord>()
		// Templates are loaded once before the loop, so every message is matched against the same
		// list.
		val cachedLearnTemplates = BankTemplates.loadAllTemplates(context)

		for (sms in smsList) {
			val parsed = BillSmsParser.parseBillMessage(sms)
			val templates = cachedLearnTemplates ?: TemplateMatcher.loadLearned(context).let { BankTemplates.mergeTemplates() + it }
			val template = TemplateMatcher.matchTemplateIn(templates, sms)
			// A matching template's merged bill takes precedence over the plain parse when the
			// merge returns a bill.
			val templateBill = template?.let { SmsUtils.mergeLearnedTemplate(sms, it, parsed) }
			val final = templateBill ?: parsed
			// The confidence threshold is 0.25. For example, a bill with confidence 0.2 becomes a
			// LOW_CONFIDENCE record, and a null result becomes a NOT_PARSED record.
			val isValid = final != null && final.confidence >= 0.25f

			if (isValid) {
				validBills.add(final!!)
			} else {
				val body = sms.body
				allRecords.add(
					ParsedRecord(
						address = sms.address,
						date = sms.date,
						body = body,
						guessedBank = BillSmsParser.resolveBankName(sms.address, body),
						partialBill = final,
						reason = if (final != null) Confidence.LOW_CONFIDENCE else Confidence.NOT_PARSED
					)
				)
			}
		}

		val validCount = validBills.size
		// The count is taken before deduplication so the message can report how many duplicates
		// were removed.
		val uniqueValid = AppHelper.deduplicateBills(validBills)
				.sortedBy { it.smsDate }

		// Records are listed newest first, while bills are listed oldest first by smsDate.
		val records = allRecords.sortedByDescending { it.date }

		val message = when {
			uniqueValid.isEmpty() -> context.getString(R.string.sms_parse_none_valid, smsList.size)
			// For example, 10 valid bills that reduce to 7 unique bills report 3 duplicates; if
			// none were removed, the plain found message is used.
			validCount - uniqueValid.size > 0 -> context.getString(R.string.sms_parse_found_deduped, smsList.size, uniqueValid.size, validCount - uniqueValid.size)
			else -> context.getString(R.string.sms_parse_found, smsList.size, uniqueValid.size)
		}

		return ParseResult(message, uniqueValid, records, true)
	}
}
