package unnamed;

import java.util.regex.Matcher;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** kotlin.text's MatchResult of a whole match (Regex.matchEntire inlined), from the matcher's pattern and input. */
public final class qm {
    private final MatchResult real;

    public qm(Matcher matcher, CharSequence input) {
        real = new Regex(matcher.pattern()).matchEntire(input);
    }

    /** groupValues. */
    public mu1 x() {
        return new mu1(real.getGroupValues());
    }
}
