package regex;

import java.util.regex.Matcher;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** Kotlin Regex calls that Java can't make directly (default arguments, a private helper). */
public final class Regexes {
    private Regexes() {
    }

    /** Regex.findAll(input): every match from the start of input. */
    public static Sequence<MatchResult> findAll(Regex regex, CharSequence input) {
        return regex.findAll(input, 0);
    }

    /** The first match of the matcher's pattern at or after index in input, or null (what Regex.find does). */
    public static MatchResult findNext(Matcher matcher, int index, CharSequence input) {
        return new Regex(matcher.pattern().pattern()).find(input, index);
    }
}
