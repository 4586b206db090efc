/*
 * Checks parseBillMessage on credit-card, consumer-loan and non-bill messages, and resolveBankName
 * on sender numbers. parse wraps a sender and body in an SmsMessage with a fixed id and date, so
 * cases differ only in address and text. A null result means the message was not taken as a bill.
 */
package app.sms.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BillSmsParserTest {

    private static ParsedBill parse(String address, String body) {
        return BillSmsParser.parseBillMessage(new SmsMessage(1L, 1700000000000L, address, body));
    }

    @Test
    public void creditCardBills() {
        // Bank from the 【】 tag, tail from 尾号, amount from 本期账单金额, due date "MM-DD"
        ParsedBill cn = parse("95559", "【招商银行】您尾号1234的信用卡本期账单金额￥3,456.78元，"
                + "到期还款日2026年06月15日，最低还款额345.68元。");
        assertEquals("招商银行", cn.bankName);
        assertEquals("1234", cn.cardTail);
        assertEquals(3456.78, cn.billAmount, 0.001);
        assertEquals(345.68, cn.minPayment, 0.001);
        // Due dates come out as zero-padded MM-DD whatever the input form, so a date with a year
        // gives 06-15 and 7/5 below gives 07-05.
        assertEquals("06-15", cn.repaymentDate);
        assertEquals("credit_card", cn.billCategory);
        // CNY here; the English case below gets USD from its dollar sign.
        assertEquals("CNY", cn.currency);
        // Confidence is 1.0 when bank, tail, amount and due date are all present, as here.
        assertEquals(1.0f, cn.confidence, 0.001f);
        // The sender number is kept exactly as passed in.
        assertEquals("95559", cn.smsAddress);

        // The minimum-payment label right after the amount due does not hide that amount
        ParsedBill icbc = parse("95588", "【工商银行】您尾号5678的信用卡本期账单已出，人民币应还款额2,345.67元，"
                + "最低还款额234.57元，到期还款日06月15日。");
        assertEquals(2345.67, icbc.billAmount, 0.001);
        assertEquals(234.57, icbc.minPayment, 0.001);

        // English compact statement: Total / Min Pay / Due, bank named in the body
        ParsedBill en = parse("32665", "Chase: Your statement for card ending in 4321 is ready. "
                + "Total: $1,234.56, Min Pay: $35.00, Due 7/5.");
        assertEquals("Chase", en.bankName);
        assertEquals("4321", en.cardTail);
        assertEquals(1234.56, en.billAmount, 0.001);
        assertEquals(35.0, en.minPayment, 0.001);
        assertEquals("07-05", en.repaymentDate);
        assertEquals("USD", en.currency);
    }

    @Test
    public void consumerLoanBill() {
        ParsedBill loan = parse("95188", "【花呗】您本月账单待还1,200.50元，还款日6月9日，请按时还款。");
        assertEquals("花呗", loan.bankName);
        assertEquals("consumer_loan", loan.billCategory);
        // A message with no card tail gives an empty string, not null, while linkedBankName stays
        // null.
        assertEquals("", loan.cardTail);
        assertEquals(1200.5, loan.billAmount, 0.001);
        assertEquals("06-09", loan.repaymentDate);
        assertNull(loan.linkedBankName);
        assertEquals(1.0f, loan.confidence, 0.001f);
    }

    @Test
    public void notBills() {
        // A transaction alert that carries an amount and a date is still rejected, as is a
        // verification-code message.
        assertNull(parse("32665", "Chase: A $45.00 transaction at STARBUCKS on 06/01. Reply STOP to opt out."));
        assertNull(parse("1069000", "【淘宝】您的验证码是123456，5分钟内有效。"));
    }

    @Test
    public void senderNumberNamesTheBank() {
        // Gateway numbers end with the bank's short number; no bank in the body
        assertEquals("中国工商银行", BillSmsParser.resolveBankName("+861069800095588", "您的账单已出"));
        assertNull(BillSmsParser.resolveBankName("10690000", "您的账单已出"));
    }
}
