/*
 * Keeps a free-scan counter in private shared preferences and turns ParsedBill objects and a saved
 * scan session to and from org.json objects. billToJson writes a bill, billFromJson reads one
 * back, and parseSession uses billFromJson for every bill and for each unmatched record's partial
 * bill. Optional fields are written with putOpt, which leaves the key out when the value is null,
 * and read with optDouble or optString, which give null when the key is absent, so a null survives
 * the round trip.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sms.bill.Confidence;
import app.sms.bill.ParsedBill;
import app.sms.bill.ParsedRecord;
import sms.ParseSession;

/** SMS import helpers: the free trial and the saved scan session's JSON. */
public final class SmsFunctions {
    /** Free scans before VIP is needed. */
    public static final int TRIAL_SCANS = 3;

    /**
     * Static helpers only; no instances.
     */
    private SmsFunctions() {
    }

    /** Free scans left: TRIAL_SCANS less those used (prefs galnobex_sms_trial/used), never below 0. */
    public static int getTrialRemaining(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. With used at 1 the result is 2; with used at 5, 3 - 5 =
        // -2 is raised to 0.
        int used = context.getSharedPreferences("galnobex_sms_trial", 0).getInt("used", 0);
        return Math.max(0, TRIAL_SCANS - used);
    }

    /** Counts one free scan as used. */
    public static void useTrialScan(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("galnobex_sms_trial", 0);
        // Reads, adds one and writes back with apply, which saves asynchronously; the count keeps
        // rising past TRIAL_SCANS and getTrialRemaining clamps it.
        preferences.edit().putInt("used", preferences.getInt("used", 0) + 1).apply();
    }

    public static JSONObject billToJson(ParsedBill bill) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("bankName", bill.bankName);
        json.put("cardTail", bill.cardTail);
        json.putOpt("billAmount", bill.billAmount);
        json.putOpt("minPayment", bill.minPayment);
        json.putOpt("repaymentDate", bill.repaymentDate);
        json.putOpt("billDay", bill.billDay);
        json.putOpt("billCycleStart", bill.billCycleStart);
        json.putOpt("billCycleEnd", bill.billCycleEnd);
        json.putOpt("availableCredit", bill.availableCredit);
        json.putOpt("totalCredit", bill.totalCredit);
        json.put("smsDate", bill.smsDate);
        json.put("smsAddress", bill.smsAddress);
        json.put("smsBody", bill.smsBody);
        json.put("isFullRepayment", bill.isFullRepayment);
        json.putOpt("billCategory", bill.billCategory);
        json.putOpt("linkedBankName", bill.linkedBankName);
        json.put("currency", bill.currency);
        // The float is widened to double for JSONObject: 0.8f becomes 0.800000011920929, and the
        // (float) cast in billFromJson turns it back into 0.8f exactly.
        json.put("confidence", (double) bill.confidence);
        return json;
    }

    private static ParsedBill billFromJson(JSONObject json) throws JSONException {
        // cardTail falls back to an empty string when absent; billDay is boxed only when its key
        // is present, otherwise it is null.
        return new ParsedBill(json.getString("bankName"), json.optString("cardTail", ""), optDouble(json, "billAmount"),
                optDouble(json, "minPayment"), optString(json, "repaymentDate"),
                json.has("billDay") ? Integer.valueOf(json.getInt("billDay")) : null, optString(json, "billCycleStart"),
                optString(json, "billCycleEnd"), optDouble(json, "availableCredit"), optDouble(json, "totalCredit"),
                json.getLong("smsDate"), json.getString("smsAddress"), json.getString("smsBody"),
                json.optBoolean("isFullRepayment"), json.getString("billCategory"), optString(json, "linkedBankName"),
                json.getString("currency"), (float) json.getDouble("confidence"));
    }

    /** The saved session; throws on data it can't read (the caller then drops it). */
    public static ParseSession parseSession(JSONObject json) throws JSONException {
        List<ParsedBill> bills = new ArrayList<>();
        JSONArray billArray = json.getJSONArray("bills");
        for (int i = 0; i < billArray.length(); i++) {
            bills.add(billFromJson(billArray.getJSONObject(i)));
        }
        List<ParsedRecord> unmatched = new ArrayList<>();
        JSONArray unmatchedArray = json.getJSONArray("unmatched");
        for (int i = 0; i < unmatchedArray.length(); i++) {
            JSONObject item = unmatchedArray.getJSONObject(i);
            JSONObject partial = item.optJSONObject("partialBill");
            // reason must be a Confidence constant name; an unknown name makes valueOf throw
            // IllegalArgumentException, not JSONException.
            unmatched.add(new ParsedRecord(item.getString("address"), item.getLong("date"), item.getString("body"),
                    optString(item, "guessedBank"), partial != null ? billFromJson(partial) : null,
                    Confidence.valueOf(item.getString("reason"))));
        }
        // A missing statusMessage becomes an empty string, while a missing bills or unmatched
        // array throws.
        return new ParseSession(json.optString("statusMessage", ""), bills, unmatched);
    }

    private static Double optDouble(JSONObject json, String key) throws JSONException {
        // has() is also true for a key holding JSON null, and getDouble then throws JSONException.
        return json.has(key) ? Double.valueOf(json.getDouble(key)) : null;
    }

    private static String optString(JSONObject json, String key) throws JSONException {
        return json.has(key) ? json.getString(key) : null;
    }
}
