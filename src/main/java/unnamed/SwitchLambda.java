/*
 * Packs many unrelated one-argument callbacks into one class. The byte kind chosen at construction
 * picks a branch of invoke, and target holds whatever object that branch works on. Branches cover
 * recomposer shutdown, SQL argument binding and work query building, scroll and animation math,
 * graphics layer setup, snapshot read tracking and context menu traversal. Callers must pair each
 * kind with a target and input of the types its branch casts to, because a mismatch only fails,
 * with ClassCastException, when invoke runs.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

import android.graphics.drawable.Drawable;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.RawWorkInfoDao;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import org.zenvira.kashcal.ui.components.SwipeRevealRowKt;
import org.zenvira.kashcal.ui.components.pickers.RecurrencePickerKt;
import org.zenvira.kashcal.ui.components.share.ShareCardSheetKt;

public final class SwitchLambda implements Callback {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own cases, and every other value,
     * including the 29 set by the second constructor, runs the default branch.
     */
    public final byte kind;
    /**
     * Branch-specific receiver whose real type is fixed by kind. Its type is only checked when
     * invoke casts it.
     */
    public final Object target;

    public SwitchLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wraps another SwitchLambda as the outer callback for the context-menu traversal branch by
     * forcing kind 29, which reaches the default case.
     */
    public SwitchLambda(SwitchLambda target, TraversalMarker marker) {
        this.kind = 29;
        this.target = target;
    }

    @Override
    public Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                ((ValueReceiver) this.target).receive(input);
                return Unit.INSTANCE;
            }
            case 1: {
                RecomposerState recomposerState = (RecomposerState) this.target;
                Throwable cause = (Throwable) input;
                // The cancellation wraps the completion cause, so anything later handed this
                // cancellation can see why the effect job ended.
                CancellationException cancellation = SizeModifiers.cancellationException("Recomposer effect job completed", cause);
                CancellableContinuation cancellableContinuation = null;
                // Every change to the runner job, state, continuation and closeCause happens under
                // stateLock, so other threads see them change together.
                synchronized (recomposerState.stateLock) {
                    CoroutineJob coroutineJob = recomposerState.runnerJob;
                    // With a runner job still attached, the state only moves to ShuttingDown and a
                    // completion handler is registered below. Without one, the cancellation is
                    // stored as closeCause and the state goes straight to ShutDown.
                    if (coroutineJob != null) {
                        recomposerState.state.updateState(null, UiState.ShuttingDown);
                        // An open recomposer has its runner job cancelled. A closed one instead
                        // hands back its pending work continuation so that continuation can be
                        // woken.
                        if (!recomposerState.isClosed) {
                            coroutineJob.cancel(cancellation);
                        } else {
                            cancellableContinuation = recomposerState.workContinuation;
                            if (cancellableContinuation == null) {
                                cancellableContinuation = null;
                            }
                        }
                        // The continuation field is cleared inside the lock, so this path can take
                        // and resume it at most once.
                        recomposerState.workContinuation = null;
                        // The handler is given the recomposer and the original cause, not the
                        // wrapped cancellation.
                        coroutineJob.invokeOnCompletion(new RunnerJobCompletion(recomposerState, cause, (byte) 1));
                    } else {
                        recomposerState.closeCause = cancellation;
                        recomposerState.state.updateState(null, UiState.ShutDown);
                    }
                }
                // Resuming happens after the synchronized block ends, so code the continuation
                // runs does not execute while stateLock is held.
                if (cancellableContinuation != null) {
                    cancellableContinuation.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((InputHandler) this.target).handle((InputEvent) input);
                return Unit.INSTANCE;
            }
            case 3: {
                return RecurrencePickerKt.applyPickerState((PickerState) this.target, (PickerEvent) input);
            }
            case 4: {
                DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                SqliteDatabase sqliteDatabase = (SqliteDatabase) input;
                // getClass() acts as the null check: a null database throws NullPointerException
                // before the holder's field is overwritten.
                sqliteDatabase.getClass();
                databaseHolder.database = sqliteDatabase;
                return Unit.INSTANCE;
            }
            case 5: {
                RoomDatabase roomDatabase = (RoomDatabase) this.target;
                DatabaseConfig databaseConfig = (DatabaseConfig) input;
                // A null config is rejected the same way before the open helper is built.
                databaseConfig.getClass();
                return roomDatabase.createOpenHelper(databaseConfig);
            }
            case 6: {
                SwitchLambda switchLambda = (SwitchLambda) this.target;
                SqlStatement sqlStatement = (SqlStatement) input;
                sqlStatement.getClass();
                // The target is itself a callback, and the statement reaches it wrapped in a
                // StatementLambda of kind 0.
                switchLambda.invoke(new StatementLambda(sqlStatement, (byte) 0));
                return Unit.INSTANCE;
            }
            case 7: {
                QueryArguments queryArguments = (QueryArguments) this.target;
                SqlStatement sqlStatement = (SqlStatement) input;
                sqlStatement.getClass();
                // Parameters are 1-based, so indexes 1 through argCount are bound and each
                // bindings array needs at least argCount + 1 slots. With argCount 0 nothing is
                // bound and Unit is returned.
                int argCount = queryArguments.argCount;
                if (1 <= argCount) {
                    int index = 1;
                    while (true) {
                        int bindingType = queryArguments.bindingTypes[index];
                        // Binding type codes are 1 null, 2 long, 3 double, 4 text and 5 blob. Any
                        // other code binds nothing at that index.
                        if (bindingType == 1) {
                            sqlStatement.bindNull(index);
                        } else if (bindingType == 2) {
                            sqlStatement.bindLong(index, queryArguments.longBindings[index]);
                        } else if (bindingType == 3) {
                            sqlStatement.bindDouble(index, queryArguments.doubleBindings[index]);
                        } else if (bindingType == 4) {
                            String str = queryArguments.stringBindings[index];
                            if (str != null) {
                                sqlStatement.bindText(index, str);
                            } else {
                                // A text or blob slot marked as set but holding null goes to
                                // failRequirement, and the branch returns null instead of Unit.
                                CoroutineErrors.failRequirement("Required value was null.");
                                return null;
                            }
                        } else if (bindingType == 5) {
                            byte[] bytes = queryArguments.blobBindings[index];
                            if (bytes != null) {
                                sqlStatement.bindBlob(index, bytes);
                            } else {
                                CoroutineErrors.failRequirement("Required value was null.");
                                return null;
                            }
                        }
                        // The end check sits before the increment, so the last index bound is
                        // argCount itself and index never passes it.
                        if (index == argCount) {
                            break;
                        }
                        index++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ItemPredicate predicate = ((FilterNode) this.target).predicate;
                // A FilterNode without a predicate accepts every input.
                return Boolean.valueOf(predicate != null ? predicate.test(input) : true);
            }
            case 9: {
                ScrollOffsetState scrollState = (ScrollOffsetState) this.target;
                float floatValue = (Float) input;
                IntState position = scrollState.position;
                // The pending sub-pixel remainder is added to the new delta, so small fractional
                // scrolls build up across calls instead of being lost to rounding.
                float absolute = position.getIntValue() + floatValue + scrollState.accumulator;
                // The absolute value is clamped to 0..maxValue. When clamping changes it, the
                // return value reports only the distance actually moved.
                float coerceInFloat = CalendarUtils.coerceInFloat(absolute, 0.0f, scrollState.maxValue.getIntValue());
                boolean unchanged = absolute == coerceInFloat;
                float consumed = coerceInFloat - position.getIntValue();
                // Example: position 10, delta 2.3, accumulator 0.4 and max 100 give absolute 12.7
                // and consumed 2.7. Position becomes 13 and accumulator -0.3, and 2.3 is returned.
                // At position 98 a delta of 5 clamps to 100 and returns 2.
                int rounded = Math.round(consumed);
                position.setIntValue(position.getIntValue() + rounded);
                // Keeps the rounding error, at most half a pixel either way, for the next call.
                scrollState.accumulator = consumed - rounded;
                return Float.valueOf(unchanged ? floatValue : consumed);
            }
            case 10: {
                DecayAnimation decayAnimation = (DecayAnimation) this.target;
                Event2 event2 = (Event2) input;
                // The packed value is converted between the animation's start and end bounds and
                // returned in a new Event2, leaving the input's value as it was.
                long converted = decayAnimation.convert(decayAnimation.startBound, event2.packedValue, decayAnimation.endBound);
                return new Event2(converted);
            }
            case 11: {
                PointerSlopTracker pointerSlopTracker = (PointerSlopTracker) this.target;
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) input;
                // The item is consumed only when the tracker says its position calls for it.
                if (pointerSlopTracker.shouldConsume(lazyListItemInfo.position)) {
                    lazyListItemInfo.consume();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Writes the target's stored value into the semantics receiver.
                SemanticsPropertyReceiver timeSelection = (SemanticsPropertyReceiver) input;
                SemanticsHelper.applyValue(timeSelection, ((SemanticsData) this.target).value);
                return Unit.INSTANCE;
            }
            case 13: {
                // Appends the supplier's result, cast to Float, to the input list and always
                // returns true.
                DimensionSupplier dimensionSupplier = (DimensionSupplier) this.target;
                ((List) input).add((Float) dimensionSupplier.invoke());
                return true;
            }
            case 14: {
                DeferredCall deferredCall = (DeferredCall) this.target;
                // The input is only null-checked, and the deferred call runs without it.
                input.getClass();
                return deferredCall.invoke();
            }
            case 15: {
                CoroutineJob coroutineJob = (CoroutineJob) this.target;
                Throwable cause = (Throwable) input;
                // Cancels the job with no cause, whatever throwable arrived as input.
                coroutineJob.cancel(null);
                return Unit.INSTANCE;
            }
            case 16: {
                ShadowModifier shadowModifier = (ShadowModifier) this.target;
                Renderer renderer = (Renderer) ((Target) input);
                // Elevation is 3 density units converted to pixels, so a density of 2.5 gives 7.5.
                renderer.setShadowElevation(renderer.density.getDensity() * 3.0f);
                renderer.setShape(shadowModifier.shape);
                renderer.setClip(shadowModifier.clip);
                renderer.setAmbientShadowColor(shadowModifier.ambientColor);
                renderer.setSpotShadowColor(shadowModifier.spotColor);
                return Unit.INSTANCE;
            }
            case 17: {
                // Branches 17 and 18 delegate to the share-card helpers. Kind 17 treats the target
                // as options and the input as the span scope. Kind 18 treats the target as the
                // span scope and the input as the draw scope.
                return ShareCardSheetKt.applyShareOptions((ShareOptions) this.target, (SpanScope) input);
            }
            case 18: {
                return ShareCardSheetKt.drawShareCard((SpanScope) this.target, (DrawUtils) input);
            }
            case 19: {
                LayerModifier layerModifier = (LayerModifier) this.target;
                // Properties with setters are assigned through them. The fields further down are
                // written directly, and each sets its own bit in mutatedFields only when its value
                // differs.
                Renderer renderer = (Renderer) ((Target) input);
                renderer.setScaleX(layerModifier.scaleX);
                renderer.setScaleY(layerModifier.scaleY);
                renderer.setAlpha(layerModifier.alpha);
                renderer.setTranslationX(layerModifier.translationX);
                renderer.setTranslationY(layerModifier.translationY);
                renderer.setShadowElevation(layerModifier.shadowElevation);
                // Bits used here are 256 rotationX, 512 rotationY, 2048 cameraDistance, 32768
                // compositingStrategy, 262144 colorFilter, 524288 blendMode and 1048576
                // renderEffect. Reusing one bit for two fields would make their changes
                // indistinguishable.
                float f = layerModifier.rotationX;
                if (renderer.rotationX != f) {
                    renderer.mutatedFields |= 256;
                    renderer.rotationX = f;
                }
                float f2 = layerModifier.rotationY;
                if (renderer.rotationY != f2) {
                    renderer.mutatedFields |= 512;
                    renderer.rotationY = f2;
                }
                renderer.setRotationZ(layerModifier.rotationZ);
                float f3 = layerModifier.cameraDistance;
                if (renderer.cameraDistance != f3) {
                    renderer.mutatedFields |= 2048;
                    renderer.cameraDistance = f3;
                }
                renderer.setTransformOrigin(layerModifier.transformOrigin);
                renderer.setShape(layerModifier.shape);
                renderer.setClip(layerModifier.clip);
                renderer.setAmbientShadowColor(layerModifier.ambientShadowColor);
                renderer.setSpotShadowColor(layerModifier.spotShadowColor);
                int compositingStrategy = layerModifier.compositingStrategy;
                if (renderer.compositingStrategy != compositingStrategy) {
                    renderer.mutatedFields |= 32768;
                    renderer.compositingStrategy = compositingStrategy;
                }
                int blendMode = layerModifier.blendMode;
                if (renderer.blendMode != blendMode) {
                    renderer.mutatedFields |= 524288;
                    renderer.blendMode = blendMode;
                }
                LayerColorFilter colorFilter = layerModifier.colorFilter;
                // The filter and render effect are compared through BlendModeMapper.areEqual
                // rather than by reference.
                if (!BlendModeMapper.areEqual(renderer.colorFilter, colorFilter)) {
                    renderer.mutatedFields |= 262144;
                    renderer.colorFilter = colorFilter;
                }
                LayerRenderEffect renderEffect = layerModifier.renderEffect;
                if (!BlendModeMapper.areEqual(renderer.renderEffect, renderEffect)) {
                    renderer.mutatedFields |= 1048576;
                    renderer.renderEffect = renderEffect;
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ValueCell valueCell = (ValueCell) this.target;
                SnapshotSubscription subscription = valueCell.subscription;
                subscription.getClass();
                if (!BlendModeMapper.areEqual(valueCell.subscription, subscription)) {
                    CheckUtil.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                // The first read is kept in workingSoleWatchedObject. A second read allocates a
                // WatchSet holding both objects and clears the sole slot, and later reads go into
                // the set. The sole slot and the set must not both be non-null, and this is
                // checked on the set path.
                WatchSet watchSet = valueCell.workingWatchSet;
                Object obj = valueCell.workingSoleWatchedObject;
                if (watchSet == null) {
                    if (obj == null) {
                        valueCell.workingSoleWatchedObject = input;
                    } else {
                        WatchSet emptySet = WatchSets.EMPTY;
                        WatchSet newSet = new WatchSet();
                        newSet.add(obj);
                        newSet.add(input);
                        valueCell.workingWatchSet = newSet;
                        valueCell.workingSoleWatchedObject = null;
                    }
                } else {
                    if (obj != null) {
                        CheckUtil.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    watchSet.add(input);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                // Matches entries whose key equals the target key.
                return Boolean.valueOf(BlendModeMapper.areEqual(((KeyedEntry) input).key, (EntryKey) this.target));
            }
            case 22: {
                ObserverRegistry registry = (ObserverRegistry) this.target;
                // The registry lock guards the current scope and its maps while the read is
                // recorded.
                synchronized (registry.lock) {
                    ObserverScope scope = registry.currentScope;
                    // A read with no current scope, or with a null scope key, fails here with
                    // NullPointerException.
                    scope.getClass();
                    Object scopeKey = scope.currentScopeKey;
                    scopeKey.getClass();
                    int token = scope.currentToken;
                    LayerPool layerPool = scope.currentScopeReads;
                    // The read set for this scope is created lazily. It is stored both as the
                    // current set and in scopeToValues under the scope key, so later reads in the
                    // same scope reuse it.
                    if (layerPool == null) {
                        layerPool = new LayerPool();
                        scope.currentScopeReads = layerPool;
                        scope.scopeToValues.put(scopeKey, layerPool);
                    }
                    scope.recordRead(input, token, scopeKey, layerPool);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                SwitchableHolder switchableHolder = (SwitchableHolder) this.target;
                WorkDatabase workDatabase = (WorkDatabase) input;
                workDatabase.getClass();
                InfoMapper mapper = WorkSpec.WORK_INFO_MAPPER;
                RawWorkInfoDao dao = workDatabase.rawWorkInfoDao();
                // Builds the workspec query from the holder's states, ids, tags and names
                String nameConjunction = " AND";
                List names = (List) switchableHolder.names;
                List tags = (List) switchableHolder.tags;
                List ids = (List) switchableHolder.ids;
                // Arguments are added in clause order (states, ids, tags, then names), so each
                // placeholder group lines up with its values.
                ArrayList arguments = new ArrayList<>();
                StringBuilder builder = new StringBuilder("SELECT * FROM workspec");
                // The first non-empty filter opens with WHERE and switches the joiner to AND. If
                // all four lists are empty, the query selects every workspec row.
                String conjunction = " WHERE";
                List states = (List) switchableHolder.states;
                if (!states.isEmpty()) {
                    ArrayList stateValues = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(states, 10));
                    Iterator iterator = states.iterator();
                    while (iterator.hasNext()) {
                        // States are bound as their integer codes.
                        stateValues.add(Integer.valueOf(WorkStateConverter.stateToInt((WorkState) iterator.next())));
                    }
                    builder.append(" WHERE state IN (");
                    ComposeNodeSetter.appendPlaceholders(stateValues.size(), builder);
                    builder.append(")");
                    arguments.addAll(stateValues);
                    conjunction = " AND";
                }
                if (!ids.isEmpty()) {
                    ArrayList idValues = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(ids, 10));
                    Iterator iterator = ids.iterator();
                    while (iterator.hasNext()) {
                        // Ids are bound as UUID strings.
                        idValues.add(((UUID) iterator.next()).toString());
                    }
                    builder.append(conjunction.concat(" id IN ("));
                    ComposeNodeSetter.appendPlaceholders(ids.size(), builder);
                    builder.append(")");
                    arguments.addAll(idValues);
                    conjunction = " AND";
                }
                if (!tags.isEmpty()) {
                    // Tag and name filters go through their join tables, matching on work_spec_id.
                    builder.append(conjunction.concat(" id IN (SELECT work_spec_id FROM worktag WHERE tag IN ("));
                    ComposeNodeSetter.appendPlaceholders(tags.size(), builder);
                    builder.append("))");
                    arguments.addAll(tags);
                } else {
                    // With no tag clause, names take the current joiner, which is still WHERE when
                    // no earlier clause was added. After a tag clause they join with AND.
                    nameConjunction = conjunction;
                }
                // Example: one state and one name alone give SELECT * FROM workspec WHERE state IN
                // (placeholders) AND id IN (SELECT work_spec_id FROM workname WHERE name IN
                // (placeholders)); with two arguments.
                if (!names.isEmpty()) {
                    builder.append(nameConjunction.concat(" id IN (SELECT work_spec_id FROM workname WHERE name IN ("));
                    ComposeNodeSetter.appendPlaceholders(names.size(), builder);
                    builder.append("))");
                    arguments.addAll(names);
                }
                StringBuilder finished = builder.append(";");
                List<WorkInfoRecord> workInfoPojos = dao.getWorkInfoPojos(new SqlQuery(finished.toString(),
                        arguments.toArray(new Object[0])));
                ((WorkInfoMapper) mapper).getClass();
                List workInfos = WorkSpec.a(workInfoPojos);
                workInfos.getClass();
                return workInfos;
            }
            // Adds the Float delta to the current float value. A null input throws on unboxing.
            case 24: {
                ((FloatStateImpl) ((MutableFloatValue) this.target)).setFloatValue(((FloatStateImpl) ((MutableFloatValue) this.target)).getFloatValue() + (Float) input);
                return Unit.INSTANCE;
            }
            case 25: {
                // Delegates with the animated state as target and the density as input.
                return SwipeRevealRowKt.computeRevealOffset((AnimatedState) this.target, (Density2) input);
            }
            case 26: {
                ((Float) input).floatValue();
                // The input is only unboxed, and the result is always 56 density units in pixels.
                return ((Density2) this.target).toPx(56.0f);
            }
            case 27: {
                Drawable drawable = (Drawable) this.target;
                DrawUtils drawUtils = (DrawUtils) input;
                ComposeCanvas canvas = drawUtils.getDrawContext().getCanvas();
                // The size packs the width's float bits in the high 32 bits and the height's in
                // the low 32. Each is unpacked and truncated toward zero for the integer bounds,
                // so a width of 100.7 becomes 100.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawUtils.getSize() >> 32)), (int) Float.intBitsToFloat((int) (drawUtils.getSize() & 0xffffffffL)));
                // The drawable paints onto the platform canvas behind the draw context's canvas.
                drawable.draw(CanvasUtils.nativeCanvas(canvas));
                return Unit.INSTANCE;
            }
            case 28: {
                // The call is inverted: the input is the callback, and the stored receiver scope
                // is its argument.
                ReceiverScope receiverScope = (ReceiverScope) this.target;
                ((Callback) input).invoke(receiverScope);
                return Unit.INSTANCE;
            }
            default: {
                SwitchLambda outer = (SwitchLambda) this.target;
                TraversableNode node = (TraversableNode) input;
                Object result = null;
                // Only ContextMenuDataNode is accepted: its menu data goes to the outer callback
                // and TRUE is returned. Any other node type reaches CoroutineErrors.error with a
                // message naming the expected type.
                if (node instanceof ContextMenuDataNode) {
                    outer.invoke(((ContextMenuDataNode) node).menuData);
                    result = Boolean.TRUE;
                } else {
                    CoroutineErrors.error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                return result;
            }
        }
    }
}
