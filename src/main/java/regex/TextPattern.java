package regex;

import kotlin.text.MatchResult;
import kotlin.sequences.Sequence;
import kotlin.text.Regex;

/** Kotlin's Regex, in the call form the decompiled code uses (static findAll giving MatchResult). */
public final class TextPattern {
    public final Regex regex;

    public TextPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    public static Sequence<MatchResult> findAll(TextPattern pattern, CharSequence input) {
        return pattern.regex.findAll(input, 0);
    }
}
