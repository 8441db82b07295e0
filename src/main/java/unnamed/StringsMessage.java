/*
 * Message type with a single list field, number 1, held in strings_. A shared default instance is
 * registered with d02 when the class loads. b answers the base class's requests for the default
 * instance, a new instance, a builder, a field description and a parser created on first use.
 * addAllStrings appends to the list, copying it first when it is not mutable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class StringsMessage extends d02 {
    public static final int STRINGS_FIELD_NUMBER = 1;
    private static final StringsMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked locking in b publishes a fully built parser.
     */
    private static volatile ps3 PARSER;
    /**
     * Starts as the shared o44.j list, which addAllStrings replaces with a copy whenever the
     * current list's c flag is false.
     */
    private pg2 strings_ = o44.j;

    static {
        StringsMessage stringsMessage = new StringsMessage();
        DEFAULT_INSTANCE = stringsMessage;
        d02.i(StringsMessage.class, stringsMessage);
    }

    public static StringsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static g14 newBuilder() {
        return (g14) ((zz1) DEFAULT_INSTANCE.b(5));
    }

    @Override
    public final Object b(int methodToInvoke) {
        // The request code is first mapped through ko3.C. Unhandled results, including 1, fall to
        // default and throw a NullPointerException.
        switch (ko3.C(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                return new m64(DEFAULT_INSTANCE, "", new Object[]{"strings_"});
            case 3:
                return new StringsMessage();
            case 4:
                return new g14(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ps3 parser = PARSER;
                // Checked again inside the lock, so two racing threads create only one parser.
                if (parser == null) {
                    synchronized (StringsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new b02(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final void addAllStrings(Iterable iterable) {
        pg2 current = this.strings_;
        if (!((o44) current).c) {
            // Replace the immutable list with a mutable copy of double capacity.
            o44 immutable = (o44) current;
            current = immutable.d(immutable.h * 2);
            this.strings_ = current;
        }
        byte[] emptyBytes = rg2.a;
        if (iterable instanceof zt2) {
            ((zt2) iterable).getUnderlyingElements();
            c.r();
        } else if (iterable instanceof f24) {
            ((o44) current).addAll((Collection) iterable);
        } else {
            // For a Collection the backing array is grown once up front rather than on each add.
            if (iterable instanceof Collection) {
                int size = ((Collection) iterable).size();
                if (current instanceof ArrayList) {
                    ((ArrayList) current).ensureCapacity(((o44) current).h + size);
                } else if (current instanceof o44) {
                    o44 growing = (o44) current;
                    int required = growing.h + size;
                    Object[] elements = growing.g;
                    if (required > elements.length) {
                        // An empty array grows to max(required, 10). Otherwise the length becomes
                        // 1.5 times plus one, at least 10, until it fits: length 4 with required
                        // 12 goes 4, 10, 16.
                        if (elements.length == 0) {
                            growing.g = new Object[Math.max(required, 10)];
                        } else {
                            int length = elements.length;
                            while (length < required) {
                                length = Math.max((length * 3) / 2 + 1, 10);
                            }
                            growing.g = Arrays.copyOf(growing.g, length);
                        }
                    }
                }
            }
            o44 target = (o44) current;
            // The size before the copy is kept for the null case, where zz1.d receives it and a
            // NullPointerException ends the call.
            int startSize = target.h;
            // Random-access lists are walked by index instead of through an iterator.
            if ((iterable instanceof List) && (iterable instanceof RandomAccess)) {
                List list = (List) iterable;
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    Object element = list.get(i);
                    if (element == null) {
                        zz1.d(target, startSize);
                        throw null;
                    }
                    target.add(element);
                }
                return;
            }
            for (Object element : iterable) {
                if (element == null) {
                    zz1.d(target, startSize);
                    throw null;
                }
                target.add(element);
            }
        }
    }

    public final pg2 getStringsList() {
        // Returns the field itself, so the caller sees the list this message holds.
        return this.strings_;
    }
}
