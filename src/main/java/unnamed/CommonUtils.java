/*
 * Static helpers of mixed purpose that share little state. Pointer geometry packs two floats into
 * one long: the first float in the high 32 bits and the second in the low 32 bits. resolveFlexSize
 * projects both samples through resolveBaseSize before taking the difference. readFileText relies
 * on closeWithSuppressed so that a failure while closing never hides a read failure, and
 * sneakyThrow rethrows checked exceptions from both. buildCalendarSections assembles notification
 * sections through createRoomSection and mapCalendarsToItems. The two icon builders store their
 * results in static fields and reuse them on later calls.
 */
package unnamed;
import kotlin.text.Charsets;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.collections.IndexedValue;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.view.View;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.zenvira.kashcal.R;
import org.zenvira.kashcal.data.db.entity.Calendar;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.foundation.gestures.Orientation;

public abstract class CommonUtils {
    /**
     * Lazily filled icon caches. createCheckIcon fills checkIcon and createExpandMoreIcon fills
     * expandMoreIcon on their first call and return the stored instance afterwards; no method in
     * this class writes the other three fields.
     */
    public static ImageVector cachedIconFirst;
    public static ImageVector checkIcon;
    public static ImageVector expandMoreIcon;
    public static ImageVector cachedIconThird;
    public static ImageVector cachedIconFourth;
    public static ImageVector cachedIconFifth;

    /**
     * A single element either holds exactly this key or holds nothing for it, so removing a
     * matching key leaves the empty context and removing any other key changes nothing.
     */
    public static CoroutineContext withoutKey(CoroutineContextElement $this, ContextKey key) {
        return BlendModeMapper.areEqual($this.getKey(), key) ? EmptyContext.INSTANCE : $this;
    }

    public static CoroutineContext withElement(CoroutineContextElement $this, CoroutineContext context) {
        // Adding to the empty context yields the element itself; otherwise the context is folded
        // with this element as the starting accumulator.
        return context == EmptyContext.INSTANCE ? $this : (CoroutineContext) context.fold($this, new ComposeNodeKey((byte) 28));
    }

    /**
     * Positions are packed float pairs. For kind 1 or 2 with an orientation, previousPosition is
     * cut down to one axis: kind 1 takes the high float and kind 2 the low float, placed in the
     * high half for Horizontal or the low half otherwise, with 0.0f in the other half. Example:
     * previous (3.0f, 5.0f), kind 2, Horizontal gives (5.0f, 0.0f). The current position gets the
     * same projection, so the difference stays on a single axis.
     */
    public static final long resolveFlexSize(PointerSample $this, Orientation orientation, PointerIdentity $this$prompt$iv, boolean allowUnbounded) {
        long prompt$iv = $this.previousPosition;
        if (orientation != null) {
            switch ($this$prompt$iv.kind) {
                case 1: {
                    float g = Float.intBitsToFloat((int) (prompt$iv >> 32));
                    if (orientation == Orientation.Horizontal) {
                        // The 0xffffffffL mask stops the int's sign extension from filling the
                        // high half when the low float is negative.
                        prompt$iv = (0xffffffffL & Float.floatToRawIntBits(0.0F)) | ((long) Float.floatToRawIntBits(g) << 32);
                    } else {
                        prompt$iv = (0xffffffffL & Float.floatToRawIntBits(g)) | ((long) Float.floatToRawIntBits(0.0F) << 32);
                    }
                    break;
                }
                case 2: {
                    float g = Float.intBitsToFloat((int) (prompt$iv & 4294967295L));
                    if (orientation == Orientation.Horizontal) {
                        prompt$iv = (0xffffffffL & Float.floatToRawIntBits(0.0F)) | ((long) Float.floatToRawIntBits(g) << 32);
                    } else {
                        prompt$iv = (0xffffffffL & Float.floatToRawIntBits(g)) | ((long) Float.floatToRawIntBits(0.0F) << 32);
                    }
                    break;
                }
            }
        }
        long baseSize = resolveBaseSize($this, orientation, $this$prompt$iv);
        long targetSize = Event2.minus(baseSize, prompt$iv);
        // A consumed sample yields zero movement unless the caller allows unbounded results; the
        // difference is computed either way.
        if (!allowUnbounded && $this.consumed) {
            return 0L;
        } else {
            return targetSize;
        }
    }

    /**
     * Copies every field of the DEFAULT configuration into a mutable builder, lets the callback
     * override fields, validates the indent and freezes the result. Rule: any indent other than
     * four spaces is rejected when prettyPrint is off. When it is on, every character must be a
     * space, tab, CR or LF. Example: prettyPrint off with "\t" fails; prettyPrint on with "\t"
     * passes; "  x" fails at 'x'. The null returns follow the failure calls.
     */
    public static ConfiguredFormat buildPrettyPrinter(Callback $this$PrettyPrint) {
        PrettyConfigDefaults defaults = PrettyConfigDefaults.DEFAULT;
        PrettyConfigBuilder $this$multiplatformPretty = new PrettyConfigBuilder();
        PrettyConfig configuration = defaults.configuration;

        $this$multiplatformPretty.encodeDefaults = configuration.encodeDefaults;
        $this$multiplatformPretty.ignoreUnknownKeys = configuration.ignoreUnknownKeys;
        $this$multiplatformPretty.isLenient = configuration.isLenient;
        $this$multiplatformPretty.prettyPrint = configuration.prettyPrint;
        String pretty = configuration.prettyPrintIndent;
        $this$multiplatformPretty.prettyPrintIndent = pretty;
        $this$multiplatformPretty.coerceInputValues = configuration.coerceInputValues;
        $this$multiplatformPretty.useArrayPolymorphism = configuration.useArrayPolymorphism;
        $this$multiplatformPretty.classDiscriminator = configuration.classDiscriminator;
        $this$multiplatformPretty.allowStructuredMapKeys = configuration.allowStructuredMapKeys;
        $this$multiplatformPretty.serializersModule = defaults.serializersModule;
        $this$multiplatformPretty.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues;
        // The callback runs after the copy, so it sees the defaults and only the fields it assigns
        // differ from them.
        $this$PrettyPrint.invoke($this$multiplatformPretty);

        // The indent is validated as the callback left it
        pretty = $this$multiplatformPretty.prettyPrintIndent;
        if (!$this$multiplatformPretty.prettyPrint) {
            if (!pretty.equals("    ")) {
                Failures.illegalArgument("Indent should not be specified when default printing mode is used");
                return null;
            }
        } else if (!pretty.equals("    ")) {
            for (int index$iv = 0; index$iv < pretty.length(); index$iv++) {
                char it = pretty.charAt(index$iv);
                if (it != ' ' && it != '\t' && it != '\r' && it != '\n') {
                    Failures.rejectArgument("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ".concat(pretty));
                    return null;
                }
            }
        }

        // Arguments follow the PrettyConfig constructor order, which differs from the copy order
        // above (isLenient comes second and ignoreUnknownKeys fourth), so reorder them only
        // against that constructor.
        PrettyConfig prettyConfig = new PrettyConfig($this$multiplatformPretty.encodeDefaults, $this$multiplatformPretty.isLenient, $this$multiplatformPretty.prettyPrint, $this$multiplatformPretty.ignoreUnknownKeys, $this$multiplatformPretty.prettyPrintIndent, $this$multiplatformPretty.coerceInputValues, $this$multiplatformPretty.useArrayPolymorphism, $this$multiplatformPretty.allowStructuredMapKeys, $this$multiplatformPretty.classDiscriminator, $this$multiplatformPretty.allowSpecialFloatingPointValues);
        // A callback that sets serializersModule to null makes this throw a NullPointerException.
        return new ConfiguredFormat(prettyConfig, Objects.requireNonNull($this$multiplatformPretty.serializersModule));
    }

    /**
     * Applies the same single-axis projection as resolveFlexSize, but to the current position. A
     * null orientation, or a kind other than 1 or 2, returns the position unchanged.
     */
    public static final long resolveBaseSize(PointerSample $this, Orientation orientation, PointerIdentity $this$baseSize) {
        if (orientation == null) {
            return $this.position;
        } else {
            long mask;
            switch ($this$baseSize.kind) {
                case 1:
                    mask = 4294967295L;
                    float c = Float.intBitsToFloat((int) ($this.position >> 32));
                    return orientation == Orientation.Horizontal ? ((long) Float.floatToRawIntBits(c) << 32) | (mask & Float.floatToRawIntBits(0.0F)) : ((long) Float.floatToRawIntBits(0.0F) << 32) | (mask & Float.floatToRawIntBits(c));
                case 2:
                    mask = 4294967295L;
                    float y = Float.intBitsToFloat((int) ($this.position & 4294967295L));
                    return orientation == Orientation.Horizontal ? ((long) Float.floatToRawIntBits(y) << 32) | (mask & Float.floatToRawIntBits(0.0F)) : ((long) Float.floatToRawIntBits(0.0F) << 32) | (mask & Float.floatToRawIntBits(y));
                default:
                    return $this.position;
            }
        }
    }

    /**
     * Decodes the whole file as UTF-8.
     */
    public static String readFileText(File $this$readText) throws IOException {
        Charset charset = Charsets.UTF_8;
        InputStreamReader reader = new InputStreamReader(new FileInputStream($this$readText), charset);
        Throwable failure = null;
        String text;
        try {
            text = CalendarUtils.readAllText(reader);
        } catch (Throwable e) {
            // The failure is recorded so that closeWithSuppressed attaches any close error to it
            // instead of throwing the close error in its place. On success a close error
            // propagates.
            failure = e;
            throw e;
        } finally {
            closeWithSuppressed(reader, failure);
        }

        return text;
    }

    /**
     * True only for the sample where pressed turns on, that is, not pressed before and pressed
     * now.
     */
    public static final boolean isFlexibleOnly(PointerSample $this) {
        return !$this.previousPressed && $this.pressed;
    }

    /**
     * True only for the sample where pressed turns off, that is, pressed before and not pressed
     * now.
     */
    public static final boolean isFixedOnly(PointerSample $this) {
        return $this.previousPressed && !$this.pressed;
    }

    public static final View requireView(ContentProvider $this_requireView) {
        // The cast requires the receiver to also be a ModifierNode; attachment is checked before
        // the node lookup.
        boolean attached = ((ModifierNode) $this_requireView).node.attached;
        if (!attached) {
            NodeChecks.check("Cannot get View because the Modifier node is not currently attached.");
        }

        // The lookup result must be non-null and must be a View, or the check or the cast fails.
        return (View) Checks.checkNotNull(GestureState.requireNodeOf($this_requireView));
    }

    /**
     * Takes the task's state once and turns it into a result: a Failure wrapping the exception, or
     * the successful value. With useMode the delegate must be a ResumeWrapper. Its thread context
     * is installed before resuming and restored after resuming, both on a normal return and on a
     * throw. Without useMode the delegate resumes directly, with no context handling.
     */
    public static final void resumeContinuation(DispatchedTask $this, Continuation delegate, boolean useMode) {
        Object state = $this.takeState();
        Throwable exception = $this.getExceptionalResult(state);
        Object result;
        if (exception != null) {
            result = new Failure(exception);
        } else {
            result = $this.getSuccessfulResult(state);
        }

        if (useMode) {
            ResumeWrapper $this$resumeMode$iv = (ResumeWrapper) delegate;
            Continuation innerDelegate = $this$resumeMode$iv.delegate;
            Object countOrElement = $this$resumeMode$iv.state;

            CoroutineContext context = innerDelegate.getContext();
            Object newContext = AwaitHelper.updateThreadContext(context, countOrElement);
            UndispatchedContext undispatchedCoroutine;
            // UNDEFINED means no thread context change was made, so there is no undispatched
            // coroutine to track.
            if (newContext != AwaitHelper.UNDEFINED) {
                undispatchedCoroutine = CoroutineSupport.startUndispatched(innerDelegate, context, newContext);
            } else {
                undispatchedCoroutine = null;
            }

            try {
                innerDelegate.resumeWith(result);
            } catch (Throwable e) {
                // The context is restored here unless an undispatched coroutine exists and its
                // clearThreadContext returns false; the same rule applies on the normal path
                // below.
                if (undispatchedCoroutine == null || undispatchedCoroutine.clearThreadContext()) {
                    AwaitHelper.restoreThreadContext(context, newContext);
                }

                throw e;
            }

            if (undispatchedCoroutine == null || undispatchedCoroutine.clearThreadContext()) {
                AwaitHelper.restoreThreadContext(context, newContext);
            }
        } else {
            delegate.resumeWith(result);
        }
    }

    /**
     * Subtracts the scalar from both packed halves and clamps each at zero. Example: scalar 2.0f
     * with (5.0f, 1.0f) gives (3.0f, 0.0f).
     */
    public static final long subtractClampedPair(float $this, long o) {
        float left = Math.max(0.0F, Float.intBitsToFloat((int) (o >> 32)) - $this);
        float right = Math.max(0.0F, Float.intBitsToFloat((int) (o & 4294967295L)) - $this);
        long high = (long) Float.floatToRawIntBits(left) << 32;
        long mask = 4294967295L;
        return high | (long) Float.floatToRawIntBits(right) & mask;
    }

    /**
     * Returns false at once if the throwable already carries a ClosingFailure, so this path
     * attaches at most one. Otherwise the supplier is invoked. A non-null, unhandled group with
     * entries is wrapped in a ClosingFailure, attached as suppressed, and true is returned. A
     * throw from the supplier is attached instead and false is returned. A null group or a handled
     * group returns false. Any other error, including a reflection error, is rethrown unchecked.
     */
    public static final boolean checkAndAttachSuppressed(Throwable $this, NullaryFunction exceptions) {
        try {
            Integer apiLevel = Platform.apiLevel;
            Throwable t = null;
            List suppressed;
            // Older platforms expose getSuppressed only through reflection
            if (apiLevel != null && apiLevel.intValue() < 19) {
                Method getSuppressed = ThrowableReflection.getSuppressed;
                if (getSuppressed != null) {
                    Object found = getSuppressed.invoke($this, (Object[]) null);
                    if (found != null) {
                        suppressed = Arrays.asList((Throwable[]) found);
                    } else {
                        suppressed = ConverterRegistry.EMPTY;
                    }
                } else {
                    suppressed = ConverterRegistry.EMPTY;
                }
            } else {
                // A null apiLevel also takes this branch and calls getSuppressed directly.
                suppressed = Arrays.asList($this.getSuppressed());
            }

            int count = suppressed.size();
            for (int i = 0; i < count; i++) {
                if ((Throwable) suppressed.get(i) instanceof ClosingFailure) {
                    return false;
                }
            }

            boolean attached = false;
            try {
                GroupResult group = (GroupResult) exceptions.invoke();
                if (group != null) {
                    boolean handled = group.handled;
                    List entries = group.exceptions;
                    if (handled) {
                        int size = entries.size();
                        for (int i = 0; i < size; i++) {
                            ((IndexedValue) entries.get(i)).getClass();
                        }
                    } else if (!entries.isEmpty()) {
                        attached = true;
                    }

                    if (attached) {
                        t = new ClosingFailure(Objects.requireNonNull(group));
                    }
                }
            } catch (Throwable e) {
                t = e;
            }

            if (t != null) {
                Helpers.addSuppressed($this, t);
            }

            return attached;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a 24 by 24 filled path only on the first call. Traced points: move to (9, 16.17),
     * line to (4.83, 12), relative (-1.42, 1.41) reaching (3.41, 13.41), line to (9, 19), line to
     * (21, 7), relative (-1.41, -1.41) reaching (19.59, 5.59), then close.
     */
    public static final ImageVector createCheckIcon() {
        ImageVector cached = CommonUtils.checkIcon;
        if (cached != null) {
            return cached;
        } else {
            VectorBuilder builder = new VectorBuilder("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultBlend = VectorDefaults.defaultBlend;
            ScopeFactory fill = new ScopeFactory(ColorSpaceFlags.colorDefault);
            List nodes = new ArrayList(32);
            nodes.add(new PathMoveTo(9.0F, 16.17F));
            nodes.add(new PathLineTo(4.83F, 12.0F));
            nodes.add(new PathRelativeLineTo(-1.42F, 1.41F));
            nodes.add(new PathLineTo(9.0F, 19.0F));
            nodes.add(new PathLineTo(21.0F, 7.0F));
            nodes.add(new PathRelativeLineTo(-1.41F, -1.41F));
            nodes.add(PathClose.INSTANCE);
            VectorBuilder.addPath(builder, nodes, 0, fill);
            // The built vector is stored before it is returned, so every later call returns this
            // same instance.
            return CommonUtils.checkIcon = builder.build();
        }
    }

    /**
     * Same caching pattern as createCheckIcon. Traced points: (16.59, 8.59), (12, 13.17), (7.41,
     * 8.59), (6, 10), then relative moves to (12, 16) and (18, 10): a V whose point (12, 16) lies
     * below its arms.
     */
    public static final ImageVector createExpandMoreIcon() {
        ImageVector cached = CommonUtils.expandMoreIcon;
        if (cached != null) {
            return cached;
        } else {
            VectorBuilder builder = new VectorBuilder("Filled.ExpandMore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultBlend = VectorDefaults.defaultBlend;
            ScopeFactory fill = new ScopeFactory(ColorSpaceFlags.colorDefault);
            List nodes = new ArrayList(32);
            nodes.add(new PathMoveTo(16.59F, 8.59F));
            nodes.add(new PathLineTo(12.0F, 13.17F));
            nodes.add(new PathLineTo(7.41F, 8.59F));
            nodes.add(new PathLineTo(6.0F, 10.0F));
            nodes.add(new PathRelativeLineTo(6.0F, 6.0F));
            nodes.add(new PathRelativeLineTo(6.0F, -6.0F));
            nodes.add(PathClose.INSTANCE);
            VectorBuilder.addPath(builder, nodes, 0, fill);
            return CommonUtils.expandMoreIcon = builder.build();
        }
    }

    /**
     * Reads the Context and Resources from composition locals, resolves ic_launcher_background
     * against the context's theme, and converts the ARGB int into a packed color.
     */
    public static final long getThemeBackgroundColor(Composer po) {
        LocalKey contextKey = ComposeLocals.localContext;
        ComposerImpl $composer = (ComposerImpl) po;
        Context context = (Context) $composer.consume(contextKey);
        Resources resources = (Resources) $composer.consume(ComposeLocals.localResources);
        Resources.Theme theme = context.getTheme();
        ThreadLocal cache = SharedCaches.localValue;
        return Helpers.argbToColor(resources.getColor(R.color.ic_launcher_background, theme));
    }

    /**
     * Encodes str with charset and writes it to the stream. Strings of 16384 characters or more go
     * through a replacing encoder in 8192-character chunks, so the full byte array is never
     * allocated at once.
     */
    public static final void writeStringChunked(FileOutputStream $this, String str, Charset charset) throws IOException {
        // If the string is small, a conversion with Charset is just fine
        if (str.length() < 16384) {
            byte[] bytes = str.getBytes(charset);
            $this.write(bytes);
            return;
        }

        CharsetEncoder encoder = charset.newEncoder();
        CodingErrorAction action = CodingErrorAction.REPLACE;
        // Malformed or unmappable input is replaced instead of raising an error, matching what
        // String.getBytes does on the short path.
        CharsetEncoder replacingEncoder = encoder.onMalformedInput(action).onUnmappableCharacter(action);
        // Maximum chunk of data processed at once. We assume here that this chunk
        // of data is sufficient to encode the string in all the charsets
        int CHUNK_SIZE = 8192;
        CharBuffer buffer = CharBuffer.allocate(CHUNK_SIZE);
        // The byte buffer holds a full chunk at the charset's worst case. Example: UTF-8 reports a
        // maxBytesPerChar of 3.0, giving 8192 * 3 = 24576 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(CHUNK_SIZE * (int) (float) Math.ceil(replacingEncoder.maxBytesPerChar()));
        int bufferRemaining = 0;

        int whatToCopy;
        for (int i = 0; i < str.length(); i += whatToCopy) {
            // Takes only the room left after a carried character. Example: if one high surrogate
            // was carried, the next pass copies at most 8191 characters, starting at array offset
            // 1.
            whatToCopy = Math.min(CHUNK_SIZE - bufferRemaining, str.length() - i);
            int end = i + whatToCopy;

            char[] chars = buffer.array();
            str.getChars(i, end, chars, bufferRemaining);
            ((Buffer) buffer).limit(whatToCopy + bufferRemaining);
            // endOfInput is true only for the last chunk. Before that the encoder may leave a
            // trailing lone high surrogate unconsumed instead of replacing it.
            boolean endOfInput = end == str.length();
            // Starts by assuming one character is carried; it is reset to 0 below when the encoder
            // consumed the whole chunk.
            bufferRemaining = 1;

            if (replacingEncoder.encode(buffer, byteBuffer, endOfInput).isUnderflow()) {
                $this.write(byteBuffer.array(), 0, byteBuffer.position());
                // A single unencoded char (e.g. a high surrogate) is carried over to the next chunk
                if (buffer.position() != buffer.limit()) {
                    // get() reads the leftover character at the current position and moves it to
                    // index 0. After clear(), the next getChars writes behind it at offset 1.
                    buffer.put(0, buffer.get());
                } else {
                    bufferRemaining = 0;
                }

                ((Buffer) buffer).clear();
                ((Buffer) byteBuffer).clear();
            } else {
                // Overflow would mean the chunk did not fit the byte buffer sized above; this
                // branch reports it and stops writing.
                CoroutineErrors.error("Check failed.");
                break;
            }
        }
    }

    public static final Combinable withBorder(Combinable $this, float width, long color, ModelContext shape) {
        // The solid color is wrapped in a brush, and the border element is appended after the
        // existing modifier chain.
        ScopeFactory brush = new ScopeFactory(color);
        return $this.then(new BorderElement(width, brush, shape));
    }

    /**
     * Produces one row per calendar, in iteration order, all tagged ROOM. The notifications flag
     * is the inverse of muted and the hidden flag is the inverse of visible. The initial capacity
     * falls back to 10 when the size is unknown.
     */
    public static final ArrayList mapCalendarsToItems(AccountModel $this_mapCalendarsToItems) {
        Iterable calendars = $this_mapCalendarsToItems.calendars;

        ArrayList notificationRows = new ArrayList(CollectionUtils.collectionSizeOrDefault(calendars, 10));
        Iterator calendarIterator = calendars.iterator();

        while (calendarIterator.hasNext()) {
            Calendar cal = (Calendar) calendarIterator.next();
            long sourceId = cal.getId();
            String displayName = cal.getDisplayName();
            int color = cal.getColor();
            boolean notificationsEnabled = !cal.isNotificationMuted();
            boolean hidden = !cal.isVisible();
            CalendarSource source = CalendarSource.ROOM;
            notificationRows.add(new CalendarNotificationRow(source, sourceId, displayName, color, notificationsEnabled, hidden));
        }

        return notificationRows;
    }

    /**
     * Wraps all of the account's rows in a single group without a name. The section id is derived
     * from accountId with the "room_" prefix, and the section is flagged false.
     */
    public static final CalendarNotificationSection createRoomSection(AccountModel account) {
        String accountName = account.name;
        ArrayList items = mapCalendarsToItems(account);

        NotificationGroup group = new NotificationGroup(null, items);
        List groups = ListFactory.listOf(group);
        String generatedId = HashingHelper.prefixed(account.accountId, "room_");

        return new CalendarNotificationSection(false, groups, accountName, generatedId);
    }

    /**
     * Sections are appended in a fixed order. First each room account gets its own section. Then
     * all contact accounts are merged into one section, added only when there is at least one.
     * Then one device section, added only when device calendars are enabled and at least one of
     * their calendarIds is in visibleIds. Last, each other account gets its own section. Example:
     * 2 rooms, 1 contact, device calendars disabled and 1 other give 4 sections: room, room,
     * contacts, other.
     */
    public static final ArrayList buildCalendarSections(List accounts, boolean deviceCalendarEnabled, List deviceCalendars, Set visibleIds, Set mutedIds, Set excludedIds, String headerRooms, String headerContacts, String headerDevice) {
        CalendarPartition partition = CoroutineLauncher.partition(accounts);

        ArrayList rooms = partition.rooms;
        ArrayList contacts = partition.contacts;
        ArrayList others = partition.others;

        ArrayList sections = new ArrayList();

        int roomCount = rooms.size();
        for (int i = 0; i < roomCount; i++) {
            sections.add(createRoomSection((AccountModel) rooms.get(i)));
        }

        if (!contacts.isEmpty()) {
            ArrayList contactRows = new ArrayList();
            int contactCount = contacts.size();
            for (int i = 0; i < contactCount; i++) {
                // Rows from every contact account are concatenated in account order into a single
                // group.
                MutableListUtils.addAllTo(mapCalendarsToItems((AccountModel) contacts.get(i)), contactRows);
            }

            List contactGroups = ListFactory.listOf(new NotificationGroup(null, contactRows));
            sections.add(new CalendarNotificationSection(false, contactGroups, headerRooms, "contacts"));
        }

        List visibleDeviceCalendars;
        if (deviceCalendarEnabled) {
            ArrayList filtered = new ArrayList();
            visibleDeviceCalendars = filtered;
            Iterator deviceIterator = deviceCalendars.iterator();
            while (deviceIterator.hasNext()) {
                Object deviceCalendar = deviceIterator.next();
                // The device filter keys on the calendarId field, while the rows below key on
                // getId().
                if (visibleIds.contains(((DeviceCalendar) deviceCalendar).calendarId)) {
                    filtered.add(deviceCalendar);
                }
            }
        } else {
            visibleDeviceCalendars = ConverterRegistry.EMPTY;
        }

        if (!visibleDeviceCalendars.isEmpty()) {
            Iterable groupedEvents = ArrangementStyle.groupEventsByName(headerDevice, visibleDeviceCalendars, false);
            ArrayList deviceGroups = new ArrayList(CollectionUtils.collectionSizeOrDefault(groupedEvents, 10));
            for (AccountModel deviceAccount : (Iterable<AccountModel>) groupedEvents) {
                String accountName = deviceAccount.name;
                Iterable entries = deviceAccount.deviceCalendars;
                ArrayList rows = new ArrayList(CollectionUtils.collectionSizeOrDefault(entries, 10));
                for (AbstractMetadata entry : (Iterable<AbstractMetadata>) entries) {
                    long id = entry.getId();
                    String displayName = entry.getDisplayName();
                    int color = entry.getColor();
                    // A device row has notifications enabled unless its id is in excludedIds; the
                    // last flag comes from mutedIds.
                    boolean notificationsEnabled = !excludedIds.contains(entry.getId());
                    boolean muted = mutedIds.contains(entry.getId());
                    CalendarSource source = CalendarSource.DEVICE;
                    rows.add(new CalendarNotificationRow(source, id, displayName, color, notificationsEnabled, muted));
                }
                deviceGroups.add(new NotificationGroup(accountName, rows));
            }

            sections.add(new CalendarNotificationSection(true, deviceGroups, headerContacts, "device"));
        }

        int otherCount = others.size();
        for (int i = 0; i < otherCount; i++) {
            sections.add(createRoomSection((AccountModel) others.get(i)));
        }

        return sections;
    }

    public static final CreationContext unwrapToRoot(ComposeWrapper $this) {
        if ($this instanceof WrappedNode) {
            return unwrapToRoot(((WrappedNode) $this).wrapped);
        } else {
            return null;
        }
    }

    /**
     * Restartable composable. When the changed bits do not allow a skip, it reads the current
     * content-color state, remembers a holder whose colorState is refreshed on every composition,
     * remembers a saveable holder keyed on that state, and provides the result to content under
     * the same local key.
     */
    public static final void ThemedContainer(final ContentLambda5 content, Composer po, final int changed) {
        ComposerImpl $composer = (ComposerImpl) po;
        $composer.startRestartGroup(-709502251);
        if ($composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            LocalKey localKey$iv = ContentColorLocals.localContentColorState;
            ContentColorState colorState = (ContentColorState) $composer.consume(localKey$iv);
            $composer.startReplaceGroup(1967007413);
            Object[] key$iv = new Object[0];
            Object remembered = $composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // EMPTY marks a slot that was never written. The factory is stored once so the same
            // instance is reused on every recomposition.
            if (remembered == empty) {
                remembered = new MotionFrame((byte) 23);
                $composer.updateRememberedValue(remembered);
            }

            NullaryFunction holderFactory = (NullaryFunction) remembered;
            ContentColorHolder colorHolder = (ContentColorHolder) CalendarUtils.rememberDerivedValue(key$iv, ContentColorHolder.SAVER, holderFactory, $composer, 384);
            colorHolder.colorState = (ContentColorState) $composer.consume(localKey$iv);
            $composer.endReplaceGroup(false);

            Object[] inputs = {colorState};
            SaveFunction saveFunction = new SaveFunction((byte) 22);
            MultiCaseLambda restoreFunction = new MultiCaseLambda(colorState, colorHolder, (byte) 11);
            StateSaver saver = new StateSaver(saveFunction, restoreFunction, (byte) 7);
            // The non-short-circuit | makes both changed calls run, so each input's slot is
            // updated on every pass.
            boolean changedInputs = $composer.changed(colorState) | $composer.changed(colorHolder);
            Object stateFactory = $composer.rememberedValue();
            // The state factory is rebuilt whenever either input changes, so the remembered holder
            // never captures a stale colorState or colorHolder.
            if (changedInputs || stateFactory == empty) {
                stateFactory = new CaseLambda(colorState, colorHolder, (byte) 0);
                $composer.updateRememberedValue(stateFactory);
            }

            SaveableStateHolder stateHolder = (SaveableStateHolder) CalendarUtils.rememberDerivedValue(inputs, saver, (NullaryFunction) stateFactory, $composer, 0);
            // Providing under the key consumed above makes descendants read stateHolder instead of
            // the outer state.
            LocalProviders.provide(localKey$iv.provides(stateHolder), Helpers.rememberComposableLambda(-412824043, new SaveableContent(content, stateHolder, (byte) 3), $composer), $composer, 56);
        } else {
            $composer.skipToGroupEnd();
        }

        RecomposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Recomposition calls back into this function with the same content and changed flags.
            scope.updateScope = new RecomposeBlock(content, changed, (byte) 3);
        }
    }

    public static final PackedFlows packFiveValues(Flow flow, Flow flow2, Flow flow3, Flow flow4, Flow flow5, FlowTransform transform) {
        // The five flows are passed on in argument order, together with the transform.
        return new PackedFlows(new Flow[]{flow, flow2, flow3, flow4, flow5}, transform, (byte) 2);
    }

    /**
     * Picks the lighter or the darker tone that reaches the contrast ratio. A negative lighterTone
     * means no lighter tone works, and 100 is used instead; the darker tone is clamped at 0. Below
     * a rounded tone of 60 the lighter tone wins unless it misses the ratio, gives less contrast
     * than darker, and the two are not nearly tied. From 60 up the darker tone wins if it meets
     * the ratio or gives at least as much contrast.
     */
    public static double chooseBestValue(double tone, double ratio) {
        double lighter = ContentDrawer.lighterTone(tone, ratio);
        if (lighter < 0.0) {
            lighter = 100.0;
        }

        double darker = Math.max(0.0, ContentDrawer.darkerTone(tone, ratio));
        double lighterRatio = ContentDrawer.ratioOfTones(lighter, tone);
        double darkerRatio = ContentDrawer.ratioOfTones(darker, tone);

        if (Math.rint(tone) < 60.0) {
            // Accounting for float errors
            boolean almostEqual = Math.abs(lighterRatio - darkerRatio) < 0.1 && lighterRatio < ratio && darkerRatio < ratio;
            if (!(lighterRatio >= ratio) && !(lighterRatio >= darkerRatio) && !almostEqual) {
                return darker;
            }
        } else if (darkerRatio >= ratio || darkerRatio >= lighterRatio) {
            return darker;
        }

        return lighter;
    }

    /**
     * Note the parameter order: nanos first, then seconds. floorDiv and floorMod keep the nanos in
     * 0..999999999. Example: (-1, 10) gives 9 seconds and 999999999 nanos.
     */
    public static Timestamp ofEpochSecondsAndNanos(int nanoAdjustment, long epochSeconds) {
        long adjustment = nanoAdjustment;
        long secsAdjustment = Math.floorDiv(adjustment, 1000000000L);
        long seconds = epochSeconds + secsAdjustment;

        // On overflow of the sum the result saturates towards the sign of the seconds
        if ((epochSeconds ^ seconds) < 0L && (secsAdjustment ^ epochSeconds) >= 0L) {
            if (epochSeconds > 0L) {
                return Timestamp.MAX;
            }
            return Timestamp.MIN;
        }
        // Seconds outside the supported range saturate to MIN or MAX instead of producing an
        // out-of-range timestamp.
        if (seconds < -31557014167219200L) {
            return Timestamp.MIN;
        }
        if (seconds > 31556889864403199L) {
            return Timestamp.MAX;
        }

        int nanoInteger = (int) Math.floorMod(adjustment, 1000000000L);
        return new Timestamp(seconds, nanoInteger);
    }

    /**
     * A single element answers a lookup only for its own key and returns null for every other key.
     */
    public static CoroutineContextElement getElement(CoroutineContextElement $this, ContextKey key) {
        if (BlendModeMapper.areEqual($this.getKey(), key)) {
            return $this;
        }
        return null;
    }

    /**
     * Builds a handshake from a finished SSL session. A null cipher suite or a null protocol goes
     * to CoroutineErrors.error, and the null-cipher suite names or the "NONE" protocol go to
     * ErrorSignals.signal. An unverified peer yields an empty peer certificate list instead of an
     * exception. The peer list is handed over wrapped in a ListSupplier.
     */
    public static SessionHandshake handshakeOf(SSLSession session) {
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite != null) {
            if (!cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") && !cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
                CipherSuiteInfo suite = CipherSuiteInfo.Companion.forJavaName(cipherSuite);
                String protocol = session.getProtocol();
                if (protocol != null) {
                    if (!"NONE".equals(protocol)) {
                        TlsVersionInfo tlsVersion = TlsVersions.forJavaName(protocol);
                        List peerCertificates;
                        try {
                            peerCertificates = ImmutableLists.of(session.getPeerCertificates());
                        } catch (SSLPeerUnverifiedException e) {
                            peerCertificates = ConverterRegistry.EMPTY;
                        }
                        return new SessionHandshake(tlsVersion, suite, ImmutableLists.of(session.getLocalCertificates()), new ListSupplier(peerCertificates, (byte) 1));
                    }
                    ErrorSignals.signal("tlsVersion == NONE");
                    return null;
                }
                CoroutineErrors.error("tlsVersion == null");
                return null;
            }
            ErrorSignals.signal("cipherSuite == ".concat(cipherSuite));
            return null;
        }
        CoroutineErrors.error("cipherSuite == null");
        return null;
    }

    public static final ValueSerializer nullable(ValueSerializer serializer) {
        // A serializer whose descriptor is already nullable is returned as is, so wrapping never
        // stacks.
        if (serializer.getDescriptor().isNullable()) {
            return serializer;
        }
        return new NullableValueSerializer(serializer);
    }

    public static final LookaheadScopeNode rootLookaheadNode(LookaheadScopeNode scopeNode) {
        // Starts at the layout node that owns this scope's coordinator.
        TreeNode node = scopeNode.coordinator.layoutNode;
        // Climb while the parent still belongs to a lookahead root
        while (true) {
            TreeNode parent = node.getParent();
            if ((parent != null ? parent.lookaheadRoot : null) == null) {
                break;
            }
            // Moves to the parent's lookahead root, not to the parent itself, so each step can
            // skip several levels.
            node = node.getParent().lookaheadRoot;
        }
        // Returns the lookahead node of the outer coordinator of the topmost node reached.
        return ((OuterCoordinator) node.nodes.outerCoordinator).getLookaheadNode();
    }

    public static ModeHandler createHandler(ModeKind kind, NullaryFunction factory) {
        // The mapping depends on the declaration order of ModeKind: 0 is Primary, 1 is Secondary,
        // 2 is Tertiary, and any other ordinal reaches unreachable(). Reordering the constants
        // changes which handler is built.
        int ordinal = kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return new TertiaryModeHandler(factory);
                }
                ErrorSignals.unreachable();
                return null;
            }
            return new SecondaryModeHandler(factory);
        }
        return new PrimaryModeHandler(factory);
    }

    public abstract void setAnimating(boolean animating);

    public abstract void setChecked(boolean checked);

    public abstract boolean isCollapsed();

    public abstract View findViewById(int resId);

    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    /**
     * Drops every trigger whose name starts with "room_fts_content_sync_". Names are collected
     * first and the statement is closed before any DROP runs, so no DDL executes while the SELECT
     * over sqlite_master is still stepping.
     */
    public static final void dropFtsSyncTriggers(SqlConnection $this) {
        ListBuilder names = ListFactory.newListBuilder();
        SqlStatement statement = $this.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");

        try {
            while (statement.step()) {
                names.add(statement.getText(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // On failure the statement is closed with the error passed as the cause, and the
                // error is rethrown.
                ClosingUtils.closeFinally(statement, e);
            }
        }
        // Closes the statement on the success path, with no cause.
        ClosingUtils.closeFinally(statement, null);

        ReadOnlyListIterator iterator = (ReadOnlyListIterator) names.toList().listIterator(0);
        while (iterator.hasNext()) {
            String trigger = (String) iterator.next();
            if (StringUtils.startsWith(trigger, "room_fts_content_sync_", false)) {
                // IF EXISTS keeps the statement from failing if a listed trigger is already gone.
                ResultKt.execute("DROP TRIGGER IF EXISTS ".concat(trigger), $this);
            }
        }
    }

    /**
     * Builds the four default colors once per color scheme and caches them in cachedColors; later
     * calls reuse that cache. The disabled colors use alpha 0.38, and the final colors come from
     * resolve, applied to the caller's color.
     */
    public static ButtonColors resolveTintColor(long longOriginalColor, Composer $composer) {
        long originalColor = LocalContentColors.currentColor(longOriginalColor, $composer);
        long transparentColor = ColorSpaceFlags.colorTransparent;
        long transparentWtihAlphaOriginalColor = ColorSpaceFlags.withAlpha(0.38f, originalColor);
        LocalKey contentColorKey = LocalContentColors.contentColorKey;
        ColorSchemeExtended staticColorScheme = (ColorSchemeExtended) ((ComposerImpl) $composer).consume(contentColorKey);

        ButtonColors pairedColor6 = staticColorScheme.cachedColors;
        if (pairedColor6 == null) {
            ThemeColorToken activeToken = CalendarBackupUi.disabledToken;
            long original = LocalContentColors.tokenColor(staticColorScheme, activeToken);
            long activeAlpha = LocalContentColors.alphaOf(staticColorScheme, LocalContentColors.tokenColor(staticColorScheme, activeToken));
            long tokenColor0 = LocalContentColors.tokenColor(staticColorScheme, CalendarBackupUi.contentToken);
            float alphaf0 = CalendarBackupUi.disabledAlpha;
            long tokenColor1 = ColorSpaceFlags.withAlpha(alphaf0, tokenColor0);
            long tokenColor2 = LocalContentColors.tokenColor(staticColorScheme, activeToken);
            long disabledColor = Helpers.compositeOver(tokenColor1, tokenColor2);
            long tokenColor3 = LocalContentColors.tokenColor(staticColorScheme, activeToken);
            long disabledAlphaColor = LocalContentColors.alphaOf(staticColorScheme, tokenColor3);
            disabledAlphaColor = ColorSpaceFlags.withAlpha(0.38f, disabledAlphaColor);
            pairedColor6 = new ButtonColors(original, activeAlpha, disabledColor, disabledAlphaColor);
            staticColorScheme.cachedColors = pairedColor6;
        }

        return pairedColor6.resolve(longOriginalColor, originalColor, transparentColor, transparentWtihAlphaOriginalColor);
    }

    /**
     * A null closeable is ignored. With no cause, a close error propagates to the caller. With a
     * cause, a close error is added to the cause's suppressed list and swallowed, so the caller
     * keeps the original failure.
     */
    public static final void closeWithSuppressed(Closeable $this, Throwable cause) {
        try {
            if ($this != null) {
                if (cause == null) {
                    $this.close();
                    return;
                }
                try {
                    $this.close();
                } catch (Throwable e2) {
                    Helpers.addSuppressed(cause, e2);
                }
            }
        } catch (Throwable th) {
            // Rethrows without wrapping, which also keeps checked exceptions intact.
            throw sneakyThrow(th);
        }
    }

    /**
     * When bit 0 of mask is set, the default elevation is replaced by 0. Example: mask 1 gives
     * 0.0, and mask 0 with 4.0 gives 4.0. The other two values always come from fixed defaults.
     */
    public static ButtonElevation createWithDefaults(int mask, float defaultElevation) {
        float elevation = (mask & 1) != 0 ? 0.0F : defaultElevation;
        float start = CalendarBackupUi.defaultStart;
        float end = CalendarBackupUi.defaultEnd;
        return new ButtonElevation(elevation, start, end);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so thrown passes through unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e) to end a path.
        throw (T) thrown;
    }
}
