/*
 * Checks that detectCurrency picks a code from currency words or symbols in text and falls back to
 * CNY when none is found, and how formatAmount renders known codes, unknown codes and zero.
 */
package app.finance;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class CurrencyUtilsTest {

    @Test
    public void detectsCurrencyInText() {
        assertEquals("EUR", CurrencyUtils.detectCurrency("Balance EUR 120.00 due 5/6"));
        assertEquals("CNY", CurrencyUtils.detectCurrency("Statement RMB 300"));
        assertEquals("HKD", CurrencyUtils.detectCurrency("本期应还港币1,000"));
        assertEquals("GBP", CurrencyUtils.detectCurrency("Total: £20.00"));
        assertEquals("USD", CurrencyUtils.detectCurrency("Total: $1,200"));
        assertEquals("CNY", CurrencyUtils.detectCurrency("应还￥88"));
        assertEquals("CNY", CurrencyUtils.detectCurrency("no currency here"));
    }

    @Test
    public void formatsAmounts() {
        Locale saved = Locale.getDefault();
        // Sets the default locale to US so grouping and decimal separators are fixed; finally
        // restores it for later tests.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("$ 1,234.50", CurrencyUtils.formatAmount("USD", 1234.5));
            assertEquals("JP¥ 5.00", CurrencyUtils.formatAmount("jpy", 5));
            assertEquals("¥ 1.00", CurrencyUtils.formatAmount("XYZ", 1));
            // A zero amount formats as an empty string.
            assertEquals("", CurrencyUtils.formatAmount("USD", 0));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
