/*
 * Holds one labelled integer value with a colour as a slice of monthly statistics. Equality and
 * hashing are based on all three fields.
 */
package app.sms;


import kotlin.jvm.internal.Intrinsics;
import app.text.StringHelper;

public final class MonthlyStatsSlice {
    public final int color;
    public final String label;
    public final int value;

    public MonthlyStatsSlice(String label, int value, int color) {
        this.label = label;
        this.value = value;
        this.color = color;
    }

    @Override 
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MonthlyStatsSlice)) return false;
        MonthlyStatsSlice item = (MonthlyStatsSlice) obj;
        // areEqual compares the labels by content, so two slices built with equal but separate
        // strings still match.
        if (!Intrinsics.areEqual(this.label, item.label)) {
            return false;
        }
        if (this.value != item.value) {
            return false;
        }
        return this.color == item.color;
    }

    @Override 
    public int hashCode() {
        // Label, value and colour are combined with the factor 31. For a label hash h, value 5 and
        // colour c, the result is (h*31+5)*31+c. A null label would make hashCode throw.
        int hash = (this.label.hashCode() * 31 + this.value) * 31;
        return Integer.hashCode(this.color) + hash;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder("MonthlyStatsSlice(label=");
        sb.append(this.label);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", color=");
        return StringHelper.appendAndBuild(sb, this.color, ")");
    }
}
