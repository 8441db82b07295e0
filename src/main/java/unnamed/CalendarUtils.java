/*
 * Collects stateless helpers for text highlighting, caret geometry, small array and range
 * arithmetic, binary table parsing, system-property reading, contact export and Compose state. The
 * entries rememberCopiedArray, rememberWithKeys and rememberDerivedValue each copy their key
 * array, reshape the caller's flag bits and funnel into rememberKeyedValue, which keeps one holder
 * and one effect in consecutive composer slots. toContentValues builds one ContentValues row per
 * contact field and calls toEventContentValues for the birthday and anniversary rows. The only
 * shared mutable state is the group of static fields; getPersonIcon fills personIconCache on first
 * use and getDefaultColors caches on the color scheme object.
 */
package unnamed;

import android.content.ContentValues;
import android.text.Spanned;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import org.zenvira.kashcal.domain.search.SearchFold;
import org.zenvira.kashcal.ui.components.pickers.ColorPickerSheetKt;

/**
 * Holds only static members, so it is used without an instance.
 */
public abstract class CalendarUtils extends PrintHtml {
    /**
     * Size constant in dp; nothing here reads it.
     */
    public static final float defaultSizeDp = 64.0f;
    public static ab2 cachedVectorA;
    public static ab2 cachedVectorD;
    public static ab2 cachedVectorE;
    /**
     * Filled lazily by getPersonIcon and reused for every later call; it stays null until the
     * first call.
     */
    public static ab2 personIconCache;

    /**
     * Wraps every case-insensitive occurrence of query in a span of the given style. Matches do
     * not overlap, because the scan jumps past each hit. For "abcab" with query "AB" the scan
     * matches at 0, appends 'c' as plain text, then matches at 3, giving two styled runs.
     */
    public static final mp highlightAll(String str, String query, r15 style) {
        // When d45.p0 reports true for the query, the text comes back with no spans.
        if (d45.p0(query)) {
            return new mp(str);
        }
        int length = query.length();
        kp builder = new kp();
        int i = 0;
        // Stops at the last index where a full match still fits; the characters after it are
        // appended as one tail below.
        while (i <= str.length() - length) {
            StringBuilder text = builder.c;
            if (str.regionMatches(true, i, query, 0, length)) {
                // The span opens at the current output length; builder.f later records where it
                // ends.
                jp pendingSpan = new jp(style, text.length(), 0, 12);
                // The span is pushed on builder.g and builder.h, and its index in builder.g is
                // what builder.f takes to close it.
                ArrayList openSpans = builder.g;
                openSpans.add(pendingSpan);
                builder.h.add(pendingSpan);
                int spanIndex = openSpans.size() - 1;
                int end = i + length;
                try {
                    builder.d(str.substring(i, end));
                } finally {
                    builder.f(spanIndex);
                }
                i = end;
            } else {
                text.append(str.charAt(i));
                i++;
            }
        }
        // For "abcde" with a two-letter query that never matches, the loop stops after 'd' (index
        // 3) and "e" is added here.
        if (i < str.length()) {
            builder.d(str.substring(i));
        }
        return builder.h();
    }

    /**
     * Highlights every occurrence of any query in the text after both sides pass through
     * SearchFold.fold, so comparison happens on folded forms. Each query's hits are gathered as
     * inclusive index ranges, sorted, merged and turned into spans of spanFactory over the text.
     */
    public static final mp highlightFolded(String str, List list, r15 spanFactory) {
        String fold = SearchFold.INSTANCE.fold(str);
        ArrayList queries = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object query = iterator.next();
            // Queries for which d45.p0 reports true are dropped before folding, so they add no
            // ranges.
            if (!d45.p0((String) query)) {
                queries.add(query);
            }
        }
        SearchFold searchFold = SearchFold.INSTANCE;
        ArrayList foldedQueries = new ArrayList<>(ii0.e0(queries, 10));
        int queryCount = queries.size();
        int i = 0;
        int queryIndex = 0;
        while (queryIndex < queryCount) {
            Object query = queries.get(queryIndex);
            queryIndex++;
            foldedQueries.add(searchFold.fold((String) query));
        }
        ArrayList allRanges = new ArrayList<>();
        int foldedCount = foldedQueries.size();
        int foldedIndex = 0;
        while (foldedIndex < foldedCount) {
            Object query = foldedQueries.get(foldedIndex);
            foldedIndex++;
            String canonicalQ = (String) query;
            // First match position in the folded text, or a negative value when the query is
            // absent; a negative value becomes null so the sequence below starts empty.
            int firstIndex = d45.n0(fold, canonicalQ, 0, false, 6);
            Integer initial = firstIndex;
            if (firstIndex < 0) {
                initial = null;
            }
            // Sequence seeded with the first match index; each element, together with the query
            // length in eu3, is mapped through bp1 into a range and appended to allRanges.
            gp4 indexSequence = ip4.g0(initial, new p5(fold, canonicalQ, (byte) 5));
            eu3 toRange = new eu3(canonicalQ, (byte) 12);
            mi0.h0(ip4.j0(new bp1(indexSequence, toRange, (byte) 3)), allRanges);
        }
        // Ranges are ordered with the au1 comparator before merging, which the merge loop relies
        // on: it only looks at the last merged range.
        List sortedRanges = hi0.M0(allRanges, new au1((byte) 23));
        if (sortedRanges.isEmpty()) {
            return new mp(str);
        }
        // Merge overlapping or adjacent ranges
        ArrayList merged = new ArrayList<>();
        Iterator rangeIterator = sortedRanges.iterator();
        while (rangeIterator.hasNext()) {
            rf2 range = (tf2) rangeIterator.next();
            rf2 last = (tf2) hi0.B0(merged);
            // With ranges inclusive at both ends, [2,4] followed by [5,7] touches (5 <= 4 + 1) and
            // becomes [2,7]; [2,4] followed by [3,9] overlaps and becomes [2,9]; [2,4] followed by
            // [6,8] stays separate.
            if (last != null) {
                int lastEnd = last.g;
                if (range.c_2 <= lastEnd + 1) {
                    merged.set(merged.size() - 1, new tf2(last.c_2, Math.max(lastEnd, range.g), 1));
                    continue;
                }
            }
            merged.add(range);
        }
        StringBuilder artifact = new StringBuilder(16);
        new ArrayList<>();
        ArrayList spans = new ArrayList<>();
        new ArrayList<>();
        artifact.append(str);
        int mergedCount = merged.size();
        int mergedIndex = 0;
        while (mergedIndex < mergedCount) {
            Object item = merged.get(mergedIndex);
            mergedIndex++;
            rf2 range = (tf2) item;
            int start = range.c_2;
            // The range end is inclusive, so one is added to get the exclusive span end.
            int end = range.g + 1;
            spans.add(new jp(spanFactory, start, end, 8));
        }
        String text = artifact.toString();
        ArrayList resolvedSpans = new ArrayList<>(spans.size());
        int spanCount = spans.size();
        for (; i < spanCount; i++) {
            // Each span is resolved against the final text length before the result is built.
            resolvedSpans.add(((jp) spans.get(i)).a(artifact.length()));
        }
        return new mp(text, resolvedSpans);
    }

    /**
     * Extracts a five-bit field. For i = 96 and shift = 5, 96 >> 5 = 3 and 3 & 31 = 3; the result
     * is between 0 and 31.
     */
    public static final int extractBits(int i, int shift) {
        return (i >> shift) & 31;
    }

    /**
     * Returns a new array two slots longer with key at index i and value at i + 1; the entries
     * before i keep their places and those from i onwards move up by two. The input array is left
     * as it is.
     */
    public static final Object[] insertPair(Object[] objArr, int i, Object key, Object value) {
        Object[] buffer = new Object[objArr.length + 2];
        kv.m(objArr, buffer, 0, i, 6);
        kv.k(objArr, buffer, i + 2, i, objArr.length);
        buffer[i] = key;
        buffer[i + 1] = value;
        return buffer;
    }

    /**
     * Tests the Character.getType result against the seven punctuation categories: connector,
     * dash, start, end, initial-quote, final-quote and other punctuation. Symbols and spaces
     * return false.
     */
    public static boolean isPunctuation(int ch) {
        int category = Character.getType(ch);
        return category == 23 || category == 20 || category == 22 || category == 30 || category == 29 || category == 24 || category == 21;
    }

    /**
     * The hp4 is created first and then passed to g20.t as both of its first two arguments, so the
     * object stored in its h field refers back to it.
     */
    public static hp4 createState(vy1 callback) {
        hp4 generator = new hp4();
        generator.h = g20.t(generator, generator, callback);
        return generator;
    }

    /**
     * Computes the caret rectangle for the selection start and, when the hh2.g check passes, hands
     * it to lastTouchEvent.b.g. Nothing happens when enabled is false.
     */
    public static void adjustCursorSelection(fh5 selection, vb5 result, wh5 layoutResult, wn2 transformer, oh5 lastTouchEvent, boolean enabled, ql3 transformedText) {
        if (enabled) {
            // Offsets are mapped from original to transformed text first, because the layout
            // measures the transformed text.
            int originToTarget = transformedText.originalToTransformed(ji5.f(selection.b));
            String defaults = md5.a;
            e84 cursorRect;
            // An offset inside the text uses its own box. An offset at the end uses the box of the
            // previous character. Empty text gets a synthetic rectangle of width 1 at the origin.
            if (originToTarget < layoutResult.a.a.g.length()) {
                cursorRect = layoutResult.b(originToTarget);
            } else if (originToTarget != 0) {
                originToTarget--;
                cursorRect = layoutResult.b(originToTarget);
            } else {
                long packedSize = md5.a(result.b, result.d, result.e);
                // Only the low 32 bits of the packed size are used here, as the rectangle's
                // bottom.
                cursorRect = new e84(0.0f, 0.0f, 1.0f, (int) (packedSize & 4294967295L));
            }
            float top = cursorRect.b;
            float left = cursorRect.a;
            // The top-left point travels as one long, with the x float bits in the high 32 bits
            // and the y float bits in the low 32 bits; transformer.O returns the mapped point in
            // the same layout.
            long transformedOffset = transformer.O(((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(top) & 4294967295L));
            float x = Float.intBitsToFloat((int) (transformedOffset >> 32));
            float y = Float.intBitsToFloat((int) (transformedOffset & 4294967295L));
            long xBits = Float.floatToRawIntBits(x);
            long topLeft = (Float.floatToRawIntBits(y) & 4294967295L) | (xBits << 32);
            // Width and height come from the untransformed rectangle, so only the corner is moved
            // by the transform.
            float width = cursorRect.c - left;
            float height = cursorRect.d - top;
            e84 actualRect = y63.b(topLeft, ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L));
            if (hh2.g((oh5) lastTouchEvent.a.b.get(), lastTouchEvent)) {
                lastTouchEvent.b.g(actualRect);
            }
        }
    }

    /**
     * Walks a big-endian table directory in the mapped file to find one entry, then a sub-table
     * inside it, and returns an e93 set up over the sub-table with little-endian reads. It returns
     * null after dw1.i when the header lists more than 100 entries or no matching table is found.
     */
    public static e93 readMetadataBox(MappedByteBuffer buffer) {
        // Reads go through a duplicate so the caller's buffer keeps its own position and byte
        // order.
        ByteBuffer duplicate = buffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) duplicate).position(duplicate.position() + 4);
        // The entry count is read as an unsigned 16-bit value; headers claiming more than 100
        // entries are refused.
        int numberOfBoxEntries = duplicate.getShort() & 0xffff;
        if (numberOfBoxEntries <= 100) {
            ((Buffer) duplicate).position(duplicate.position() + 6);
            int tableIndex = 0;
            int boxIndex = 0;
            long offset;
            // Each directory entry takes 16 bytes: a tag, 4 skipped bytes, an unsigned 32-bit
            // offset and 4 more skipped bytes. The loop stops on the first entry with the wanted
            // tag and leaves offset at -1 when no entry matches.
            while (true) {
                if (boxIndex >= numberOfBoxEntries) {
                    offset = -1L;
                    break;
                }
                int boxType = duplicate.getInt();
                ((Buffer) duplicate).position(duplicate.position() + 4);
                offset = duplicate.getInt() & 4294967295L;
                ((Buffer) duplicate).position(duplicate.position() + 4);
                if (1835365473 == boxType) {
                    break;
                }
                boxIndex++;
            }
            if (offset != -1L) {
                // Seeks to the found table by moving relative to the current position, then skips
                // a 12-byte header before reading the sub-table count.
                int skip = (int) (offset - duplicate.position());
                ((Buffer) duplicate).position(duplicate.position() + skip);
                ((Buffer) duplicate).position(duplicate.position() + 12);
                long count = duplicate.getInt() & 4294967295L;
                // Sub-table entries take 12 bytes: an id, an offset relative to the table start,
                // and an ignored field. The first entry with either of the two accepted ids wins.
                while (tableIndex < count) {
                    int id = duplicate.getInt();
                    long tableOffset = duplicate.getInt() & 4294967295L;
                    duplicate.getInt();
                    if (1164798569 != id && 1701669481 != id) {
                        tableIndex++;
                        continue;
                    }
                    ((Buffer) duplicate).position((int) (tableOffset + offset));
                    e93 metadataBox = new e93();
                    // From here the data is little-endian. The root position is the current
                    // position plus the 32-bit value stored there.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN);
                    int rootOffset = duplicate.getInt(duplicate.position());
                    int root = duplicate.position() + rootOffset;
                    metadataBox.i = duplicate;
                    metadataBox.c_2 = root;
                    // The vtable position is the root minus the signed int stored at the root, and
                    // the 16-bit value at the vtable goes into h.
                    int vtable = metadataBox.g = root - duplicate.getInt(root);
                    metadataBox.h = ((ByteBuffer) metadataBox.i).getShort(vtable);
                    return metadataBox;
                }
            }
            dw1.i("Cannot read metadata.");
            return null;
        }
        dw1.i("Cannot read metadata.");
        return null;
    }

    /**
     * Reads the reader to its end in 8192-char chunks and returns the text; an empty source gives
     * "". The reader is not closed here, so closing it stays with the caller.
     */
    public static final String readAllText(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] cbuf = new char[8192];
        for (int n = reader.read(cbuf); n >= 0; n = reader.read(cbuf)) {
            writer.write(cbuf, 0, n);
        }
        String string = writer.toString();
        return string;
    }

    /**
     * Copies the keys so later changes to the caller's array cannot alter the stored comparison.
     * It pairs a pu3 save step with an n84 restore step in an eh3 transformer and casts the
     * remembered value to MutableState.
     */
    public static final MutableState rememberCopiedArray(final Object[] objArr, final fy1 nullaryFunction, Composer composer) {
        Object[] keys = Arrays.copyOf(objArr, objArr.length);
        pu3 save = new pu3((byte) 21);
        n84 restore = new n84((byte) 2);
        return (MutableState) rememberKeyedValue(keys, new eh3(save, restore, (byte) 7), nullaryFunction, composer, 384);
    }

    public static final Object rememberWithKeys(final Object[] objArr, final fy1 nullaryFunction, Composer composer, final int i) {
        // The caller's flags are shifted into the 0x1C00 bits and 384 is always set; for i = 16,
        // (16 << 6) & 7168 = 1024, so the passed flags are 1408.
        return rememberKeyedValue(Arrays.copyOf(objArr, objArr.length), i66.G, nullaryFunction, composer, ((i << 6) & 7168) | 384);
    }

    /**
     * Keeps one remembered value per call site across recompositions and, when a registry is
     * present, restores it from there. The call site's base-36 key and the registry are looked up
     * first. The first composition then creates an mg4 holder, either from a value restored by the
     * registry and passed through transformer.b or from nullaryFunction. Later compositions reuse
     * the holder's value only while the key array still equals the stored one.
     */
    public static final Object rememberKeyedValue(final Object[] objArr, final gh4 transformer, final fy1 nullaryFunction, Composer composer, final int i) {
        ComposerImpl cache = (ComposerImpl) composer;
        long position = cache.T;
        cy.t(36);
        // The composer field T, written in base 36, is the key used in the registry.
        String key = Long.toString(position, 36);
        pg4 registry = (pg4) cache.j(rg4.a);
        Object value = cache.O();
        Object currentValue = null;
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // An empty slot means first composition at this call site, so a holder is created and
        // stored in this slot.
        if (value == empty) {
            Object restored;
            Object transformed;
            if (registry != null && (restored = registry.d(key)) != null) {
                transformed = transformer.b(restored);
            } else {
                transformed = null;
            }
            // A restored value takes priority; nullaryFunction runs only when nothing was restored
            // or the transformer returned null.
            Object createdOnComposition = transformed == null ? nullaryFunction.invoke() : transformed;
            mg4 newHolder = new mg4(transformer, registry, key, createdOnComposition, objArr);
            cache.updateRememberedValue(newHolder);
            value = newHolder;
        }
        mg4 holder = (mg4) value;
        // Arrays.equals compares element by element, so a key array with equal contents keeps the
        // value, while any differing element falls through to nullaryFunction.
        if (Arrays.equals(objArr, holder.j)) {
            currentValue = holder.i;
        }
        if (currentValue == null) {
            currentValue = nullaryFunction.invoke();
        }
        // All inputs are checked with the non-short-circuit OR so each changed call runs and
        // updates its slot. Bits 0x70 of i decide whether the transformer takes part: when (i &
        // 0x70) ^ 0x30 exceeds 32 it is compared with changed, and when (i & 0x30) == 32 it counts
        // as changed outright.
        boolean invalid = cache.changed(holder) | ((i & 0x70 ^ 0x30) > 32 && cache.changed(transformer) || (i & 0x30) == 32) | cache.changed(registry) | cache.f(key) | cache.changed(currentValue)
                | cache.changed(objArr);
        Object effect = cache.O();
        Object result;
        // The effect object in the second slot is rebuilt only when some input changed or that
        // slot is still empty; otherwise the stored one is handed to i66.z again.
        if (!invalid && effect != empty) {
            result = currentValue;
        } else {
            z13 registryEffect = new z13(holder, transformer, registry, key, result = currentValue, objArr, (byte) 2);
            cache.updateRememberedValue(registryEffect);
            effect = registryEffect;
        }
        i66.z((fy1) effect, cache);
        return result;
    }

    public static final Object rememberDerivedValue(final Object[] objArr, final gh4 transformer, final fy1 nullaryFunction, Composer composer, final int i) {
        // Bits 0x70 of i are kept in place, the caller's higher bits are shifted into 0x1C00, and
        // 384 is always set. For i = 0x10 the result is 0x10 | 384 = 400.
        return rememberKeyedValue(Arrays.copyOf(objArr, objArr.length), transformer, nullaryFunction, composer, ((i << 3) & 7168) | ((i & 112) | 384));
    }

    /**
     * Returns a copy without the two entries at i and i + 1, so the result is two slots shorter. i
     * must be at most length - 2, or the array sizes and copies go out of range.
     */
    public static final Object[] removePair(final int i, Object[] objArr) {
        Object[] buffer = new Object[objArr.length - 2];
        kv.m(objArr, buffer, 0, i, 6);
        kv.k(objArr, buffer, i, i + 2, objArr.length);
        return buffer;
    }

    /**
     * Returns a copy without the entry at index i, so the result is one slot shorter.
     */
    public static final Object[] removeAt(int i, Object[] objArr) {
        Object[] buffer = new Object[objArr.length - 1];
        kv.m(objArr, buffer, 0, i, 6);
        kv.k(objArr, buffer, i, i + 1, objArr.length);
        return buffer;
    }

    /**
     * Returns a progression over the same bounds whose step sign follows the direction of the
     * range. For a range whose h field is -1 and a step of 3, the new step is -3. A non-positive
     * step goes to dw1.j with the message, and null is returned.
     */
    public static rf2 step(int step, tf2 range) {
        Integer boxedStep = step;
        if (step > 0) {
            int first = range.c_2;
            int last = range.g;
            int newStep = range.h <= 0 ? -step : step;
            return new rf2(first, last, newStep);
        }
        dw1.j("Step must be positive, was: ", 46, boxedStep);
        return null;
    }

    /**
     * Reads a long system property and checks it against an inclusive range. If the property is
     * absent, or reading it throws SecurityException, def is returned without any check. A value
     * that k45.c0 cannot parse with radix 10, or one outside minValue..maxValue2, throws
     * IllegalStateException. For example "0" with the range 1..2097150 throws.
     */
    public static final long getLongProperty(long def, String key, long minValue, long maxValue2) {
        String v = null;
        int processorCount = m85.a;
        try {
            v = System.getProperty(key);
        } catch (SecurityException e) {
        }
        if (v != null) {
            Long value = k45.c0(10, v);
            if (value != null) {
                long j = value.longValue();
                if (minValue <= j && j <= maxValue2) {
                    return j;
                }
                StringBuilder stringBuilder = new StringBuilder("System property '");
                stringBuilder.append(key);
                stringBuilder.append("' should be in range ");
                stringBuilder.append(minValue);
                stringBuilder.append("..").append(maxValue2);
                stringBuilder.append(", but is '").append(j).append('\'');
                String message = stringBuilder.toString();
                throw new IllegalStateException(message);
            }
            throw new IllegalStateException("System property '" + key + "' has unrecognized value '" + v + "'");
        }
        return def;
    }

    /**
     * Bit 8 of i2 raises the upper bound from 2097150 to Integer.MAX_VALUE, and the lower bound is
     * 1. The bounds keep any accepted value inside the int range, so the cast cannot overflow.
     */
    public static int getIntProperty(int i, int i2, String str) {
        return (int) getLongProperty((long) i, str, 1L, (i2 & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    public static final void checkNotClosed(ud4 database) {
        // Returns at once while the close barrier's d flag reads false; once it reads true, c.s is
        // called with the closed-database message.
        if (!database.getCloseBarrier$room_runtime().d.get()) {
            return;
        }
        c.s("Database is closed");
    }

    /**
     * Clamps value into the inclusive range: 5 with bounds 0..3 gives 3. A NaN value fails both
     * comparisons and comes back unchanged, and a minimum above the maximum throws
     * IllegalArgumentException.
     */
    public static double coerceInDouble(double value, double minimumValue, double maximumValue) {
        if (minimumValue <= maximumValue) {
            if (value < minimumValue) {
                return minimumValue;
            }
            if (value > maximumValue) {
                return maximumValue;
            }
            return value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
    }

    /**
     * Float version of the same clamp, with the same NaN pass-through and the same exception for
     * an inverted range.
     */
    public static float coerceInFloat(float value, float minimumValue, float maximumValue) {
        if (minimumValue <= maximumValue) {
            if (value < minimumValue) {
                return minimumValue;
            }
            if (value > maximumValue) {
                return maximumValue;
            }
            return value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
    }

    /**
     * Each parameter takes a slot in the dirty mask, recording whether it changed. When nothing
     * changed and skipping is allowed, skipToGroupEnd() skips the body and the earlier output stays.
     */
    public static final void Scaffold(iv4 sheetState, String title, String message, fy1 onConfirm, fy1 onDismiss, Composer composer, int changed) {
        ComposerImpl cache = (ComposerImpl) composer;
        cache.d0(-1359265059);
        // Each parameter takes two bits: 4, 32, 256, 2048 or 16384 when changed, and 2, 16, 128,
        // 1024 or 8192 when unchanged. These bits are combined with the caller's bits.
        int dirty = changed | (cache.f(sheetState) ? 4 : 2) | (cache.f(title) ? 32 : 16) | (cache.f(message) ? 256 : 128) | (cache.changed(onConfirm) ? 2048 : 1024)
                | (cache.changed(onDismiss) ? 16384 : 8192);
        // The mask 9363 keeps bit 0 plus the low bit of every parameter pair. It equals 9362 only
        // when all five parameters are unchanged and bit 0 is clear.
        if (cache.R(dirty & 1, (dirty & 9363) != 9362)) {
            // The flags for sa3.a are realigned to its slots: (dirty >> 12) & 14 moves the
            // onDismiss bits down to bits 1 to 3, and (dirty << 6) & 896 moves the sheetState bits
            // up to bits 7 to 9, matching their positions in that call.
            sa3.a(onDismiss, null, sheetState, 0.0f, false, null, 0L, 0L, 0L, null, null, null,
                    cy.W(-2083724737, new tr2(title, message, onDismiss, onConfirm, (byte) 10), cache), cache, ((dirty >> 12) & 14) | ((dirty << 6) & 896),
                    3072, 8186);
        } else {
            cache.skipToGroupEnd();
        }
        // When a restart scope exists, its d field receives a ps holding the same arguments and
        // the original changed value, so this call can be rerun for recomposition.
        n74 scopeUpdate = cache.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ps(sheetState, title, message, onConfirm, onDismiss, changed, (byte) 8);
        }
    }

    /**
     * Turns a contact record into the data rows for the Android contacts provider, one
     * ContentValues per field, in a fixed order. The order is name, nickname, emails, phones,
     * addresses, organization, IM, relations, websites, notes, groups, events and photo. The name
     * row is added even when every name part is null. Entries for which d45.p0 reports true are
     * skipped for emails, phones, IM handles, websites and groups. Notes, relations and addresses
     * are added unchecked.
     */
    public static ContactValueSet toContentValues(ContactRecord record) {
        PhotoData photoInfo = record.photo;
        List orgList = record.organizationNames;
        List rows = new ArrayList();
        ContentValues contentValues = new ContentValues();
        // The data1 to data15 keys are the provider's generic data columns; their meaning depends
        // on the mimetype of each row.
        contentValues.put("mimetype", "vnd.android.cursor.item/name");
        contentValues.put("data1", record.displayName);
        StructuredName structuredName = record.name;
        String valueGiven = structuredName.givenName;
        if (valueGiven != null) {
            contentValues.put("data2", valueGiven);
        }
        String valueFamily = structuredName.familyName;
        if (valueFamily != null) {
            contentValues.put("data3", valueFamily);
        }
        String valueMiddle = structuredName.middleName;
        if (valueMiddle != null) {
            contentValues.put("data5", valueMiddle);
        }
        String valuePrefix = structuredName.namePrefix;
        if (valuePrefix != null) {
            contentValues.put("data4", valuePrefix);
        }
        String valueSuffix = structuredName.nameSuffix;
        if (valueSuffix != null) {
            contentValues.put("data6", valueSuffix);
        }
        String valuePhoneticGiven = structuredName.phoneticGiven;
        if (valuePhoneticGiven != null) {
            contentValues.put("data7", valuePhoneticGiven);
        }
        String valuePhoneticMiddle = structuredName.phoneticMiddle;
        if (valuePhoneticMiddle != null) {
            contentValues.put("data8", valuePhoneticMiddle);
        }
        String valuePhoneticFamily = structuredName.phoneticFamily;
        if (valuePhoneticFamily != null) {
            contentValues.put("data9", valuePhoneticFamily);
        }
        rows.add(contentValues);
        String nickname = record.nickname;
        if (nickname != null) {
            ContentValues nicknameCv = new ContentValues();
            nicknameCv.put("mimetype", "vnd.android.cursor.item/nickname");
            nicknameCv.put("data1", nickname);
            rows.add(nicknameCv);
        }
        boolean hasPrimaryEmail = false;
        for (Object emailItem : record.emails) {
            EmailEntry email = (EmailEntry) emailItem;
            if (!d45.p0(email.address)) {
                // Only the first email flagged primary gets is_primary, so two primary flags yield
                // a single primary row.
                boolean isPrimary = email.primary && !hasPrimaryEmail;
                if (isPrimary) {
                    hasPrimaryEmail = true;
                }
                ContentValues emailCv = new ContentValues();
                emailCv.put("mimetype", "vnd.android.cursor.item/email_v2");
                String address = email.address;
                List typeList = email.types;
                emailCv.put("data1", address);
                String labelText2 = email.label;
                // An explicit label becomes custom type 0 with the text in data3 and overrides the
                // types list.
                if (labelText2 != null) {
                    emailCv.put("data2", (Integer) 0);
                    emailCv.put("data3", labelText2);
                } else {
                    int emailType = 3;
                    // "home" is searched across all types before "work", so ["work", "home"] gives
                    // 1; neither found leaves 3.
                    for (Object type : typeList) {
                        if (hh2.g((String) type, "home")) {
                            emailType = 1;
                            break;
                        }
                    }
                    if (emailType == 3) {
                        for (Object type : typeList) {
                            if (hh2.g((String) type, "work")) {
                                emailType = 2;
                                break;
                            }
                        }
                    }
                    emailCv.put("data2", Integer.valueOf(emailType));
                }
                if (isPrimary) {
                    emailCv.put("is_primary", (Integer) 1);
                }
                rows.add(emailCv);
            }
        }
        boolean hasPrimaryPhone = false;
        for (Object phoneItem : record.phones) {
            PhoneEntry phone = (PhoneEntry) phoneItem;
            if (!d45.p0(phone.number)) {
                // Same first-primary-wins rule as for emails.
                boolean isPrimary2 = phone.primary && !hasPrimaryPhone;
                if (isPrimary2) {
                    hasPrimaryPhone = true;
                }
                ContentValues phoneCv = new ContentValues();
                phoneCv.put("mimetype", "vnd.android.cursor.item/phone_v2");
                phoneCv.put("data1", phone.number);
                String labelText3 = phone.label;
                if (labelText3 != null) {
                    phoneCv.put("data2", (Integer) 0);
                    phoneCv.put("data3", labelText3);
                } else {
                    List typeList2 = phone.types;
                    int phoneType = 7;
                    // Types are tried in priority order over the whole list: cell or mobile gives
                    // 2, then work 3, then home 1, then fax 4, otherwise 7. For ["home", "fax"]
                    // the result is 1, because home is checked before fax.
                    for (Object type : typeList2) {
                        if (d45.e0((String) type, "cell", false) || d45.e0((String) type, "mobile", false)) {
                            phoneType = 2;
                            break;
                        }
                    }
                    if (phoneType == 7) {
                        for (Object type : typeList2) {
                            if (d45.e0((String) type, "work", false)) {
                                phoneType = 3;
                                break;
                            }
                        }
                    }
                    if (phoneType == 7) {
                        for (Object type : typeList2) {
                            if (d45.e0((String) type, "home", false)) {
                                phoneType = 1;
                                break;
                            }
                        }
                    }
                    if (phoneType == 7) {
                        for (Object type : typeList2) {
                            if (d45.e0((String) type, "fax", false)) {
                                phoneType = 4;
                                break;
                            }
                        }
                    }
                    phoneCv.put("data2", Integer.valueOf(phoneType));
                }
                if (isPrimary2) {
                    phoneCv.put("is_primary", (Integer) 1);
                }
                rows.add(phoneCv);
            }
        }
        for (Object addrItem : record.addresses) {
            PostalAddress addr = (PostalAddress) addrItem;
            ContentValues addrCv = new ContentValues();
            addrCv.put("mimetype", "vnd.android.cursor.item/postal-address_v2");
            String street = addr.street;
            List typeList3 = addr.types;
            String labelText = addr.label;
            if (street != null) {
                addrCv.put("data4", street);
            }
            String city = addr.city;
            if (city != null) {
                addrCv.put("data7", city);
            }
            String region = addr.region;
            if (region != null) {
                addrCv.put("data8", region);
            }
            String postcode = addr.postcode;
            if (postcode != null) {
                addrCv.put("data9", postcode);
            }
            String country = addr.country;
            if (country != null) {
                addrCv.put("data10", country);
            }
            String pobox = addr.pobox;
            if (pobox != null) {
                addrCv.put("data5", pobox);
            }
            String neighborhood = addr.neighborhood;
            if (neighborhood != null) {
                addrCv.put("data6", neighborhood);
            }
            // Address types follow the email rule: a label gives custom type 0, otherwise home 1,
            // work 2, else 3.
            if (labelText != null) {
                addrCv.put("data2", (Integer) 0);
                addrCv.put("data3", labelText);
            } else {
                int addressType = 3;
                for (Object type : typeList3) {
                    if (hh2.g((String) type, "home")) {
                        addressType = 1;
                        break;
                    }
                }
                if (addressType == 3) {
                    for (Object type : typeList3) {
                        if (hh2.g((String) type, "work")) {
                            addressType = 2;
                            break;
                        }
                    }
                }
                addrCv.put("data2", Integer.valueOf(addressType));
            }
            rows.add(addrCv);
        }
        // The first organization name is the company; blank values, as judged by d45.p0, are
        // dropped.
        String company = (String) hi0.v0(0, orgList);
        if (company == null || d45.p0(company)) {
            company = null;
        }
        // The department comes from the organization names after the first, joined with "; "; a
        // single-name list leaves it blank and thus null.
        String department = hi0.z0(hi0.p0(orgList, 1), "; ", null, null, null, 62);
        if (d45.p0(department)) {
            department = null;
        }
        String title = record.title;
        if (title == null || d45.p0(title)) {
            title = null;
        }
        String jobDescription = record.symbol;
        if (jobDescription == null || d45.p0(jobDescription)) {
            jobDescription = null;
        }
        ContentValues orgValues;
        // The organization row is written only when at least one of company, department, title or
        // job description survived, and its data2 is set to 1.
        if (company == null && department == null && title == null && jobDescription == null) {
            orgValues = null;
        } else {
            ContentValues orgCv = new ContentValues();
            orgCv.put("mimetype", "vnd.android.cursor.item/organization");
            orgCv.put("data2", (Integer) 1);
            if (company != null) {
                orgCv.put("data1", company);
            }
            if (department != null) {
                orgCv.put("data5", department);
            }
            if (title != null) {
                orgCv.put("data4", title);
            }
            if (jobDescription != null) {
                orgCv.put("data6", jobDescription);
            }
            orgValues = orgCv;
        }
        if (orgValues != null) {
            rows.add(orgValues);
        }
        for (Object imItem : record.ims) {
            ImAccount im = (ImAccount) imItem;
            if (!d45.p0(im.handle)) {
                ContentValues imCv = new ContentValues();
                imCv.put("mimetype", "vnd.android.cursor.item/im");
                imCv.put("data1", im.handle);
                // Protocol -1 is the provider's custom protocol, whose name goes in data6 when
                // present.
                imCv.put("data5", (Integer) (-1));
                String protocol = im.protocol;
                if (protocol != null) {
                    imCv.put("data6", protocol);
                }
                rows.add(imCv);
            }
        }
        for (Object relationItem : record.relations) {
            ContactRelation relation = (ContactRelation) relationItem;
            ContentValues relCv = new ContentValues();
            relCv.put("mimetype", "vnd.android.cursor.item/relation");
            String name = relation.name;
            String relationType = relation.type;
            relCv.put("data1", name);
            String lowerType;
            // Type names are lowercased with Locale.ROOT so matching ignores case in every locale;
            // "Mother" maps to 8.
            if (relationType != null) {
                lowerType = relationType.toLowerCase(Locale.ROOT);
            } else {
                lowerType = null;
            }
            int relationTypeCode;
            if (lowerType != null) {
                switch (lowerType) {
                    case "father":
                        relationTypeCode = 5;
                        break;
                    case "friend":
                        relationTypeCode = 6;
                        break;
                    case "mother":
                        relationTypeCode = 8;
                        break;
                    case "parent":
                        relationTypeCode = 9;
                        break;
                    case "sister":
                        relationTypeCode = 13;
                        break;
                    case "spouse":
                        relationTypeCode = 14;
                        break;
                    case "partner":
                        relationTypeCode = 10;
                        break;
                    case "relative":
                        relationTypeCode = 12;
                        break;
                    case "child":
                        relationTypeCode = 3;
                        break;
                    case "brother":
                        relationTypeCode = 2;
                        break;
                    case "manager":
                        relationTypeCode = 7;
                        break;
                    case "assistant":
                        relationTypeCode = 1;
                        break;
                    default:
                        relationTypeCode = 0;
                        break;
                }
            } else {
                relationTypeCode = 0;
            }
            relCv.put("data2", Integer.valueOf(relationTypeCode));
            // Unknown relation names keep their original text as a custom label in data3; a null
            // type gives code 0 with no label.
            if (relationTypeCode == 0 && relationType != null) {
                relCv.put("data3", relationType);
            }
            rows.add(relCv);
        }
        for (Object websiteItem : record.websites) {
            WebsiteEntry website = (WebsiteEntry) websiteItem;
            String url = website.url;
            String label = website.label;
            if (!d45.p0(url)) {
                ContentValues webCv = new ContentValues();
                webCv.put("mimetype", "vnd.android.cursor.item/website");
                webCv.put("data1", website.url);
                if (label != null) {
                    webCv.put("data2", (Integer) 0);
                    webCv.put("data3", label);
                } else {
                    // A website with no label gets type 7.
                    webCv.put("data2", (Integer) 7);
                }
                rows.add(webCv);
            }
        }
        for (Object noteItem : record.notes) {
            String note = (String) noteItem;
            ContentValues noteCv = new ContentValues();
            noteCv.put("mimetype", "vnd.android.cursor.item/note");
            noteCv.put("data1", note);
            rows.add(noteCv);
        }
        for (Object groupItem : record.groups) {
            String groupId = (String) groupItem;
            if (!d45.p0(groupId)) {
                ContentValues groupCv = new ContentValues();
                groupCv.put("mimetype", "vnd.android.cursor.item/group_membership");
                groupCv.put("group_sourceid", groupId);
                rows.add(groupCv);
            }
        }
        // Birthday rows use event type 3 and anniversary rows type 1; toEventContentValues returns
        // null when no usable date exists, and then no row is added.
        ContentValues eventValues = toEventContentValues(record.birthday, 3);
        if (eventValues != null) {
            rows.add(eventValues);
        }
        ContentValues eventValues3 = toEventContentValues(record.anniversary, 1);
        if (eventValues3 != null) {
            rows.add(eventValues3);
        }
        byte[] photoBytes;
        // Inline photo bytes are kept only when present, non-empty and at most 972800 bytes long.
        if (photoInfo == null || (photoBytes = photoInfo.bytes) == null || photoBytes.length == 0 || photoBytes.length > 972800L) {
            photoBytes = null;
        }
        if (photoBytes != null) {
            ContentValues photoCv = new ContentValues();
            photoCv.put("mimetype", "vnd.android.cursor.item/photo");
            photoCv.put("data15", photoBytes);
            rows.add(photoCv);
        }
        // Photos too large to inline are passed on by their URI
        String photoUri = photoBytes == null && photoInfo != null ? photoInfo.uri : null;
        return new ContactValueSet(record, rows, photoUri);
    }

    /**
     * Appends n comma-separated question marks: n = 3 gives "?,?,?". Zero or a negative n appends
     * nothing.
     */
    public static final void appendSqlPlaceholders(int n, StringBuilder sb) {
        int i = 0;
        while (i < n) {
            sb.append("?");
            if (i < n - 1) {
                sb.append(",");
            }
            i++;
        }
    }

    public static String pointerIdToString(long value) {
        return ie3.m(value, "PointerId(value=", ")");
    }

    /**
     * With an anchor, the answer comes from comparing the anchor's id with selectableId through
     * layoutBuilder.g: a negative result gives BEFORE, positive AFTER, and equal ON. Without an
     * anchor, the x and y directions are combined by d63.B.
     */
    public static final f71 getDirection(f71 xDirection, f71 yDirection, gn4 layoutBuilder, long selectableId, gm4 anchor) {
        if (anchor != null) {
            long anchorId = anchor.c;
            int compare = layoutBuilder.g.compare(anchorId, selectableId);
            if (compare < 0) {
                return f71.BEFORE;
            }
            if (compare > 0) {
                return f71.AFTER;
            }
            return f71.ON;
        }
        return d63.B(xDirection, yDirection);
    }

    public static sm5 getDefaultColors(Composer composer) {
        StaticLocal local = gj0.a;
        ej0 colorScheme = (ej0) ((ComposerImpl) composer).j(local);
        // The colors are stored on the color scheme object itself, so they are built once per
        // scheme from the six color roles and reused afterwards.
        sm5 cached = colorScheme.e0;
        if (cached == null) {
            return colorScheme.e0 = new sm5(gj0.d(colorScheme, m63.a), gj0.d(colorScheme, m63.c_2), gj0.d(colorScheme, m63.b), gj0.d(colorScheme, m63.e),
                    gj0.d(colorScheme, m63.f), gj0.d(colorScheme, m63.d));
        }
        return cached;
    }

    /**
     * Searches a sorted ascending array. The unsigned shift keeps the midpoint correct even when
     * low + high overflows. A missing key returns -(insertion point + 1): for [10, 20, 30] and key
     * 25 the loop ends with low = 2, so the result is -3. An empty array gives -1.
     */
    public static final int binarySearch(long[] values, long key) {
        int high = values.length - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = values[mid];
            if (key > midValue) {
                low = mid + 1;
                continue;
            }
            if (key >= midValue) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    /**
     * Builds the inclusive range start..endExclusive-1: until(0, 5) is 0..4. At Integer.MIN_VALUE
     * the subtraction would wrap to MAX_VALUE, so the shared empty range is returned instead.
     */
    public static tf2 until(int start, int endExclusive) {
        if (endExclusive <= Integer.MIN_VALUE) {
            tf2 empty = tf2.i;
            return tf2.i;
        }
        return new tf2(start, endExclusive - 1, 1);
    }

    public static long capAt2000(long value) {
        if (value > 2000L) {
            return 2000L;
        }
        return value;
    }

    /**
     * Clamps into the range's first and last values: 12 with 0..9 gives 9. A range that is also a
     * ph0 goes to the comparable version, and an empty range is reported through dw1.j before
     * returning 0.
     */
    public static int coerceInIntRange(int value, tf2 range) {
        int last = range.g;
        int first = range.c_2;
        if ((Object) range instanceof ph0) {
            return ((Number) coerceInComparableRange(value, (ph0) (Object) range)).intValue();
        }
        if (!range.isEmpty()) {
            if (value < first) {
                return first;
            }
            return value > last ? last : value;
        }
        dw1.j("Cannot coerce value to an empty range: ", 46, range);
        return 0;
    }

    /**
     * The range is read as float bounds and compared through its d method. An empty range goes to
     * dw1.j and returns null.
     */
    public static Comparable coerceInComparableRange(Comparable value, ph0 range) {
        oh0 floatRange = (oh0) range;
        float end = floatRange.g;
        float start = floatRange.c;
        if (!floatRange.c()) {
            if (floatRange.d(value, start) && !floatRange.d(start, value)) {
                return start;
            }
            return floatRange.d(Float.valueOf(end), value) && !floatRange.d(value, Float.valueOf(end)) ? Float.valueOf(end)
                    : value;
        }
        dw1.j("Cannot coerce value to an empty range: ", 46, range);
        return null;
    }

    /**
     * Long version of the clamp; an inverted range throws IllegalArgumentException.
     */
    public static long coerceInLong(long value, long minimumValue, long maximumValue) {
        if (minimumValue <= maximumValue) {
            if (value < minimumValue) {
                return minimumValue;
            }
            if (value > maximumValue) {
                return maximumValue;
            }
            return value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
    }

    /**
     * Same clamp through compareTo, so the order comes from the values' natural ordering rather
     * than numeric comparison.
     */
    public static Comparable coerceInComparable(Comparable value, Comparable minimumValue, Comparable maximumValue) {
        if (minimumValue.compareTo(maximumValue) <= 0) {
            if (value.compareTo(minimumValue) < 0) {
                return minimumValue;
            }
            if (value.compareTo(maximumValue) > 0) {
                return maximumValue;
            }
            return value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
    }

    /**
     * Looks first for an exact column name, then for the same name wrapped in backticks, because a
     * statement may report quoted names. For "id" a column named "`id`" is found on the second
     * pass. It returns -1 when neither exists.
     */
    public static final int findColumnIndex(tf4 statement, String name) {
        int i = 0;
        int columnCount = statement.getColumnCount();
        while (true) {
            if (i >= columnCount) {
                i = -1;
                break;
            } else if (name.equals(statement.getColumnName(i))) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0) {
            return i;
        }
        String quoted = "`" + name + "`";
        int colCount = statement.getColumnCount();
        int index = 0;
        while (true) {
            if (index >= colCount) {
                index = -1;
                break;
            } else if (quoted.equals(statement.getColumnName(index))) {
                break;
            } else {
                index++;
            }
        }
        if (index >= 0) {
            return index;
        }
        return -1;
    }

    public static final long totalSize(hr3 state) {
        // The items part is state.d.b.g() times state.n(); the result adds to it the state.d.c.g()
        // part scaled the same way and passed through m63.Q.
        long itemsSize = (long) state.d.b.g() * state.n();
        return m63.Q(state.d.c.g() * state.n()) + itemsSize;
    }

    public static final boolean isSameValue(long value, long other) {
        return value == other;
    }

    /**
     * Produces C-style escaping: quotes, backslash and the named control characters get their
     * letter escapes. Every other byte outside 32..126 becomes a three-digit octal escape. Because
     * Java bytes are signed, values above 127 are negative and take the octal path: byte 0xC3
     * gives digits 3, 0, 3, so the output is \303. DEL (127) gives \177.
     */
    public static String escapeCString(byte[] bArr) {
        StringBuilder stringBuilder = new StringBuilder(bArr.length);
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            if (b == (byte) 34) {
                stringBuilder.append("\\\"");
            } else if (b == (byte) 39) {
                stringBuilder.append("\\'");
            } else if (b == (byte) 92) {
                stringBuilder.append("\\\\");
            } else if (b == (byte) 7) {
                stringBuilder.append("\\a");
            } else if (b == (byte) 8) {
                stringBuilder.append("\\b");
            } else if (b == (byte) 12) {
                stringBuilder.append("\\f");
            } else if (b == (byte) 10) {
                stringBuilder.append("\\n");
            } else if (b == (byte) 13) {
                stringBuilder.append("\\r");
            } else if (b == (byte) 9) {
                stringBuilder.append("\\t");
            } else if (b == (byte) 11) {
                stringBuilder.append("\\v");
            } else if (b < (byte) 32 || b > (byte) 126) {
                stringBuilder.append('\\');
                // The masks keep only the byte's own eight bits after the sign-extended shift,
                // giving its top two bits, then the middle three, then the low three.
                stringBuilder.append((char) (((b >>> 6) & 3) + 48));
                stringBuilder.append((char) (((b >>> 3) & 7) + 48));
                stringBuilder.append((char) ((b & 7) + 48));
            } else {
                stringBuilder.append((char) b);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Produces an event row or null. A parsed LocalDate wins and is written in ISO form such as
     * 2020-01-31. Otherwise the raw text is used only when DateCodec.parse accepts it, and with
     * neither the result is null.
     */
    public static ContentValues toEventContentValues(ContactEventDate eventDate, int eventType) {
        LocalDate date = eventDate != null ? eventDate.date : null;
        String inputDate = date != null ? date.toString() : null;
        if (inputDate == null) {
            inputDate = eventDate != null ? eventDate.rawDate : null;
            String rawDate = inputDate;
            if (rawDate != null) {
                DateCodec codec = DateCodec.INSTANCE;
                if (DateCodec.parse(rawDate) == null) {
                    inputDate = null;
                }
            }
            if (inputDate == null) {
                return null;
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("mimetype", "vnd.android.cursor.item/contact_event");
        contentValues.put("data1", inputDate);
        contentValues.put("data2", Integer.valueOf(eventType));
        return contentValues;
    }

    public static final String notSaveableMessage(Object value) {
        return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    /**
     * Copies the trigger time, event id and occurrence start into a new ReminderItem.
     */
    public static final ReminderItem toRectData(UpcomingDeviceReminder reminder) {
        return new ReminderItem(reminder.triggerTime, reminder.eventId, reminder.occurrenceStartTs);
    }

    /**
     * Maps a packed position to a text offset. The y float sits in the low 32 bits. Points at or
     * above the top give 0, points at or past multiParagraph.e give the text length, and the rest
     * are resolved by multiParagraph.g.
     */
    public static final int getOffsetForPosition(long position, wh5 layoutResult) {
        int yBits = (int) (position & 4294967295L);
        if (Float.intBitsToFloat(yBits) <= 0.0f) {
            return 0;
        }
        float y = Float.intBitsToFloat(yBits);
        gd3 multiParagraph = layoutResult.b;
        if (y >= multiParagraph.e) {
            return layoutResult.a.a.g.length();
        }
        return multiParagraph.g(position);
    }

    public static final ab2 getPersonIcon() {
        ab2 cached = CalendarUtils.personIconCache;
        if (cached != null) {
            return cached;
        }
        // The icon is built once on a 24 by 24 viewport from two closed subpaths and then kept in
        // personIconCache.
        za2 vectorBuilder = new za2("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
        f15 fill = new f15(oi0.b);
        zl1 path = ko3.i(12.0f, 12.0f);
        path.c(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
        path.j(-1.79f, -4.0f, -4.0f, -4.0f);
        path.j(-4.0f, 1.79f, -4.0f, 4.0f);
        path.j(1.79f, 4.0f, 4.0f, 4.0f);
        path.a();
        path.h(12.0f, 14.0f);
        path.c(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
        path.m(2.0f);
        path.e(16.0f);
        path.m(-2.0f);
        path.c(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
        path.a();
        za2.a(vectorBuilder, path.c, 0, fill);
        return CalendarUtils.personIconCache = vectorBuilder.b();
    }

    /**
     * Non-empty text whose offset shares a line with a neighbouring character uses
     * layoutHandleContent.a. Empty text, or an offset that is alone on its line, uses
     * layoutHandleContent.i.
     */
    public static final sb4 getHandleBoxAt(wh5 layoutHandleContent, int offset) {
        vh5 layoutInput = layoutHandleContent.a;
        gd3 multiParagraph = layoutHandleContent.b;
        if (layoutInput.a.g.length() != 0) {
            int line = multiParagraph.d(offset);
            // The neighbour checks look at offset - 1 and offset + 1 and skip the side that would
            // fall outside the text.
            if (offset != 0 && line == multiParagraph.d(offset - 1) || offset != layoutInput.a.g.length() && line == multiParagraph.d(offset + 1)) {
                return layoutHandleContent.a(offset);
            }
        }
        return layoutHandleContent.i(offset);
    }

    public static pv2 rememberDefaultColors(Composer composer) {
        WeakHashMap weakHashMap = i16.w;
        im colors = d73.q(composer).g;
        im other = d73.q(composer).b;
        sr5 combined = new sr5(colors, other);
        // The flags are c83.k with bit 0x10 added.
        int flags = c83.k | 0x10;
        return new pv2(combined, flags);
    }

    public static final boolean hasSpan(Spanned spanned, final Class cls) {
        // nextSpanTransition from -1 returns the text length when no span of the class exists, so
        // any other result means at least one span is present.
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }
}
