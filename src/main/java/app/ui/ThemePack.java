/*
 * Groups the strings and two int values for one themed screen: title, subtitle,
 * headerBackgroundRes, statusBarChromeColor, and an emoji, title and hint for the empty state. It
 * is an immutable value with field-wise equals, hashCode and toString, in the shape of a Kotlin
 * data class.
 */
package app.ui;

import checks.Checks;
import app.text.StringHelper;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/** 將 UI 字串與調色盤整合在一個型別安全單位。 */
public final class ThemePack {
    public final String title;
    public final String subtitle;
    public final int headerBackgroundRes;
    public final int statusBarChromeColor;
    public final String emptyEmoji;
    public final String emptyTitle;
    public final String emptyHint;

    public ThemePack(String title, String subtitle, int headerBackgroundRes, int statusBarChromeColor,
            String emptyEmoji, String emptyTitle, String emptyHint) {
        this.title = title;
        this.subtitle = subtitle;
        this.headerBackgroundRes = headerBackgroundRes;
        this.statusBarChromeColor = statusBarChromeColor;
        this.emptyEmoji = emptyEmoji;
        this.emptyTitle = emptyTitle;
        this.emptyHint = emptyHint;
    }

    /**
     * Compares all seven fields in declaration order. Strings use Intrinsics.areEqual, which
     * treats two nulls as equal, and the two ints compare by value.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) 
            return true;
        if (!(other instanceof ThemePack)) 
            return false;
        ThemePack otherThemePack = (ThemePack) other;
        String title = this.title;
        String title2 = otherThemePack.title;
        if (!Intrinsics.areEqual(title, title2)) 
            return false;
        if (!Intrinsics.areEqual(this.subtitle, otherThemePack.subtitle)) 
            return false;
        if (this.headerBackgroundRes != otherThemePack.headerBackgroundRes) 
            return false;
        if (this.statusBarChromeColor != otherThemePack.statusBarChromeColor) 
            return false;
        if (!Intrinsics.areEqual(this.emptyEmoji, otherThemePack.emptyEmoji)) 
            return false;
        if (!Intrinsics.areEqual(this.emptyTitle, otherThemePack.emptyTitle)) 
            return false;
        return Intrinsics.areEqual(this.emptyHint, otherThemePack.emptyHint);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in declaration order, and overflow wraps as Java
        // int arithmetic does. subtitle, emptyEmoji and emptyTitle go through Objects.hashCode,
        // which gives 0 for null. title and emptyHint are hashed directly, so a null in either
        // throws NullPointerException.
        int hashCode = this.title.hashCode();
        int subtitleHash = (hashCode * 31 + Objects.hashCode(this.subtitle)) * 31;
        int headerHash = (subtitleHash + this.headerBackgroundRes) * 31;
        int chromeHash = (headerHash + this.statusBarChromeColor) * 31;
        int emojiHash = (chromeHash + Objects.hashCode(this.emptyEmoji)) * 31;
        int emptyTitleHash = (emojiHash + Objects.hashCode(this.emptyTitle)) * 31;
        return this.emptyHint.hashCode() + emptyTitleHash;
    }

    /**
     * Fields print in declaration order. emptyHint and the closing ")" are passed to
     * StringHelper.concat, which returns the finished text.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThemePack(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", headerBackgroundRes=");
        sb.append(this.headerBackgroundRes);
        sb.append(", statusBarChromeColor=");
        sb.append(this.statusBarChromeColor);
        sb.append(", emptyEmoji=");
        sb.append(this.emptyEmoji);
        sb.append(", emptyTitle=");
        sb.append(this.emptyTitle);
        sb.append(", emptyHint=");
        return StringHelper.appendAndBuild(sb, this.emptyHint, ")");
    }
}
