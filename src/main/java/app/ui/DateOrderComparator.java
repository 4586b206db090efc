/*
 * Adds a tie-breaker to an existing comparator. The delegate decides first, and the time field
 * decides only when the delegate returns 0. Modes 0 and 1 cast to ParsedBill and order by smsDate,
 * newest first. Any other mode casts to SmsLearnedTemplate and orders by updatedAt, oldest first.
 */
package app.ui;

import app.sms.bill.ParsedBill;
import app.sms.bill.SmsLearnedTemplate;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * 比较器 wrapper: 先用 delegate 比较, 相等时再按时间排序:
 * 账单按短信时间降序, 模板按更新时间升序.
 */
public final class DateOrderComparator implements Comparator {
    public final int mode;
    public final Comparator delegate;

    public DateOrderComparator(Comparator delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                int result = delegate.compare(o1, o2);
                if (result != 0) return result;
                // The arguments are swapped (o2 before o1) to give descending order. For example,
                // with o1.smsDate 200 and o2.smsDate 100 the result is negative, so the bill dated
                // 200 sorts first.
                return ComparisonsKt.compareValues(
                        ((ParsedBill) o2).smsDate, ((ParsedBill) o1).smsDate);
            case 1:
                int result2 = delegate.compare(o1, o2);
                if (result2 != 0) return result2;
                return ComparisonsKt.compareValues(
                        ((ParsedBill) o2).smsDate, ((ParsedBill) o1).smsDate);
            default:
                int result3 = delegate.compare(o1, o2);
                if (result3 != 0) return result3;
                // The arguments are in natural order here, so an earlier updatedAt sorts first.
                return ComparisonsKt.compareValues(
                        ((SmsLearnedTemplate) o1).updatedAt, ((SmsLearnedTemplate) o2).updatedAt);
        }
    }
}
