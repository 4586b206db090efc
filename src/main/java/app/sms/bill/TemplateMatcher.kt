package app.sms.bill

import android.content.Context
import app.util.AppHelper
import org.json.JSONArray

/**
 * Finds the SMS template (bundled or learned) that fits a message. Learned templates live in the
 * prefs "galnobex_sms_learned_templates", key "templates", as written by SmsBillSaveAction.
 */
object TemplateMatcher {

	@JvmStatic
	fun loadLearned(context: Context): List<SmsLearnedTemplate> {
		val json = context.getSharedPreferences("galnobex_sms_learned_templates", Context.MODE_PRIVATE).getString("templates", null)
			?: return emptyList()
		// Unreadable stored data counts as no learned templates.
		val array = runCatching { JSONArray(json) }.getOrNull() ?: return emptyList()
		return (0 until array.length()).mapNotNull { index ->
			array.optJSONObject(index)?.let { AppHelper.parseTemplate(it) }
		}
	}

	/**
	 * The first template whose anchors all occur in the body (ignoring case) and whose sender
	 * suffix ends the sender's number. A template without anchors fits nothing; a message without
	 * a sender (pasted text) is matched on its anchors alone.
	 */
	@JvmStatic
	fun matchTemplateIn(templates: List<SmsLearnedTemplate>, message: SmsMessage): SmsLearnedTemplate? {
		val sender = message.address.replace("+86", "").replace("+", "").trim()
		return templates.firstOrNull { template ->
			val anchors = template.anchors.filterIsInstance<String>()
			val suffix = template.senderSuffix
			anchors.isNotEmpty() && anchors.all { message.body.contains(it, ignoreCase = true) } &&
				(suffix.isNullOrBlank() || sender.isEmpty() || sender.endsWith(suffix))
		}
	}

	/** Looks among the learned templates only. */
	@JvmStatic
	fun matchTemplate(context: Context, message: SmsMessage): SmsLearnedTemplate? =
		matchTemplateIn(loadLearned(context), message)
}
