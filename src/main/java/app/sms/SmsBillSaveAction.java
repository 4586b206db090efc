/*
 * The dialog's edited fields become a saved bill. A month-day due date is built from the chosen
 * day and a month taken from the record or the SMS. Per-field patterns are learned from the body
 * and merged into a stored list of at most 40 templates. A manual override keyed by the body's
 * hash is written, and matching is run again; if no template result comes back, a ParsedBill is
 * assembled from the edits with the existing record as fallback. Both Ref holders are read only
 * when invoke runs, so the dialog's latest currency and day are used.
 */
package app.sms;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import app.sms.bill.BillSmsParser;
import app.sms.bill.ParsedBill;
import app.sms.bill.SmsLearnedTemplate;
import app.sms.bill.SmsMessage;
import app.sms.bill.TemplateMatcher;

import collections.ListUtils;

import com.galnobex.databinding.DialogSmsLabelBinding;
import androidx.appcompat.app.AlertDialog;
import com.galnobex.R;

import kotlin.jvm.functions.Function1;

import app.finance.CurrencyUtils;


import kotlin.ranges.RangesKt;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;


import kotlin.text.StringsKt;
import kotlin.text.MatchResult;
import regex.StringUtils;
import regex.Regexes;
import kotlin.text.Regex;

import kotlin.Unit;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import checks.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import parsing.SmsUtils;

/**
 * Saves a hand-edited bill from the SMS label dialog. It reads the edited fields and learns a
 * template from where those values sit in the SMS body. It then stores a per-message override and
 * hands a ParsedBill to one of two callbacks. Every normal path returns Unit.INSTANCE.
 */
public final class SmsBillSaveAction extends Lambda implements Function1 {
    /**
     * Source of the four edited text fields; this class only reads them.
     */
    public final DialogSmsLabelBinding binding;
    /**
     * Its element is the chosen currency code or null; with null, the existing record's currency
     * is used instead.
     */
    public final ObjectRef currencyRef;
    /**
     * Its element is the chosen day of month; only 1 through 31 produce a due date, and any other
     * value leaves the date unset.
     */
    public final IntRef dayRef;
    /**
     * Bill parsed earlier for this message, or null; each field left empty in the dialog falls
     * back to the matching field here.
     */
    public final ParsedBill existingRecord;
    /**
     * Its body is searched for patterns and hashed for the override key; its address and date go
     * into an assembled bill.
     */
    public final SmsMessage message;
    public final Context context;
    /**
     * Dismissed only once a result bill exists; the empty-input and no-result paths leave it open.
     */
    public final AlertDialog dialog;
    /**
     * May be null; receives the result when invoke gets true.
     */
    public final Function1 onSaveToList;
    /**
     * May be null; receives the result when invoke gets false.
     */
    public final Function1 onSaveAndImport;
    /**
     * Only chooses which toast follows onSaveAndImport.
     */
    public final boolean saveOnly;

    public SmsBillSaveAction(DialogSmsLabelBinding binding, ObjectRef currencyRef, IntRef dayRef, ParsedBill existingRecord, SmsMessage message, Context context, AlertDialog dialog, Function1 onSaveToList, Function1 onSaveAndImport, boolean saveOnly) {
        // Arity 1 for the Kotlin Lambda base, matching the single Boolean argument of invoke.
        super(1);
        this.binding = binding;
        this.currencyRef = currencyRef;
        this.dayRef = dayRef;
        this.existingRecord = existingRecord;
        this.message = message;
        this.context = context;
        this.dialog = dialog;
        this.onSaveToList = onSaveToList;
        this.onSaveAndImport = onSaveAndImport;
        this.saveOnly = saveOnly;
    }

    @Override
    public final Object invoke(Object arg) {
        // JSONObject.put declares JSONException, and invoke declares nothing, so the whole body is
        // wrapped and any Throwable is passed on unchanged.
        try {
            // True routes the result to onSaveToList, false to onSaveAndImport.
            boolean saveToList = (Boolean) arg;
            String currency = (String) currencyRef.element;
            int day = this.dayRef.element;
            SmsMessage message = this.message;
            String body = message.body;
            DialogSmsLabelBinding binding = this.binding;
            // Fields are trimmed, and blank text becomes null so it counts as not entered.
            String bankName = StringsKt.trim(((EditText) binding.etLabelBankName).getText().toString()).toString();
            if (StringsKt.isBlank(bankName)) {
                bankName = null;
            }
            String cardTail = StringsKt.trim(((EditText) binding.etLabelCardTail).getText().toString()).toString();
            if (StringsKt.isBlank(cardTail)) {
                cardTail = null;
            }
            // Commas are removed before parsing, so "1,234.50" becomes 1234.5; text that still is
            // not a number yields null.
            Double billAmount = StringsKt.toDoubleOrNull(StringUtils.replace(StringsKt.trim(((EditText) binding.etLabelBillAmount).getText().toString()).toString(), ",", ""));
            Double minPayment = StringsKt.toDoubleOrNull(StringUtils.replace(StringsKt.trim(((EditText) binding.etLabelMinPayment).getText().toString()).toString(), ",", ""));
            ParsedBill parsed = this.existingRecord;
            String repaymentDate;
            // The date is built only for a day from 1 to 31; a day of 0 or 32 skips it and leaves
            // repaymentDate null.
            if (1 <= day && day < 32) {
                Checks.parameterNotNull("smsBody", body);
                // Month comes from the existing record, then from the SMS text, then from a full due date
                String dueDate;
                String monthPart;
                String monthText;
                Number monthNumber;
                Integer month;
                // Takes the leading segment of the record's date split on '-', '/' or '.', so
                // "3/15" gives 3; numbers above 12 are clamped to 12 and below 1 to 1.
                if (parsed != null && (dueDate = parsed.repaymentDate) != null
                        && (monthPart = (String) CollectionsKt.firstOrNull(StringUtils.split(dueDate, new String[]{"-", "/", "."}))) != null
                        && (monthText = StringsKt.trim(monthPart).toString()) != null && (monthNumber = StringsKt.toIntOrNull(monthText)) != null) {
                    month = RangesKt.coerceIn(monthNumber.intValue(), 1, 12);
                } else {
                    // Matches one of several due-date keywords, optional whitespace, then a one-
                    // or two-digit number followed by a fixed character; group 1 holds the digits.
                    Pattern pattern = Pattern.compile("(?:\u5230\u671f\u8fd8\u6b3e\u65e5|\u8fd8\u6b3e\u65e5|\u6700\u540e\u8fd8\u6b3e\u65e5|\u5230\u671f\u65e5)\\s*(\\d{1,2})\u6708");
                    Checks.expressionNotNull("compile(...)", pattern);
                    Matcher matcher = pattern.matcher(body);
                    Checks.expressionNotNull("matcher(...)", matcher);
                    // Searching starts at index 0, so only the first keyword hit in the body is
                    // used.
                    MatchResult match = Regexes.findNext(matcher, 0, body);
                    String monthGroup;
                    Number matchedMonth;
                    if (match != null && (monthGroup = (String) ListUtils.getOrNull(1, match.getGroupValues())) != null && (matchedMonth = StringsKt.toIntOrNull(monthGroup)) != null) {
                        month = RangesKt.coerceIn(matchedMonth.intValue(), 1, 12);
                    } else {
                        // Last source is the parser's full due date, of which only the first '-'
                        // separated segment is read as the month.
                        String fullDate = BillSmsParser.extractFullDueDate(body);
                        String fullMonth;
                        Number fullMonthNumber;
                        if (fullDate != null && (fullMonth = (String) CollectionsKt.firstOrNull(StringUtils.split(fullDate, new String[]{"-"}))) != null
                                && (fullMonthNumber = StringsKt.toIntOrNull(fullMonth)) != null) {
                            month = RangesKt.coerceIn(fullMonthNumber.intValue(), 1, 12);
                        } else {
                            month = null;
                        }
                    }
                }
                // A missing month becomes 1; e.g. month 3 and day 5 give "03-05", while no month
                // and day 20 give "01-20".
                repaymentDate = String.format("%02d-%02d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(month != null ? month.intValue() : 1),
                        Integer.valueOf(RangesKt.coerceIn(day, 1, 31))}, 2));
                Checks.expressionNotNull("format(...)", repaymentDate);
            } else {
                repaymentDate = null;
            }
            Context context = this.context;
            // With nothing usable entered, nothing is stored and the dialog stays open; invoke
            // still returns Unit.
            if (bankName == null && cardTail == null && billAmount == null && minPayment == null && repaymentDate == null) {
                Toast.makeText(context, R.string.sms_label_invalid, Toast.LENGTH_SHORT).show();
            } else {
                Checks.parameterNotNull("context", context);
                String smsBody = message.body;
                String cardTailPattern;
                // Each pattern is learned first from the edited value and, when that is absent or
                // the helper returns null for this body, from the existing record's value; null if
                // both fail.
                if (cardTail == null || (cardTailPattern = SmsUtils.formatCardTail(smsBody, cardTail)) == null) {
                    if (parsed != null) {
                        String recordCardTail = parsed.cardTail;
                        if (recordCardTail != null) {
                            cardTailPattern = SmsUtils.formatCardTail(smsBody, recordCardTail);
                        } else {
                            cardTailPattern = null;
                        }
                    } else {
                        cardTailPattern = null;
                    }
                }
                String billAmountPattern;
                if (billAmount == null || (billAmountPattern = SmsUtils.formatAmount(smsBody, billAmount.doubleValue())) == null) {
                    if (parsed != null) {
                        Number recordAmount = parsed.billAmount;
                        if (recordAmount != null) {
                            billAmountPattern = SmsUtils.formatAmount(smsBody, recordAmount.doubleValue());
                        } else {
                            billAmountPattern = null;
                        }
                    } else {
                        billAmountPattern = null;
                    }
                }
                String minPaymentPattern;
                if (minPayment == null || (minPaymentPattern = SmsUtils.formatAmount(smsBody, minPayment.doubleValue())) == null) {
                    if (parsed != null) {
                        Number recordMinPayment = parsed.minPayment;
                        if (recordMinPayment != null) {
                            minPaymentPattern = SmsUtils.formatAmount(smsBody, recordMinPayment.doubleValue());
                        } else {
                            minPaymentPattern = null;
                        }
                    } else {
                        minPaymentPattern = null;
                    }
                }
                String datePattern;
                resolveDate: {
                    if (repaymentDate != null) {
                        // The date pattern takes two steps: find the token in the body that
                        // corresponds to the month-day string, then turn that token into a
                        // pattern.
                        String dateToken = SmsUtils.extractDateToken(smsBody, repaymentDate);
                        if (dateToken != null) {
                            datePattern = SmsUtils.toDatePattern(smsBody, dateToken);
                        } else {
                            datePattern = null;
                        }
                        if (datePattern != null) {
                            break resolveDate;
                        }
                    }
                    String recordDate;
                    String recordToken;
                    // Falls back to the record's stored date, so a record date found in the body
                    // still yields a pattern when the edited date does not.
                    if (parsed != null && (recordDate = parsed.repaymentDate) != null && (recordToken = SmsUtils.extractDateToken(smsBody, recordDate)) != null) {
                        datePattern = SmsUtils.toDatePattern(smsBody, recordToken);
                    } else {
                        datePattern = null;
                    }
                }
                // The list always has four slots, some possibly null; only non-blank entries count
                // as learned content.
                List patterns = CollectionsKt.listOf(new String[]{cardTailPattern, billAmountPattern, minPaymentPattern, datePattern});
                boolean noPatterns = patterns.isEmpty();
                String sender = message.address;
                SmsLearnedTemplate template;
                buildTemplate: {
                    hasContent: {
                        noPattern: {
                            // Stops at the first non-blank pattern and goes straight to building
                            // the template; if every slot is null or blank, control drops to the
                            // bank-name check below.
                            if (!noPatterns) {
                                Iterator iterator = patterns.iterator();
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        break noPattern;
                                    }
                                    candidate = (String) iterator.next();
                                } while (candidate == null || StringsKt.isBlank(candidate));
                                break hasContent;
                            }
                        }
                        // Without any learned pattern, only a bank name is worth a template
                        if (bankName == null || StringsKt.isBlank(bankName)) {
                            template = null;
                            break buildTemplate;
                        }
                    }
                    // The body's fingerprint is used as both id and fingerprint, so another SMS
                    // with the same fingerprint merges into the same stored template.
                    String fingerprint = SmsUtils.buildFingerprint(smsBody);
                    String anchorBank;
                    if (bankName == null) {
                        if (parsed != null) {
                            anchorBank = parsed.bankName;
                        } else {
                            anchorBank = null;
                        }
                    } else {
                        anchorBank = bankName;
                    }
                    // Insertion-ordered set: the bank name first, then bracket labels, then
                    // keywords, each duplicate kept once.
                    AbstractCollection anchors = new LinkedHashSet<>();
                    if (anchorBank != null) {
                        // The bank name becomes an anchor only when it appears in the body
                        // exactly, compared with case.
                        if (StringsKt.isBlank(anchorBank) || !StringsKt.contains(smsBody, anchorBank, false)) {
                            anchorBank = null;
                        }
                        if (anchorBank != null) {
                            anchors.add(anchorBank);
                        }
                    }
                    // Bracketed sender labels such as 【...】 or 〖...〗
                    for (Iterator matches = Regexes.findAll(new Regex("(?:\u3010([^\u3011]{2,20})\u3011|\u3016([^\u3011]{2,20})\u3017)"),
                            smsBody).iterator(); matches.hasNext();) {
                        MatchResult match = (MatchResult) matches.next();
                        String group = (String) ListUtils.getOrNull(1, match.getGroupValues());
                        if (group == null) {
                            group = (String) ListUtils.getOrNull(2, match.getGroupValues());
                        }
                        if (group != null) {
                            // A label that trims to empty is not added.
                            String label = StringsKt.trim(group).toString();
                            if (label != null) {
                                if (label.length() <= 0) {
                                    label = null;
                                }
                                if (label != null) {
                                    anchors.add(label);
                                }
                            }
                        }
                    }
                    Iterable keywords = CollectionsKt.listOf(new String[]{"\u5e94\u8fd8\u6b3e\u989d", "\u5e94\u8fd8\u91d1\u989d",
                            "\u5230\u671f\u8fd8\u6b3e\u65e5", "\u6700\u540e\u8fd8\u6b3e\u65e5",
                            "\u6700\u4f4e\u8fd8\u6b3e\u989d", "\u672c\u671f\u8d26\u5355", "\u4fe1\u7528\u5361",
                            "statement balance", "payment due", "Total:", "Min Pay", "card ending", "Due"});
                    ArrayList foundKeywords = new ArrayList<>();
                    for (Object keyword : keywords) {
                        // Keywords are matched ignoring case, so "due" in the body matches "Due".
                        if (StringsKt.contains(smsBody, (String) keyword, true)) {
                            foundKeywords.add(keyword);
                        }
                    }
                    // At most the first four keywords found, in the order of the list above,
                    // become anchors.
                    Iterator keywordIterator = CollectionsKt.take(foundKeywords, 4).iterator();
                    while (keywordIterator.hasNext()) {
                        anchors.add((String) keywordIterator.next());
                    }
                    List anchorList = CollectionsKt.toList(anchors);
                    String templateBank;
                    // The template's bank is the non-blank edited name, else the record's name,
                    // which may be null; unlike the anchor, it need not appear in the body.
                    resolveBank: {
                        if (bankName != null) {
                            if (StringsKt.isBlank(bankName)) {
                                templateBank = null;
                            } else {
                                templateBank = bankName;
                            }
                            if (templateBank != null) {
                                break resolveBank;
                            }
                        }
                        if (parsed != null) {
                            templateBank = parsed.bankName;
                        } else {
                            templateBank = null;
                        }
                    }
                    // Removes "+86" and then "+" from the sender and trims, e.g. "+8610086"
                    // becomes "10086".
                    String senderSuffix = StringsKt.trim(StringUtils.replace(StringUtils.replace(sender, "+86", ""), "+", "")).toString();
                    long currentTimeMillis = System.currentTimeMillis();
                    template = new SmsLearnedTemplate(fingerprint, fingerprint, anchorList, templateBank, senderSuffix, cardTailPattern, billAmountPattern, minPaymentPattern, datePattern, currentTimeMillis);
                }
                if (template != null) {
                    // Changes are made on a mutable copy; the stored list changes only through the
                    // preferences write below.
                    List learned = TemplateMatcher.loadLearned(context);
                    Checks.parameterNotNull("<this>", learned);
                    ArrayList templates = new ArrayList<>(learned);
                    Iterator iterator = templates.iterator();
                    // Linear search by id; index ends as -1 when no stored template has the new
                    // id.
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((SmsLearnedTemplate) iterator.next()).id, template.id)) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        // Merge with the stored template of the same id
                        SmsLearnedTemplate existing = (SmsLearnedTemplate) templates.get(index);
                        String existingId = existing.id;
                        String existingFingerprint = existing.fingerprint;
                        List existingAnchors = existing.anchors;
                        // New anchors come before old ones and LinkedHashSet keeps the first
                        // occurrence, e.g. new [A, B] and old [B, C] give [A, B, C].
                        ArrayList mergedAnchors = ListUtils.plus(template.anchors, existingAnchors);
                        List uniqueAnchors = CollectionsKt.toList(new LinkedHashSet<>(mergedAnchors));
                        String newBank = template.bankName;
                        // For each single-value field a non-null new value wins and a null one
                        // keeps the stored value, so a save that cannot locate the amount keeps
                        // the amount pattern learned earlier.
                        String mergedBank = newBank == null ? existing.bankName : newBank;
                        String newSuffix = template.senderSuffix;
                        String mergedSuffix = newSuffix == null ? existing.senderSuffix : newSuffix;
                        String newCardPattern = template.cardTailPattern;
                        String mergedCardPattern = newCardPattern == null ? existing.cardTailPattern : newCardPattern;
                        String newAmountPattern = template.billAmountPattern;
                        String mergedAmountPattern = newAmountPattern == null ? existing.billAmountPattern : newAmountPattern;
                        String newMinPattern = template.minPaymentPattern;
                        String mergedMinPattern = newMinPattern == null ? existing.minPaymentPattern : newMinPattern;
                        String newDatePattern = template.repaymentDatePattern;
                        String mergedDatePattern = newDatePattern == null ? existing.repaymentDatePattern : newDatePattern;
                        long currentTimeMillis = System.currentTimeMillis();
                        // The stored id and fingerprint are kept; only updatedAt is set to now.
                        template = new SmsLearnedTemplate(existingId, existingFingerprint, uniqueAnchors, mergedBank, mergedSuffix, mergedCardPattern, mergedAmountPattern, mergedMinPattern, mergedDatePattern, currentTimeMillis);
                    }
                    // A merged template stays at its old position, while a new one goes to the
                    // front.
                    if (index >= 0) {
                        templates.set(index, template);
                    } else {
                        templates.add(0, template);
                    }
                    // Keeps at most 40 templates by dropping from the end; e.g. 40 stored plus one
                    // inserted at the front loses the last one.
                    while (templates.size() > 40) {
                        templates.remove(CollectionsKt.getLastIndex(templates));
                    }
                    // Null string fields are written as empty strings rather than left out of the
                    // JSON.
                    JSONArray array = new JSONArray();
                    for (SmsLearnedTemplate item : (ArrayList<SmsLearnedTemplate>) templates) {
                        JSONObject object = new JSONObject();
                        object.put("id", item.id);
                        object.put("fingerprint", item.fingerprint);
                        List itemAnchors = item.anchors;
                        object.put("anchors", new JSONArray(itemAnchors));
                        String itemBank = item.bankName;
                        if (itemBank == null) {
                            itemBank = "";
                        }
                        object.put("bankName", itemBank);
                        String itemSuffix = item.senderSuffix;
                        if (itemSuffix == null) {
                            itemSuffix = "";
                        }
                        object.put("senderSuffix", itemSuffix);
                        String itemCardPattern = item.cardTailPattern;
                        if (itemCardPattern == null) {
                            itemCardPattern = "";
                        }
                        object.put("cardTailPattern", itemCardPattern);
                        String itemAmountPattern = item.billAmountPattern;
                        if (itemAmountPattern == null) {
                            itemAmountPattern = "";
                        }
                        object.put("billAmountPattern", itemAmountPattern);
                        String itemMinPattern = item.minPaymentPattern;
                        if (itemMinPattern == null) {
                            itemMinPattern = "";
                        }
                        object.put("minPaymentPattern", itemMinPattern);
                        String itemDatePattern = item.repaymentDatePattern;
                        if (itemDatePattern == null) {
                            itemDatePattern = "";
                        }
                        object.put("repaymentDatePattern", itemDatePattern);
                        object.put("updatedAt", item.updatedAt);
                        array.put(object);
                    }
                    // The whole list is rewritten under one key; apply() updates the in-memory
                    // preferences at once and writes to disk in the background.
                    context.getSharedPreferences("galnobex_sms_learned_templates", Context.MODE_PRIVATE).edit()
                            .putString("templates", array.toString()).apply();
                }
                // The override records what was entered: blank fields as empty strings, and each
                // amount only when it parsed.
                JSONObject override = new JSONObject();
                override.put("bankName", bankName == null ? "" : bankName);
                override.put("cardTail", cardTail == null ? "" : cardTail);
                if (billAmount != null) {
                    override.put("billAmount", billAmount.doubleValue());
                }
                if (minPayment != null) {
                    override.put("minPayment", minPayment.doubleValue());
                }
                override.put("repaymentDate", repaymentDate == null ? "" : repaymentDate);
                override.put("currency", currency == null ? "" : currency);
                // Keyed by "sms_" plus the body's hashCode, so saving the same text again replaces
                // its earlier override.
                context.getSharedPreferences("galnobex_sms_manual_overrides", Context.MODE_PRIVATE).edit()
                        .putString("sms_" + smsBody.hashCode(), override.toString()).apply();
                // Matching runs after the template save, so a template learned just above can
                // supply the result; the existing record is passed as the merge base.
                SmsLearnedTemplate matched = TemplateMatcher.matchTemplate(context, message);
                ParsedBill result;
                if (matched == null || (result = SmsUtils.mergeLearnedTemplate(message, matched, parsed)) == null) {
                    resolveFinalBank: {
                        // Bank for the assembled bill: the non-blank edited name, else the
                        // record's name, else a lookup from sender and body when there is no
                        // record.
                        if (bankName != null) {
                            if (StringsKt.isBlank(bankName)) {
                                bankName = null;
                            }
                            if (bankName != null) {
                                break resolveFinalBank;
                            }
                        }
                        if (parsed != null) {
                            bankName = parsed.bankName;
                        } else {
                            bankName = BillSmsParser.resolveBankName(sender, smsBody);
                        }
                    }
                    // A bill is assembled only when a bank name, amount, date or card tail is
                    // present; a minimum payment alone does not qualify, and then result falls
                    // back to the existing record, which may be null.
                    if (bankName != null && !StringsKt.isBlank(bankName) || billAmount != null || repaymentDate != null && !StringsKt.isBlank(repaymentDate)
                            || cardTail != null && !StringsKt.isBlank(cardTail)) {
                        // A missing bank name is replaced by a fixed string literal.
                        String finalBank = bankName == null ? "\u672a\u77e5\u94f6\u884c" : bankName;
                        resolveCardTail: {
                            if (cardTail != null) {
                                if (StringsKt.isBlank(cardTail)) {
                                    cardTail = null;
                                }
                                if (cardTail != null) {
                                    break resolveCardTail;
                                }
                            }
                            String recordCardTail;
                            if (parsed != null) {
                                recordCardTail = parsed.cardTail;
                            } else {
                                recordCardTail = null;
                            }
                            // Card tail is the non-blank edited value, else the record's, else an
                            // empty string rather than null.
                            cardTail = recordCardTail == null ? "" : recordCardTail;
                        }
                        // Each amount keeps the edited value when it parsed and otherwise takes
                        // the record's value.
                        Double finalAmount = billAmount == null ? parsed != null ? parsed.billAmount : null : billAmount;
                        Double finalMinPayment = minPayment == null ? parsed != null ? parsed.minPayment : null : minPayment;
                        // An edited date here is already month-day text, so the blank check keeps
                        // it; a null date takes the record's date.
                        if (repaymentDate != null) {
                            if (StringsKt.isBlank(repaymentDate)) {
                                repaymentDate = null;
                            }
                            if (repaymentDate == null) {
                                repaymentDate = parsed != null ? parsed.repaymentDate : null;
                            }
                        } else {
                            repaymentDate = parsed != null ? parsed.repaymentDate : null;
                        }
                        // Billing cycle, credit, repayment flag and linked bank come only from the
                        // record and are null or false without one.
                        Integer billDay = parsed != null ? parsed.billDay : null;
                        String cycleStart = parsed != null ? parsed.billCycleStart : null;
                        String cycleEnd = parsed != null ? parsed.billCycleEnd : null;
                        Double availableCredit = parsed != null ? parsed.availableCredit : null;
                        Double totalCredit = parsed != null ? parsed.totalCredit : null;
                        // Time, sender and body come from the message itself, not from the record.
                        long timestamp = message.date;
                        String messageSender = message.address;
                        String messageBody = message.body;
                        boolean fullRepayment = parsed != null ? parsed.isFullRepayment : false;
                        String billCategory;
                        if (parsed == null || (billCategory = parsed.billCategory) == null) {
                            // Defaults to "credit_card" when the record gives no bill category.
                            billCategory = "credit_card";
                        }
                        String linkedBankName = parsed != null ? parsed.linkedBankName : null;
                        // The holder's currency takes priority over the record's;
                        // normalizeCurrencyCode receives null when neither has one.
                        if (currency == null) {
                            if (parsed != null) {
                                currency = parsed.currency;
                            } else {
                                currency = null;
                            }
                        }
                        String normalizedCurrency = CurrencyUtils.normalizeCurrencyCode(currency);
                        parsed = new ParsedBill(finalBank, cardTail, finalAmount, finalMinPayment, repaymentDate, billDay, cycleStart, cycleEnd, availableCredit, totalCredit, timestamp, messageSender, messageBody, fullRepayment, billCategory, linkedBankName, normalizedCurrency, 1.0F);
                    }
                    result = parsed;
                }
                // Null here means no template merge, no key field and no existing record; the
                // dialog stays open with the invalid toast.
                if (result == null) {
                    Toast.makeText(context, R.string.sms_label_invalid, Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is dismissed before the chosen callback runs.
                    dialog.dismiss();
                    if (saveToList) {
                        Function1 onSaveToList = this.onSaveToList;
                        if (onSaveToList != null) {
                            onSaveToList.invoke(result);
                        }
                        Toast.makeText(context, R.string.sms_paste_imported, Toast.LENGTH_SHORT).show();
                    } else {
                        Function1 onSaveAndImport = this.onSaveAndImport;
                        if (onSaveAndImport != null) {
                            onSaveAndImport.invoke(result);
                        }
                        // saveOnly changes only the toast text for this path.
                        Toast.makeText(context, this.saveOnly ? R.string.sms_paste_saved : R.string.sms_label_applied, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // sneakyThrow throws the original Throwable itself, so this throw statement is never
            // reached; it only satisfies the compiler.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the Throwable leaves unwrapped
        // whatever its type.
        throw (T) thrown;
    }
}
