package app.sms

import android.content.Context
import android.provider.Telephony
import app.sms.bill.SmsMessage

/**
 * The SMS inbox reader the import screen scans through (SmsParseRunner, the paste dialog).
 */
class SmsBillParser(
	@JvmField val context: Context
) {

	@JvmField
	val reader = Reader(context)

	class Reader(private val context: Context) {

		/** Every message of the "sms" provider's inbox, newest first. */
		fun readMessages(): List<SmsMessage> {
			val messages = mutableListOf<SmsMessage>()
			val projection = arrayOf(Telephony.Sms._ID, Telephony.Sms.DATE, Telephony.Sms.ADDRESS, Telephony.Sms.BODY)
			context.contentResolver.query(Telephony.Sms.Inbox.CONTENT_URI, projection, null, null, Telephony.Sms.DATE + " DESC")?.use { cursor ->
				while (cursor.moveToNext()) {
					messages.add(SmsMessage(cursor.getLong(0), cursor.getLong(1), cursor.getString(2) ?: "", cursor.getString(3) ?: ""))
				}
			}
			return messages
		}
	}
}
