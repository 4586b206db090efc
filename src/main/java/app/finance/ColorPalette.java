package app.finance;

import com.galnobex.model.BankInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The tag colours of cards and tasks (BankInfo's colorTag keys). */
public final class ColorPalette {
    public static final Map<String, Integer> colors;

    static {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put("blue", 0xFF4A90E2);
        map.put("mint", 0xFF3DBE9C);
        map.put("peach", 0xFFF5A06B);
        map.put("pink", 0xFFE86A92);
        map.put("purple", 0xFF8E6ADE);
        map.put("lavender", 0xFFA99BE8);
        map.put("yellow", 0xFFF2C14E);
        colors = Collections.unmodifiableMap(map);
    }

    private ColorPalette() {
    }

    /** The tag's colour; blue for an unknown or missing tag. */
    public static int colorForTag(String tag) {
        Integer color = tag != null ? colors.get(tag) : null;
        return color != null ? color : colors.get("blue");
    }

    /** The colour of the bank's preset tag; an unknown bank gets blue. */
    public static int colorForBank(String bankName) {
        BankInfo.BankCreditCardInfo info = BankInfo.INSTANCE.findBank(bankName);
        return colorForTag(info != null ? info.getColorTag() : null);
    }
}
