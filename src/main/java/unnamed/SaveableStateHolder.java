/*
 * Acts as both a state registry and a saveable-content holder. Registry calls go to a
 * StateRegistryImpl built from the restored map and a DispatchLambda over the parent registry,
 * while provideContent hands content to the ParentStateHolder. performSave first drops the
 * holder's saved state for each key in slots that has no entry in the holder, then returns the
 * registry's save result.
 */
package unnamed;

import java.util.Map;

public final class SaveableStateHolder implements StateRegistry, SaveableContentHolder {
    public final ParentStateHolder holder;
    public final StateRegistryImpl registry;
    public final HashSlotMap slots;

    public SaveableStateHolder(StateRegistry parentRegistry, Map restored, ParentStateHolder holder) {
        DispatchLambda dispatchLambda = new DispatchLambda(parentRegistry, (byte) 17);
        RegistryDefault registryDefault = RegistryDefaults.DEFAULT;
        this.registry = new StateRegistryImpl(restored, dispatchLambda);
        this.holder = holder;
        HashSlotMap emptySlots = SlotMaps.EMPTY;
        this.slots = new HashSlotMap();
    }

    @Override
    public final RegistryEntry registerProvider(String str, NullaryFunction nullaryFunction) {
        return this.registry.registerProvider(str, nullaryFunction);
    }

    @Override
    public final boolean canBeSaved(Object obj) {
        return this.registry.canBeSaved(obj);
    }

    @Override
    public final Map performSave() {
        HashSlotMap slotMap = this.slots;
        Object[] keys = slotMap.keys;
        long[] metadata = slotMap.metadata;
        // Metadata is scanned in groups of 8 slots, visiting groups 0 to lastIndex; a metadata
        // array shorter than 2 means nothing is scanned.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long group = metadata[i];
                // Skip groups in which no slot is occupied.
                if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    // slotCount is 8 for every group before lastIndex and 7 for the last one,
                    // because at i == lastIndex, ~0 >>> 31 is 1.
                    int slotCount = 8 - ((~(i - lastIndex)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A low byte below 128 marks an occupied slot; shifting group right by 8
                        // moves the next slot's byte into place.
                        if ((255 & group) < 128) {
                            Object key = keys[(i << 3) + slot];
                            ParentStateHolder parent = this.holder;
                            // Keys for which the holder no longer has an entry lose their saved
                            // state.
                            if (parent.entries.get(key) == null) {
                                parent.savedStates.remove(key);
                            }
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return this.registry.performSave();
    }

    @Override
    public final Object consumeRestored(String str) {
        return this.registry.consumeRestored(str);
    }

    @Override
    public final void provideContent(Object obj, ContentLambda5 contentLambda5, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-858296452);
        // Each argument's change flags are computed only when the caller left them unset: 4 or 2
        // for obj, 32 or 16 for the lambda, and 256 or 128 for this, depending on
        // composerImpl.changed.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(obj) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(contentLambda5) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(this) ? 256 : 128;
        }
        // dirty & 147 equals 146 only when the 2, 16 and 128 flags are all set and bit 1 is clear;
        // only then is false passed as the second argument.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Masking with 126 forwards only the flag bits for obj and the content lambda.
            this.holder.provideContent(obj, contentLambda5, composerImpl, 126 & dirty);
            boolean invalid = composerImpl.changed(this) | composerImpl.changed(obj);
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == ComposerEmpty.Empty) {
                remembered = new MultiCaseLambda(this, obj, (byte) 10);
                composerImpl.updateRememberedValue(remembered);
            }
            CalendarBackupUi.rememberLatestCallback(obj, (Callback) remembered, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block captures this, obj, the lambda and the caller's original changed
            // value, not the computed dirty flags.
            recomposeScope.block = new RestartLambda(this, obj, contentLambda5, changed, (byte) 12);
        }
    }
}
