/*
 * Loads the two bundled bank template assets into the shared BankTemplates caches at most once
 * each and returns them as one list, with the international templates first.
 */
package app.sms.bill

import android.content.Context
import kotlinx.coroutines.sync.withLock

class BankTemplateLoader(
	private val context: Context
) {

	suspend fun load(): List<SmsLearnedTemplate> {
		// The cache is read first without the lock, then re-checked inside the lock, so concurrent
		// first calls parse each asset only once.
		val base = BankTemplates.bankTemplates ?: BankTemplates.loadMutex.withLock {
			BankTemplates.bankTemplates ?: BankTemplates.loadTemplates(context, "sms/bank_templates_zh.json")
				.also { BankTemplates.bankTemplates = it }
		}
		val intl = BankTemplates.intlTemplates ?: BankTemplates.loadMutex.withLock {
			BankTemplates.intlTemplates ?: BankTemplates.loadTemplates(context, "sms/bank_templates_intl.json")
				.also { BankTemplates.intlTemplates = it }
		}
		return intl + base
	}
}
