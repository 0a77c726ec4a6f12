package app.mapping;

/** Lookup table from channel kind positions to switch case numbers. */
public final class EnumOrdinalMap {
    public static final int[] switchMap;
    static {
        // Sized by Kind.values(), so unassigned positions stay 0, which matches no case number.
        switchMap = new int[ChannelKind.Kind.values().length];
        try {
            // Case numbers follow case order, not position order; values() needs at least seven
            // entries.
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
