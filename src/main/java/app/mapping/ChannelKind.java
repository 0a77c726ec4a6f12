package app.mapping;

/**
 * Kinds of channel. EnumOrdinalMap sizes its lookup table by Kind.all().
 */
public final class ChannelKind {
    public enum Kind {
        TEXT, IMAGE, VIDEO, AUDIO, DOCUMENT, LINK, OTHER;

        /** Every kind, in declaration order. */
        public static Kind[] all() {
            return values();
        }
    }
}
