package app.sms.bill

/** Why a scanned SMS was not kept as a bill (stored by name in the saved session). */
enum class Confidence {
	NOT_PARSED,
	LOW_CONFIDENCE
}
