package regex;

import java.util.List;

import kotlin.text.MatchResult;

/** Kotlin's MatchResult, in the call form the decompiled code uses (groupValues()). */
public final class PatternMatch {
    public final MatchResult match;

    public PatternMatch(MatchResult match) {
        this.match = match;
    }

    public List<String> groupValues() {
        return match.getGroupValues();
    }
}
