package app.sms.bill

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateLoadRunner(
	private val context: Context
) {

	suspend fun CoroutineScope.load() {
		// Loads the bundled templates into the cache; failures are ignored.
		runCatching {
			val appContext = context.applicationContext
			// Asset reading and JSON parsing run on the IO dispatcher.
			withContext(Dispatchers.IO) {
				BankTemplateLoader(appContext).load()
			}
		}
	}
}
