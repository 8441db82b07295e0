/*
 * A single holder class that plays one of several unrelated roles, chosen by the constructor,
 * which records it in kind; the four Object fields mean something different in each role. Kind 6
 * computes animation values, velocities and durations from a per-component spec list, filling
 * lazily allocated result vectors. Kind 5 schedules and cancels token timeouts on a Handler. Kind
 * 2 tracks calls and a lazily built executor. Kind 4 adapts action-mode callbacks, kind 7 looks up
 * and creates scoped models, kind 1 wraps a socket with source and sink views, and kind 3 builds a
 * glyph index from binary metadata. A method used on a holder of another kind casts fields to the
 * wrong type and fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchableHolder implements StateProvider, VectorizedSpec {
    public byte kind;
    public Object extra;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Kind 5: primary carries the Handler in its payload, tertiary is a plain lock object, and
     * extra maps each token to its pending timeout runnable in insertion order.
     */
    public SwitchableHolder(CounterHolder counterHolder, MotionFrame schedule) {
        this.kind = 5;
        this.primary = counterHolder;
        this.secondary = schedule;
        this.tertiary = new Object();
        this.extra = new LinkedHashMap();
    }

    /**
     * Kind 4: primary is the framework callback, and secondary the context used for wrappers.
     * tertiary caches wrapped action modes and extra caches wrapped menus keyed by base menu.
     */
    public SwitchableHolder(Context context, ActionMode.Callback callback) {
        this.kind = 4;
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList();
        this.extra = new SmallArrayMap(0);
    }

    /**
     * Kind 0 only stores the four values it is given.
     */
    public SwitchableHolder(NullaryFunction nullaryFunction, Combinable prioritized, ContentSlot contentSlot, ContentLambda5 contentLambda) {
        this.kind = 0;
        this.primary = nullaryFunction;
        this.secondary = prioritized;
        this.tertiary = contentSlot;
        this.extra = contentLambda;
    }

    /**
     * Kind 6: primary holds one spec per component. secondary, tertiary and extra stay null until
     * valueAt, velocityAt and endVelocityAt allocate their result vectors on first use.
     */
    public SwitchableHolder(FloatSpecList animationSpec) {
        this.kind = 6;
        this.primary = animationSpec;
    }

    /**
     * Wraps the single spec in a VelocityTrackerImpl and continues as the kind 6 constructor.
     */
    public SwitchableHolder(BaseFloatSpec animationSpec) {
        this(new VelocityTrackerImpl(animationSpec, (byte)4));
    }

    /**
     * Kind 1: the source and sink are built around this holder and are returned by getStateHolder
     * and getState.
     */
    public SwitchableHolder(Socket socket) throws IOException {
        this.kind = 1;
        this.primary = socket;
        this.secondary = new AtomicInteger();
        this.tertiary = new SocketSource(this);
        this.extra = new SocketSink(this);
    }

    /**
     * Kind 2: secondary holds waiting calls and extra holds the in-flight calls that finished()
     * removes. primary stays null until executorService() builds the executor.
     */
    public SwitchableHolder() {
        this.kind = 2;
        this.secondary = new ArrayDeque();
        this.tertiary = new ArrayDeque();
        this.extra = new ArrayDeque();
    }

    /**
     * Kind 3: builds a codepoint trie of capacity 1024 in tertiary and a char array in secondary
     * holding two chars per metadata entry.
     */
    public SwitchableHolder(Typeface typeface, MetadataList metadataList) {
        this.kind = 3;
        this.extra = typeface;
        this.primary = metadataList;
        this.tertiary = new CodepointNode(1024);
        int offset = metadataList.readShort(6);
        int charCount;
        // A zero field offset means the field is absent, so the count is 0. Otherwise the int at
        // the field position is a relative offset to a vector whose first int is its length.
        if(offset != 0) {
            int position = offset + metadataList.index;
            int vectorStart = ((ByteBuffer)metadataList.map).getInt(position) + position;
            charCount = ((ByteBuffer)metadataList.map).getInt(vectorStart);
        }
        else {
            charCount = 0;
        }
        // Two slots per entry let Character.toChars write either a single char or a surrogate pair
        // for each id at index i * 2.
        this.secondary = new char[charCount * 2];
        // The same field is read again for the entry count, so the loop covers exactly the
        // charCount entries sized above.
        int listOffset = metadataList.readShort(6);
        int entryCount;
        if(listOffset != 0) {
            int position = listOffset + metadataList.index;
            int vectorStart = ((ByteBuffer)metadataList.map).getInt(position) + position;
            entryCount = ((ByteBuffer)metadataList.map).getInt(vectorStart);
        }
        else {
            entryCount = 0;
        }
        for(int i = 0; i < entryCount; ++i) {
            GlyphEntry entry = new GlyphEntry(this, i);
            MapIterator idIterator = entry.getMetadata();
            int idOffset = idIterator.readShort(4);
            // The id comes from the field at offset 4; an absent field yields codepoint 0.
            Character.toChars(idOffset == 0 ? 0 : ((ByteBuffer)idIterator.map).getInt(idOffset + idIterator.index), (char[])this.secondary, i * 2);
            MapIterator lengthIterator = entry.getMetadata();
            int lengthOffset = lengthIterator.readShort(16);
            int codepointLength;
            if(lengthOffset != 0) {
                int position = lengthOffset + lengthIterator.index;
                int vectorStart = ((ByteBuffer)lengthIterator.map).getInt(position) + position;
                codepointLength = ((ByteBuffer)lengthIterator.map).getInt(vectorStart);
            }
            else {
                codepointLength = 0;
            }
            // The codepoint sequence length read from the field at offset 16 must be positive, or
            // the constructor reports the error and throws.
            if(codepointLength <= 0) {
                CoroutineErrors.reportError("invalid metadata codepoint length");
                throw null;
            }
            CodepointNode root = (CodepointNode)this.tertiary;
            MapIterator endIterator = entry.getMetadata();
            int endOffset = endIterator.readShort(16);
            int endLength;
            if(endOffset != 0) {
                int position = endOffset + endIterator.index;
                int vectorStart = ((ByteBuffer)endIterator.map).getInt(position) + position;
                endLength = ((ByteBuffer)endIterator.map).getInt(vectorStart);
            }
            else {
                endLength = 0;
            }
            // The trie receives start 0 and last index length - 1; a 2-codepoint sequence gives
            // (0, 1).
            root.put(entry, 0, endLength - 1);
        }
    }

    /**
     * Kind 8: the first three fields hold the EmptyValue placeholder, and extra holds the
     * destination.
     */
    public SwitchableHolder(SwitchDestination switchDestination) {
        this.kind = 8;
        EmptyValue empty = EmptyValue.INSTANCE;
        this.primary = empty;
        this.secondary = empty;
        this.tertiary = empty;
        this.extra = switchDestination;
    }

    /**
     * Kind 7: the getClass() calls fail fast with NullPointerException on null arguments. extra is
     * a private MarkerObject used as the lock in getModel.
     */
    public SwitchableHolder(ModelStore store, ModelFactory factory, ExtrasBundle defaultCreationExtras) {
        this.kind = 7;
        store.getClass();
        factory.getClass();
        defaultCreationExtras.getClass();
        this.primary = store;
        this.secondary = factory;
        this.tertiary = defaultCreationExtras;
        this.extra = new MarkerObject(((byte)6));
    }

    @Override
    public long durationOf(RenderOptions startState, RenderOptions endState, RenderOptions initialVelocity) {
        // The result is the longest component duration: components of 300 and 500 give 500. The
        // loop runs over startState's size.
        int size = startState.size();
        long duration = 0L;
        for(int i = 0; i < size; ++i) {
            duration = Math.max(duration, ((FloatSpecList)this.primary).get(i).getDuration(startState.get(i), endState.get(i), initialVelocity.get(i)));
        }
        return duration;
    }

    @Override
    public RenderOptions endVelocityAt(RenderOptions startState, RenderOptions endState, RenderOptions initialVelocity) {
        // The vector is allocated once from initialVelocity and reused, so each call overwrites
        // the vector returned last time. Callers must copy values they keep.
        RenderOptions vector = (RenderOptions)this.extra;
        if(vector == null) {
            vector = initialVelocity.newVector();
            this.extra = vector;
        }
        int size = vector.size();
        for(int i = 0; i < size; ++i) {
            RenderOptions current = (RenderOptions)this.extra;
            if(current == null) {
                BlendModeMapper.throwUninitialized("endVelocityVector");
                throw null;
            }
            current.set(i, ((FloatSpecList)this.primary).get(i).getEndVelocity(startState.get(i), endState.get(i), initialVelocity.get(i)));
        }
        RenderOptions result = (RenderOptions)this.extra;
        if(result == null) {
            BlendModeMapper.throwUninitialized("endVelocityVector");
            throw null;
        }
        return result;
    }

    /**
     * The map is changed under the tertiary lock, but the Handler callback is removed outside it.
     * An unknown token does nothing.
     */
    public void cancel(TrackedToken token) {
        token.getClass();
        Runnable runnable;
        synchronized(this.tertiary) {
            runnable = (Runnable)((LinkedHashMap)this.extra).remove(token);
        }
        if(runnable != null) {
            ((Handler)((CounterHolder)this.primary).payload).removeCallbacks(runnable);
        }
    }

    /**
     * Builds the executor lazily: no core threads, no thread limit, threads kept for 60 seconds
     * when idle, and a SynchronousQueue that hands each task straight to a thread. Being
     * synchronized guarantees only one executor is ever created.
     */
    public synchronized ExecutorService executorService() {
        ThreadPoolExecutor executor = (ThreadPoolExecutor)this.primary;
        if(executor == null) {
            TimeUnit unit = TimeUnit.SECONDS;
            SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
            String name = HttpUtils.clientName + " Dispatcher";
            NamedThreadFactory threadFactory = new NamedThreadFactory(name, false);
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
            this.primary = executor;
        }
        return executor;
    }

    /**
     * Completes a call: the shutdown state is read before taking the lock, and the call must be
     * found in extra or IllegalStateException is thrown.
     */
    public void finished(Owner realCall) {
        CounterHolder ready;
        TimeZone utc = HttpUtils.utcZone;
        boolean shutdown = this.executorService().isShutdown();
        synchronized(this) {
            ArrayDeque running = (ArrayDeque)this.extra;
            if(!running.remove(realCall)) {
                throw new IllegalStateException("Call wasn\'t in-flight!");
            }
            if(shutdown || ((ArrayDeque)this.tertiary).isEmpty()) {
                ((ArrayDeque)this.extra).isEmpty();
            }
            // On shutdown every waiting call is copied out and the waiting queue is cleared.
            if(shutdown) {
                List pending = ListUtils.toList(((ArrayDeque)this.secondary));
                ((ArrayDeque)this.secondary).clear();
                ready = new CounterHolder(pending, ((byte)27));
            }
            else {
                List executable = new ArrayList();
                Iterator iterator = ((ArrayDeque)this.secondary).iterator();
                iterator.getClass();
                if(iterator.hasNext()) {
                    if(iterator.next() != null) {
                        throw new ClassCastException();
                    }
                    if(((ArrayDeque)this.tertiary).size() < 64) {
                        throw null;
                    }
                }
                ready = new CounterHolder(executable, ((byte)27));
            }
        }
        if(((List)ready.payload).size() > 0) {
            if(((List)ready.payload).get(0) == null) {
                if(shutdown) {
                    throw null;
                }
                this.executorService();
                throw null;
            }
            CoroutineErrors.reportUnexpected();
        }
    }

    /**
     * Wrappers are found by identity of their base mode. When none matches, a new one is created
     * and kept for later calls. Nothing here removes entries, so the list grows with each distinct
     * mode.
     */
    public WrappedActionMode getWrappedMode(ActionModeBase mode) {
        ArrayList wrappers = (ArrayList)this.tertiary;
        int size = wrappers.size();
        for(int i = 0; i < size; ++i) {
            WrappedActionMode wrapper = (WrappedActionMode)wrappers.get(i);
            if(wrapper != null && wrapper.baseMode == mode) {
                return wrapper;
            }
        }
        WrappedActionMode wrapper = new WrappedActionMode((Context)this.secondary, mode);
        wrappers.add(wrapper);
        return wrapper;
    }

    /**
     * The whole lookup-or-create runs under the extra lock, so concurrent calls for one key see a
     * single model.
     */
    public ScopedModel getModel(ModelClass modelClass, String key) {
        ScopedModel model;
        synchronized((MarkerObject)this.extra) {
            model = (ScopedModel)((ModelStore)this.primary).models.get(key);
            // A stored model of the requested class is reused. If the factory is state-aware and
            // has a lifecycle, the model is attached to its registry again.
            if(modelClass.isInstance(model)) {
                ModelFactory factory = (ModelFactory)this.secondary;
                if(factory instanceof StateAwareFactory) {
                    StateAwareFactory stateAwareFactory = (StateAwareFactory)factory;
                    model.getClass();
                    LifecycleHandle lifecycle = stateAwareFactory.lifecycle;
                    if(lifecycle != null) {
                        StateRegistry registry = stateAwareFactory.registry;
                        registry.getClass();
                        ModelSupport.attachHandle(model, registry, lifecycle);
                    }
                }
                model.getClass();
            }
            else {
                // The key is added under ModelKeys.KEY to a MutableExtrasBundle built from the
                // default extras, and the factory receives that bundle.
                ExtrasBundle extras = new MutableExtrasBundle((ExtrasBundle)this.tertiary);
                MarkerObject keyMarker = ModelKeys.KEY;
                extras.entries.put(keyMarker, key);
                ModelFactory factory = (ModelFactory)this.secondary;
                factory.getClass();
                try {
                    model = factory.create(modelClass, extras);
                }
                catch(AbstractMethodError e) {
                    // Older factories only implement the Class-based overloads.
                    try {
                        model = factory.create(ModelSupport.toJavaClass(modelClass), extras);
                    }
                    catch(AbstractMethodError e1) {
                        model = factory.create(ModelSupport.toJavaClass(modelClass));
                    }
                }
                ModelStore store = (ModelStore)this.primary;
                store.getClass();
                model.getClass();
                // Any model previously stored under the key, such as one of another class, is
                // replaced and cleared.
                ScopedModel previous = (ScopedModel)store.models.put(key, model);
                if(previous != null) {
                    previous.clear$lifecycle_viewmodel();
                }
            }
        }
        return model;
    }

    public boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
        return ((ActionMode.Callback)this.primary).onActionItemClicked(this.getWrappedMode(mode), new WrappedMenuItem((Context)this.secondary, (SupportMenuItemBase)item));
    }

    public boolean onCreateActionMode(ActionModeBase mode, SupportMenuBase menuBase) {
        ActionMode.Callback callback = (ActionMode.Callback)this.primary;
        WrappedActionMode wrapped = this.getWrappedMode(mode);
        // Menu wrappers are cached per base menu, so repeated callbacks receive the same Menu
        // object.
        SmallArrayMap menus = (SmallArrayMap)this.extra;
        Menu menu = (Menu)menus.get(menuBase);
        if(menu == null) {
            menu = new WrappedMenu((Context)this.secondary, menuBase);
            menus.put(menuBase, menu);
        }
        return callback.onCreateActionMode(wrapped, menu);
    }

    /**
     * A new timeout replaces any earlier one for the same token, and the replaced runnable is
     * removed from the Handler before the new one is posted.
     */
    public void track(TrackedToken token) {
        token.getClass();
        DispatchRunnable timeout = new DispatchRunnable(this, token, (byte)8);
        Runnable runnable;
        synchronized(this.tertiary) {
            runnable = (Runnable)((LinkedHashMap)this.extra).put(token, timeout);
        }
        if(runnable != null) {
            ((Handler)((CounterHolder)this.primary).payload).removeCallbacks(runnable);
        }
        // Fires after 90 minutes.
        ((Handler)((CounterHolder)this.primary).payload).postDelayed(timeout, 5400000L);
    }

    @Override  // unnamed.StateProvider
    public Sink getState() {
        return (SocketSink)this.extra;
    }

    @Override
    public Source getStateHolder() {
        return (SocketSource)this.tertiary;
    }

    @Override
    public RenderOptions velocityAt(long time, RenderOptions startState, RenderOptions endState, RenderOptions initialVelocity) {
        // Uses its own tertiary vector, separate from the value and end-velocity vectors, so the
        // three results never alias one another. The vector is still reused across calls.
        RenderOptions vector = (RenderOptions)this.tertiary;
        if(vector == null) {
            vector = initialVelocity.newVector();
            this.tertiary = vector;
        }
        int size = vector.size();
        for(int i = 0; i < size; ++i) {
            RenderOptions current = (RenderOptions)this.tertiary;
            if(current == null) {
                BlendModeMapper.throwUninitialized("velocityVector");
                throw null;
            }
            current.set(i, ((FloatSpecList)this.primary).get(i).getVelocity(startState.get(i), endState.get(i), time, initialVelocity.get(i)));
        }
        RenderOptions result = (RenderOptions)this.tertiary;
        if(result == null) {
            BlendModeMapper.throwUninitialized("velocityVector");
            throw null;
        }
        return result;
    }

    @Override
    public RenderOptions valueAt(long time, RenderOptions startState, RenderOptions endState, RenderOptions initialVelocity) {
        // The value vector is sized from startState on first use, and each component is computed
        // from its own spec at the given time.
        RenderOptions vector = (RenderOptions)this.secondary;
        if(vector == null) {
            vector = startState.newVector();
            this.secondary = vector;
        }
        int size = vector.size();
        for(int i = 0; i < size; ++i) {
            RenderOptions current = (RenderOptions)this.secondary;
            if(current == null) {
                BlendModeMapper.throwUninitialized("valueVector");
                throw null;
            }
            current.set(i, ((FloatSpecList)this.primary).get(i).getValue(startState.get(i), endState.get(i), time, initialVelocity.get(i)));
        }
        RenderOptions result = (RenderOptions)this.secondary;
        if(result == null) {
            BlendModeMapper.throwUninitialized("valueVector");
            throw null;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only kind 1 has a custom text form: the socket's own description.
        if(this.kind != 1) {
            return super.toString();
        }
        String s = ((Socket)this.primary).toString();
        s.getClass();
        return s;
    }
}
