package app.sms.bill;

import java.util.Comparator;
import java.util.Map;

/**
 * The parser's sort orders, longest first, so a longer name or number is tried before a shorter
 * one it contains. Kind 9 compares bankPhones entries by their number; kinds 6, 7 and 8 compare
 * bank names and aliases. Kind 5 orders the import screen's bills, most confident first.
 */
public final class ParserComparators implements Comparator {
    public final int kind;

    public ParserComparators(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 5:
                // matched bills of the import screen: the more confident first
                return Float.compare(((ParsedBill) second).confidence, ((ParsedBill) first).confidence);
            case 9:
                return Integer.compare(((String) ((Map.Entry) second).getKey()).length(),
                        ((String) ((Map.Entry) first).getKey()).length());
            default:
                return Integer.compare(((String) second).length(), ((String) first).length());
        }
    }
}
