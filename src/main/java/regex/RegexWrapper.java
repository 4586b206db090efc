package regex;

import java.util.regex.Pattern;

/** A compiled pattern (the stdlib Regex copy in SmsRemoveListener kind 1 reads its pattern). */
public final class RegexWrapper {
    public final Pattern pattern;

    public RegexWrapper(Pattern pattern) {
        this.pattern = pattern;
    }
}
