/*
 * Collects static helpers and a set of mostly inert instance members. The companion functions
 * start or stop the reminder service with action-tagged intents, build a SavedStateHandle from
 * bundles, merge duplicate parsed SMS bills, read learned templates from JSON, delete text around
 * the cursor without splitting emoji, and attach the lifecycle report fragment to an activity. The
 * only shared state is AppDatabase.instance, which getDatabase fills lazily under a lock. Most
 * instance methods return their argument unchanged, return a fixed value or do nothing.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ReportFragment

import com.galnobex.GalnoBexApp
import com.galnobex.TaskStatsListActivity
import com.galnobex.database.AppDatabase
import com.galnobex.service.ReminderAlertService
import reminder.ReminderNotifications

import app.billing.BillingManager
import app.sms.bill.ParsedBill
import app.sms.bill.SmsLearnedTemplate
import app.ui.TaskFilter

import org.json.JSONArray
import org.json.JSONObject

import java.io.IOException
import java.util.Collections

/**
 * Holds no fields of its own, and its secondary constructors ignore their arguments and delegate
 * to the no-argument one.
 */
class AppHelper() {

    constructor(kind: Int) : this()

    constructor(newConfig: Configuration, kind: Int) : this()

    companion object {
        @JvmField
        var instance: AppHelper? = null

        // Sends the task id, slot index, title and message to ReminderAlertService as extras. The
        // service is started as a foreground service, so on API 26 and later it must call
        // startForeground soon after it starts or the system stops it.
        @JvmStatic
        fun showReminder(context: Context, taskId: Long, slotIndex: Int, title: String?, message: String?) {
            val intent = Intent(context, ReminderAlertService::class.java)
            intent.action = "com.galnobex.action.SHOW_REMINDER"
            intent.putExtra("task_id", taskId)
            intent.putExtra("slot_index", slotIndex)
            intent.putExtra("title", title)
            intent.putExtra("message", message)
            context.startForegroundService(intent)
        }

        // The bounds check runs before the order check. For example, from=5, to=3, size=2 throws
        // IndexOutOfBoundsException because 3 > 2, while from=3, to=1, size=5 throws
        // IllegalArgumentException. An empty range such as from=to=size passes.
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // With no restored bundle, the handle is seeded from a flat copy of every entry in
        // defaultState, or starts empty if that is also null. A restored bundle must hold two
        // parallel lists, "keys" and "values", of equal length.
        @JvmStatic
        fun createSavedStateHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            if (restoredState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            // The class loader is set before reading so that Parcelable values are unmarshalled
            // with the loader that knows the lifecycle library's classes. The !! throws if that
            // loader is null.
            val classLoader = SavedStateHandle::class.java.classLoader!!
            restoredState.classLoader = classLoader
            // Both lists are read through the Parcelable accessor even though the keys are
            // Strings. Each key is cast at insertion, so a non-String key throws
            // ClassCastException.
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // The LinkedHashMap keeps entries in the saved list order.
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deduplicateBills(bills: List<ParsedBill>): List<ParsedBill> {
            // One bill per source, bank, card tail, amounts and due date; the most confident (then the later) wins
            val latest = LinkedHashMap<String, ParsedBill>()
            // The key normalises each field. A card tail of "****1234" becomes "1234", and one of
            // only "12" stays "12". An amount of 1234.5 becomes 123450 in hundredths. A missing
            // amount or minimum becomes -1.
            for (bill in bills) {
                val bank = bill.bankName.trim().toString()
                val digits = (bill.cardTail ?: "").filter { it.isDigit() }
                val cardTail = digits.takeLast(4)
                var minimum = -1L
                val billAmount = bill.billAmount
                val amount = if (billAmount != null) (billAmount.toDouble() * 100).toLong() else -1L
                val minPayment = bill.minPayment
                if (minPayment != null) {
                    minimum = (minPayment.toDouble() * 100).toLong()
                }
                // A due date of "05/10" gives "05-10". A blank or missing date falls back to the
                // bill day, for example "billDay_15", or "billDay_-1" when the bill day is also
                // null.
                var dueKey = bill.repaymentDate?.trim()?.toString()?.replace('/', '-') ?: ""
                if (dueKey.length <= 0) {
                    dueKey = "billDay_" + (bill.billDay ?: -1)
                }
                val key = "${bill.smsAddress}|$bank|$cardTail|$amount|$minimum|$dueKey"
                val existing = latest[key]
                if (existing != null) {
                    val confidence = bill.confidence
                    val existingConfidence = existing.confidence
                    // A later bill replaces the stored one only with higher confidence, or with
                    // equal confidence and a strictly later smsDate. A full tie keeps the bill
                    // seen first.
                    if (if (confidence == existingConfidence) bill.smsDate <= existing.smsDate else !(confidence > existingConfidence)) {
                        continue
                    }
                }
                latest[key] = bill
            }
            // The result follows the order in which each key first appeared, because overwriting a
            // LinkedHashMap entry does not move its key.
            return latest.values.toList()
        }

        // Activities whose lifecycle is not a LifecycleRegistry, or that are not LifecycleOwners
        // at all, are silently ignored.
        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        // Any exception, including the JSONException that getString throws when "id" or
        // "fingerprint" is missing, is swallowed and yields null. Missing optional strings come
        // back from optString as "" and are stored as null. A missing "updatedAt" takes the
        // current time.
        @JvmStatic
        fun parseTemplate(json: JSONObject): SmsLearnedTemplate? {
            var template: SmsLearnedTemplate? = null
            try {
                // A missing "anchors" array gives an empty list, and blank anchor entries are
                // dropped rather than kept as nulls.
                val anchorArray = json.optJSONArray("anchors") ?: JSONArray()
                val anchors = buildList {
                    for (i in 0 until anchorArray.length()) {
                        var anchor: String? = anchorArray.optString(i)!!
                        if (anchor!!.isBlank()) {
                            anchor = null
                        }
                        if (anchor != null) {
                            add(anchor)
                        }
                    }
                }
                val id = json.getString("id")
                val fingerprint = json.getString("fingerprint")
                val bankName = json.optString("bankName")
                val senderSuffix = json.optString("senderSuffix")
                val cardTailPattern = json.optString("cardTailPattern")
                val billAmountPattern = json.optString("billAmountPattern")
                val minPaymentPattern = json.optString("minPaymentPattern")
                val repaymentDatePattern = json.optString("repaymentDatePattern")
                val updatedAt = json.optLong("updatedAt", System.currentTimeMillis())
                template = SmsLearnedTemplate(
                    id,
                    fingerprint,
                    anchors,
                    if (bankName.isBlank()) null else bankName,
                    if (senderSuffix.isBlank()) null else senderSuffix,
                    if (cardTailPattern.isBlank()) null else cardTailPattern,
                    if (billAmountPattern.isBlank()) null else billAmountPattern,
                    if (minPaymentPattern.isBlank()) null else minPaymentPattern,
                    if (repaymentDatePattern.isBlank()) null else repaymentDatePattern,
                    updatedAt
                )
            } catch (e: Exception) {
            }
            return template
        }

        // Returns the lifecycle library's shared factory, which builds view models through their
        // no-argument constructors.
        @JvmStatic
        fun sharedInstance(): ViewModelProvider.NewInstanceFactory {
            return ViewModelProvider.NewInstanceFactory.instance
        }

        @JvmStatic
        fun getSmsBillingManager(): BillingManager {
            return GalnoBexApp.billingManager
        }

        // Returns true only when it deleted text itself, which happens only when the range touches
        // an EmojiSpan. In every other case it returns false and leaves the editable untouched, so
        // the caller can perform its normal deletion.
        @JvmStatic
        fun deleteSurroundingText(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            var deleted = false
            // Null arguments or a negative length return false at once.
            if (editable != null && connection != null && beforeLength >= 0 && afterLength >= 0) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor is handled; a real selection, or an editable without
                // one, falls through to false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var start: Int
                    var end: Int
                    if (inCodePoints) {
                        // Walk back over whole code points; a broken surrogate pair gives -1
                        start = selectionStart
                        var remainingBefore = Math.max(beforeLength, 0)
                        val textLength = editable.length
                        run backward@{
                            // Walking past the start of the text clamps start to 0, unless a low
                            // surrogate is still waiting for its high half, in which case start
                            // becomes -1. For example, with "ab😀" and the cursor at 4, one code
                            // point back reads the low surrogate at 3 and the high surrogate at 2,
                            // giving start 2.
                            if (start >= 0 && textLength >= start && remainingBefore >= 0) {
                                var pendingLow = false
                                while (true) {
                                    if (remainingBefore == 0) {
                                        return@backward
                                    }
                                    start--
                                    if (start < 0) {
                                        start = if (pendingLow) -1 else 0
                                        return@backward
                                    }
                                    val ch = editable[start]
                                    if (pendingLow) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            start = -1
                                            return@backward
                                        }
                                        remainingBefore--
                                        pendingLow = false
                                        continue
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingBefore--
                                        continue
                                    }
                                    if (Character.isHighSurrogate(ch)) {
                                        start = -1
                                        return@backward
                                    }
                                    pendingLow = true
                                }
                            }
                            // Reached only when the guard above fails, for example when the cursor
                            // lies beyond the text length.
                            start = -1
                        }
                        // Walk forward over whole code points; a broken surrogate pair gives -1
                        var cursor = selectionEnd
                        var remainingAfter = Math.max(afterLength, 0)
                        end = editable.length
                        run forward@{
                            // Reaching the end of the text leaves end at the text length unless it
                            // stops between a high surrogate and its low half. A low surrogate
                            // with no high surrogate before it ends the walk with -1.
                            if (cursor >= 0 && end >= cursor && remainingAfter >= 0) {
                                var pendingHigh = false
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = cursor
                                        return@forward
                                    }
                                    if (cursor >= end) {
                                        if (pendingHigh) {
                                            end = -1
                                        }
                                        return@forward
                                    }
                                    val ch = editable[cursor]
                                    if (pendingHigh) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            end = -1
                                            return@forward
                                        }
                                        remainingAfter--
                                        cursor++
                                        pendingHigh = false
                                        continue
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingAfter--
                                        cursor++
                                        continue
                                    }
                                    if (Character.isLowSurrogate(ch)) {
                                        end = -1
                                        return@forward
                                    }
                                    cursor++
                                    pendingHigh = true
                                }
                            }
                            end = -1
                        }
                        // A broken surrogate pair on either side cancels the whole deletion and
                        // returns false.
                        if (start == -1 || end == -1) {
                            return deleted
                        }
                    } else {
                        // In char units the range is only clamped to the text. With before=1 and
                        // the cursor right after a two-char emoji at 2..4, start is 3, and the
                        // span widening below pulls it back to 2.
                        start = Math.max(selectionStart - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    // Every EmojiSpan overlapping the range stretches it to that span's full
                    // extent, so an emoji is removed whole and never cut in half.
                    val spans = editable.getSpans(start, end, androidx.emoji2.text.EmojiSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        val from = Math.max(start, 0)
                        val to = Math.min(end, editable.length)
                        // The batch edit makes the input method see the deletion as a single
                        // change.
                        connection.beginBatchEdit()
                        editable.delete(from, to)
                        connection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }

        @JvmStatic
        fun injectReportFragment(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The library's own injection registers the API 29 callbacks (their class is
                // internal to it) and adds the same tagged fragment, which the check below then finds.
                ReportFragment.injectIfNeededIn(activity)
            }
            val fragmentManager = activity.fragmentManager
            // executePendingTransactions attaches the fragment right away instead of on a later
            // main-loop pass. The tag lookup keeps a second call from adding a duplicate.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                fragmentManager.executePendingTransactions()
            }
        }

        // The filter travels as its enum name, so the receiving activity has to turn it back with
        // valueOf.
        @JvmStatic
        fun createStatsIntent(context: Context, filter: TaskFilter): Intent {
            val intent = Intent(context, TaskStatsListActivity::class.java)
            intent.putExtra("extra_stats_filter", filter.name)
            return intent
        }

        // The notification is cancelled before the service is contacted. If startService throws,
        // as it can with IllegalStateException when a background app starts a service on API 26
        // and later, the exception is swallowed and the cancellation still stands.
        @JvmStatic
        fun dismissReminder(context: Context, notificationId: Int) {
            ReminderNotifications.cancel(context, notificationId)
            val intent = Intent(context, ReminderAlertService::class.java)
            intent.action = "com.galnobex.action.DISMISS_REMINDER"
            try {
                context.startService(intent)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * These setters and lifecycle calls ignore their arguments and have no effect.
     */
    fun setEmojiReplaceAll(enabled: Boolean) {}

    fun setHasFocus(focused: Boolean) {}

    fun initialize() {}

    fun release() {}

    /**
     * The wrap methods in this class all return the object they receive, unchanged.
     */
    fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    /**
     * Each call builds a new framework-backed factory and returns the plain SQLite open helper it
     * creates for the configuration.
     */
    fun create(configuration: androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration): androidx.sqlite.db.SupportSQLiteOpenHelper {
        return androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    fun onCloseMenu(menu: androidx.appcompat.view.menu.MenuBuilder?, closeAll: Boolean) {}

    /**
     * Returning false reports that the submenu open was not handled here.
     */
    fun onOpenSubMenu(menu: androidx.appcompat.view.menu.MenuBuilder?): Boolean {
        return false
    }

    fun wrapFilters(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    /**
     * The unlocked read keeps the common path cheap once the database exists. The application
     * context is used so that the database does not keep an activity alive.
     * fallbackToDestructiveMigration makes Room drop and recreate the tables when it finds no
     * migration path, which discards the stored data.
     */
    fun getDatabase(context: Context): AppDatabase {
        val current = AppDatabase.instance
        if (current != null) {
            return current
        }
        synchronized(this) {
            // Another thread may have built it while this one waited for the lock.
            AppDatabase.instance?.let { return it }
            val applicationContext = context.applicationContext
            val builder = androidx.room.Room.databaseBuilder(applicationContext, AppDatabase::class.java, "galnobex_database")
            builder.fallbackToDestructiveMigration()
            val database = builder.build()
            AppDatabase.instance = database
            return database
        }
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    /**
     * Always throws, whatever it is given.
     */
    fun getProviderInfo(info: ResolveInfo?): ProviderInfo {
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }

    /**
     * Throws NameNotFoundException when the package is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Always reports disabled; setEnabled below does not change this.
     */
    fun isEnabled(): Boolean {
        return false
    }

    /**
     * Returns false to report that the spannable was not processed.
     */
    fun handleSpannable(spannable: Spannable?): Boolean {
        return false
    }

    /**
     * Forwards the message to OkHttp's platform logger.
     */
    fun log(message: String) {
        okhttp3.internal.platform.Platform.get().log(message)
    }

    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? {
        return connection
    }

    /**
     * Returns an empty immutable list regardless of its arguments.
     */
    fun queryProviders(manager: PackageManager?, intent: Intent?): List<ResolveInfo> {
        return Collections.emptyList()
    }

    fun setEnabled(enabled: Boolean) {}

    fun setAllCaps(allCaps: Boolean) {}
}
