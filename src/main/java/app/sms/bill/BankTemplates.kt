/*
 * Keeps process-wide caches of the two bundled template lists, which BankTemplateLoader fills
 * under loadMutex. It also parses a template asset and combines the caches with learned templates.
 */
package app.sms.bill

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import app.util.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

object BankTemplates {

	@Volatile
	var bankTemplates: List<SmsLearnedTemplate>? = null

	@Volatile
	var intlTemplates: List<SmsLearnedTemplate>? = null

	val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

	val loadMutex = Mutex()

	fun loadTemplates(context: Context, assetName: String): List<SmsLearnedTemplate> {
		return context.assets.open(assetName).use { stream ->
			val root = JSONObject(stream.reader().readText())
			// A file without a "templates" array yields an empty list, and entries for which
			// parseTemplate returns null are dropped.
			val entries = root.optJSONArray("templates") ?: JSONArray()
			(0 until entries.length()).mapNotNull { index ->
				val entry = entries.getJSONObject(index)
				AppHelper.parseTemplate(entry)
			}
		}
	}

	@JvmStatic
	fun mergeTemplates(): List<SmsLearnedTemplate> = (intlTemplates ?: emptyList()) + (bankTemplates ?: emptyList())

	suspend fun loadAllTemplates(context: Context): List<SmsLearnedTemplate> {
		val learned = TemplateMatcher.loadLearned(context)
		// Learned templates load on the caller's dispatcher and the bundled assets load on IO;
		// learned templates go after the bundled ones in the result.
		return withContext(Dispatchers.IO) { BankTemplateLoader(context).load() } + learned
	}
}
