package regex;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;

/** Kotlin's Regex, in the call form the decompiled code uses (static findAll giving PatternMatch). */
public final class TextPattern {
    public final Regex regex;

    public TextPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    public static Sequence<PatternMatch> findAll(TextPattern pattern, CharSequence input) {
        return SequencesKt.map(pattern.regex.findAll(input, 0), PatternMatch::new);
    }
}
