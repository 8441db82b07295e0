package org.zenvira.kashcal.domain;

import kotlin.jvm.functions.Function1;

/** Maps an emoji candidate through one of two EmojiMatcher callbacks, chosen by mode. */
public final class EmojiCandidateFunction implements Function1 {
    public final byte mode;

    public EmojiCandidateFunction(byte b) {
        this.mode = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        // The argument must be an EmojiMatcher.Candidate, otherwise the cast throws.
        EmojiMatcher.Candidate candidate = (EmojiMatcher.Candidate) obj;
        // Only mode 0 selects mapCandidate; every other byte value falls through to
        // mapCandidateAlternate.
        switch (b) {
            case 0:
                return EmojiMatcher.mapCandidate(candidate);
            default:
                return EmojiMatcher.mapCandidateAlternate(candidate);
        }
    }
}
