package app.mapping;

/**
 * Kinds of channel. EnumOrdinalMap sizes its lookup table by Kind.values().
 */
public final class ChannelKind {
    public enum Kind {
        TEXT, IMAGE, VIDEO, AUDIO, DOCUMENT, LINK, OTHER
    }
}
