/*
 * Lets one class stand in for many zero-argument callbacks: the constructor captures two objects
 * and a kind code, and invoke casts the objects according to that code and runs the matching
 * branch. A branch returns Unit, returns a value it builds (such as a packed position, schema,
 * name map or Boolean), or returns what a delegated function gives back. Kinds 17 and 18 work
 * together: merging a peer settings update under lock schedules a new kind-18 instance that later
 * hands the merged settings to the connection listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.app.job.JobParameters;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.zenvira.kashcal.data.db.entity.Calendar;
import org.zenvira.kashcal.data.db.entity.Event;
import org.zenvira.kashcal.domain.insights.AnalysisPeriod;
import org.zenvira.kashcal.error.ErrorPresentation;
import org.zenvira.kashcal.reminder.device.DeviceCalendarChangeJobService;
import org.zenvira.kashcal.ui.components.AgendaTitleMonth;
import org.zenvira.kashcal.ui.components.ErrorBannerKt;
import org.zenvira.kashcal.ui.components.ErrorDialogKt;
import org.zenvira.kashcal.ui.components.EventFormSheetKt;
import org.zenvira.kashcal.ui.components.EventQuickViewSheetKt;
import org.zenvira.kashcal.ui.components.IcsImportSheetKt;
import org.zenvira.kashcal.ui.components.ImportNotice;
import org.zenvira.kashcal.ui.components.kash.KashWaveEntranceKt;
import org.zenvira.kashcal.ui.components.kash.KashWaveFrame;
import org.zenvira.kashcal.ui.components.pickers.InlineColorPaletteKt;
import org.zenvira.kashcal.ui.components.pickers.PaletteModeState;
import org.zenvira.kashcal.ui.viewmodels.CalendarExportViewModel;
import org.zenvira.kashcal.ui.viewmodels.HomeViewModel;
import org.zenvira.kashcal.ui.viewmodels.PendingMove;

// Runs one of several small actions, selected by kind, on the two captured values.
public final class SwitchCallable implements NullaryFunction {
   /**
    * Values 0 to 28 have their own cases; any other value falls to the default branch, which
    * expects a DerivedValueState and a PagingState.
    */
   public final byte kind;
   /**
    * Its type depends on kind and is cast without a check, so a mismatched pairing throws
    * ClassCastException inside invoke.
    */
   public final Object first;
   public final Object second;

   public SwitchCallable(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      // Stays null unless kind 17 sees a settings size change while streams are open.
      H2Stream[] streams = null;
      // Never assigned, so kind 14 passes null when the first visible key is not a String.
      String name = null;
      int i = 0;
      switch (this.kind) {
         case 0: {
            // Evaluates the captured function for the input, maps it through first, then packs the
            // result into one long wrapped in PackedValue.
            long packed = GeometryPacking.toPacked(((PositionMapper) this.first).map((PositionInput) ((NullaryFunction) this.second).invoke()));
            return new PackedValue(packed);
         }
         // Reports the job complete with wantsReschedule false, so the system will not reschedule
         // it.
         case 1: {
            ((DeviceCalendarChangeJobService) this.first).jobFinished((JobParameters) this.second, false);
            return Unit.INSTANCE;
         }
         case 2: {
            EnumCodec codec = (EnumCodec) this.first;
            String serialName = (String) this.second;
            Enum[] entries = codec.values;
            // Creates a schema sized to the entry count, then adds each entry's name in values
            // order, each with false as the second argument.
            GeneratedSchema schema = new EnumSchema(serialName, entries.length);
            for (Enum e : entries) {
               schema.addElement(e.name(), false);
            }
            return schema;
         }
         case 3:
            return ErrorBannerKt.invokeWithBanner((Callback) this.first, (ErrorPresentation.Banner) this.second);
         case 4:
            return ErrorDialogKt.invokeWithDialog((ErrorPresentation.Dialog) this.first, (NullaryFunction) this.second);
         case 5:
            return EventFormSheetKt.invokeWithValue((Callback) this.first, (ValueProvider) this.second);
         case 6:
            return EventQuickViewSheetKt.eventStateAction((Event) this.first, (EventViewState) this.second);
         case 7:
            return EventQuickViewSheetKt.contextEventAction((Context) this.first, (Event) this.second);
         case 8: {
            CalendarExportViewModel viewModel = (CalendarExportViewModel) this.first;
            NullaryFunction action = (NullaryFunction) this.second;
            // Clears the failure before running the action, so the action starts with no failure
            // recorded.
            viewModel.clearFailure();
            action.invoke();
            return Unit.INSTANCE;
         }
         // Passes the box's value as read at invoke time, not at construction.
         case 9: {
            ((Callback) this.first).invoke(((ValueBox) this.second).value);
            return Unit.INSTANCE;
         }
         case 10: {
            Action action =
                (Action) this.first;
            Dismissable keyboardActions =
                (Dismissable) this.second;
            action.invoke();
            // Dismissal happens only when a Dismissable was captured, and only after the action;
            // the cast means it must be a DismissableImpl.
            if (keyboardActions != null) {
                ((DismissableImpl) keyboardActions).dismiss();
            }
            return Boolean.TRUE;
         }
         // Writes into the shared ObjectRef so the code holding that ref sees the resolved value
         // once invoke returns.
         case 11: {
            ((ObjectRef)this.first).element = ((ScopeSource)this.second).resolve();
            return Unit.INSTANCE;
         }
         // Same pattern as kind 11, storing the value read for Locals.primary.
         case 12: {
            ((ObjectRef)this.first).element = ContentDrawer.readLocal((LocalConsumerNode) this.second, Locals.primary);
            return Unit.INSTANCE;
         }
         case 13: {
            ((NodeOwner)this.first).attachNode((ModifierNode)this.second);
            return Unit.INSTANCE;
         }
         case 14: {
            final AgendaListState state = (AgendaListState) this.first;
            final LocalDate date = (LocalDate) this.second;
            // Uses the first visible item's key; an empty visible list or a non-String key gives
            // null to monthYearFromItemKey along with the date.
            final ListItemInfo item = (ListItemInfo) ListUtils.firstOrNull(state.layoutInfo().visibleItems);
            final Object key = (item != null) ? item.key : null;
            final String variable = (key instanceof String) ? (String) key : name;
            return AgendaTitleMonth.INSTANCE.monthYearFromItemKey(variable, date);
         }
         case 15:
            return HomeViewModel.handlePendingMove((HomeViewModel) this.first, (PendingMove) this.second);
         case 16: {
            H2Connection connection = (H2Connection) this.first;
            H2Stream stream = (H2Stream) this.second;
            try {
               // A listener IOException is logged under the tag OkHttp and the stream is closed
               // with PROTOCOL_ERROR; an IOException from that close is swallowed, so invoke still
               // returns Unit.
               connection.listener.onStream(stream);
            } catch (IOException e) {
               LogPlatform platform = Platforms.current;
               LogPlatform logger = Platforms.current;
               String message = "Http2Connection.Listener failure for " + connection.connectionName;
               Log.i("OkHttp", message, e);
               try {
                  stream.close(H2ErrorCode.PROTOCOL_ERROR, e);
               } catch (IOException ignored) {}
            }
            return Unit.INSTANCE;
         }
         case 17: {
            SettingsReader reader = (SettingsReader) this.first;
            H2Settings update = (H2Settings) this.second;
            ObjectRef merged = new ObjectRef();
            H2Connection connection = (H2Connection) reader.owner;
            long delta;
            // Lock order is writer first, then connection; the writer lock also spans
            // writeSettings, so no other write taken under that lock can fall between merging and
            // sending these settings.
            synchronized (connection.writer) {
               synchronized (connection) {
                  H2Settings previous = connection.peerSettings;
                  H2Settings combined = new H2Settings();
                  // Copies each of ids 0 to 9 set in the old mask, then the second loop overwrites
                  // them with ids set in the update. E.g. old id 4 = 65535 and update id 4 =
                  // 100000 leaves 100000, while ids the update omits keep their old values.
                  for (int id = 0; id < 10; id++) {
                     if ((1 << id & previous.setMask) != 0) {
                        combined.set(id, previous.values[id]);
                     }
                  }
                  for (int id = 0; id < 10; id++) {
                     if ((1 << id & update.setMask) != 0) {
                        combined.set(id, update.values[id]);
                     }
                  }
                  merged.element = combined;
                  // E.g. size() going from 65535 to 100000 gives a delta of 34465; a shrink gives
                  // a negative delta.
                  delta = (long) combined.size() - previous.size();
                  // The streams are copied into an array while locked, so the window adjustment
                  // below runs without holding the connection lock; an unchanged size or no
                  // streams leaves the array null.
                  if (delta != 0L && !connection.streams.isEmpty()) {
                     streams = (H2Stream[]) connection.streams.values().toArray(new H2Stream[0]);
                  }
                  H2Settings element = (H2Settings) merged.element;
                  connection.peerSettings = element;
                  // Listener notification is handed to settingsQueue as a kind-18 instance sharing
                  // the merged ref, rather than calling the listener here.
                  TaskQueues.schedule(connection.settingsQueue, connection.connectionName + " onSettings", new SwitchCallable(connection, merged, (byte) 18));
               }
               try {
                  connection.writer.writeSettings((H2Settings) merged.element);
               } catch (IOException e) {
                  H2ErrorCode code = H2ErrorCode.PROTOCOL_ERROR;
                  // A failed write closes the whole connection with PROTOCOL_ERROR for both code
                  // arguments.
                  connection.close(code, code, e);
               }
            }
            // Every open stream's send window moves by the change in settings size.
            if (streams != null) {
               for (int length = streams.length; i < length; i++) {
                  H2Stream stream = streams[i];
                  synchronized (stream) {
                     stream.sendWindowSize += delta;
                     // Only a growing window wakes threads waiting on the stream's monitor; a
                     // shrink just lowers the window, which can go negative.
                     if (delta > 0L) {
                        stream.notifyAll();
                     }
                  }
               }
            }
            return Unit.INSTANCE;
         }
         case 18: {
            H2Connection connection = (H2Connection)this.first;
            ObjectRef settingsRef = (ObjectRef)this.second;
            // When scheduled by kind 17, reads the merged settings that kind 17 stored in the
            // shared ref.
            connection.listener.onSettings(connection, (H2Settings)settingsRef.element);
            return Unit.INSTANCE;
         }
         case 19:
            return IcsImportSheetKt.onCalendarSelected((BinaryFunction) this.first, (Calendar) this.second);
         case 20:
            return IcsImportSheetKt.onOptionSelected((BinaryFunction) this.first, (ImportOption) this.second);
         case 21:
            return IcsImportSheetKt.onNotice((Callback) this.first, (ImportNotice) this.second);
         case 22:
            return InlineColorPaletteKt.onModeAction((PaletteModeState) this.first, (NullaryFunction) this.second);
         case 23:
            return InlineColorPaletteKt.onModeCallback((Callback) this.first, (PaletteModeState) this.second);
         case 24:
            return InlineColorPaletteKt.onColorPicked((PaletteModeState) this.first, (Integer) this.second);
         case 25: {
            final Callback callback = (Callback) this.first;
            final AnalysisPeriod analysisPeriod =
                (AnalysisPeriod) this.second;
            callback.invoke(analysisPeriod);
            return Unit.INSTANCE;
         }
         case 26: {
            SchemaDescriptor descriptor = (SchemaDescriptor)this.first;
            JsonCodec codec = (JsonCodec)this.second;
            // Maps each alternative name to the index of the element that declares it.
            Map map = new LinkedHashMap<>();
            CodecConfig config = codec.config;
            SchemaChecks.check(codec, descriptor);
            int count = descriptor.elementCount();
            for (int index = 0; index < count; index++) {
               Iterable annotations = descriptor.elementAnnotations(index);
               ArrayList list = new ArrayList<>();
               // Keeps only AlternativeNames annotations; an element contributes names only when
               // singleOrNull on that list returns non-null.
               for (Object annotation : annotations) {
                  if (annotation instanceof AlternativeNames) {
                     list.add(annotation);
                  }
               }
               AlternativeNames alternative = (AlternativeNames) ListUtils.singleOrNull(list);
               if (alternative != null) {
                  String[] names = alternative.names();
                  if (names != null) {
                     for (String str : names) {
                        String str2;
                        // Picks the wording for the error message: enum value for enum
                        // descriptors, property otherwise.
                        if (Intrinsics.areEqual(descriptor.getKind(), KindConstants.ENUM)) {
                           str2 = "enum value";
                        }
                        else {
                           str2 = "property";
                        }
                        // A name that is already claimed fails decoding, and the message names
                        // both elements. E.g. if elements 0 and 2 both list id, element 2 raises
                        // DecodeFailure citing element 0; a name repeated within one element also
                        // fails.
                        if (map.containsKey(str)) {
                           String message = "The suggested name '" + str + "' for " + str2 + " " + descriptor.elementName(index)
                                   + " is already one of the names for " + str2 + " "
                                   + descriptor.elementName(((Number) MapUtils.getValue(map, str)).intValue()) + " in " + descriptor;
                           throw new DecodeFailure(MiscUtils.formatMessage(-1, message, null, null, null), message, -1, null, null, null);
                        }
                        map.put(str, index);
                     }
                  }
               }
            }
            // An empty result returns the shared EmptyLookup.INSTANCE rather than the new empty
            // map.
            return map.isEmpty() ? EmptyLookup.INSTANCE : map;
         }
         case 27:
            return KashWaveEntranceKt.onWaveFrame((Callback) this.first, (KashWaveFrame) this.second);
         case 28: {
            TreeNode node = (TreeNode)this.first;
            ObjectRef configRef = (ObjectRef)this.second;
            // When the head node's aggregate set lacks bit 8, the walk below is skipped entirely.
            NodeChainState chain = node.nodes;
            // Visits every node with kind bit 8, descending into delegates through an explicit stack.
            if ((((ModifierNode) chain.headNode).aggregateChildKindSet & 8) != 0) {
               // Walks the chain from firstNode through next links, examining only nodes whose own
               // kindSet has bit 8.
               for (ModifierNode current = (ChainAnchorNode) chain.firstNode; current != null; current = current.next) {
                  if ((current.kindSet & 8) != 0) {
                     ModifierNode candidate = current;
                     ArrayVector stack = null;
                     while (candidate != null) {
                        if (candidate instanceof SemanticsModifier) {
                           SemanticsModifier modifier = (SemanticsModifier) candidate;
                           // Clearing starts a fresh config and replaces the one in configRef.
                           if (modifier.shouldClearDescendants()) {
                              SemanticsConfig config = new SemanticsConfig();
                              configRef.element = config;
                              config.clearing = true;
                           }
                           // Merging is flagged on whichever config configRef holds now, which is
                           // the fresh one if clearing just replaced it.
                           if (modifier.shouldMergeDescendants()) {
                              ((SemanticsConfig) configRef.element).merging = true;
                           }
                           modifier.applySemantics((SemanticsReceiver) configRef.element);
                        } else if ((candidate.kindSet & 8) != 0 && candidate instanceof DelegatingModifierNode) {
                           ModifierNode delegate = ((DelegatingModifierNode) candidate).delegate;
                           int matches = 0;
                           for (; delegate != null; delegate = delegate.nextDelegate) {
                              if ((delegate.kindSet & 8) != 0) {
                                 // The first matching delegate becomes the next candidate
                                 // directly; from the second match on, the pending candidate and
                                 // each further match go onto a stack created lazily with room for
                                 // 16.
                                 if (++matches == 1) {
                                    candidate = delegate;
                                 } else {
                                    if (stack == null) {
                                       stack = new ArrayVector(new ModifierNode[16], 0);
                                    }
                                    if (candidate != null) {
                                       stack.add(candidate);
                                       candidate = null;
                                    }
                                    stack.add(delegate);
                                 }
                              }
                           }
                           // With exactly one match, loop again on that delegate without touching
                           // the stack; otherwise fall through to pop. E.g. delegates A and C with
                           // bit 8 push A, then C, and leave candidate null.
                           if (matches == 1) {
                              continue;
                           }
                        }
                        // Takes the next pending node; the inner loop ends when popOrNull yields
                        // null.
                        candidate = MiscUtils.popOrNull(stack);
                     }
                  }
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            final DerivedValueState state = (DerivedValueState) this.first;
            final PagingState pagerState = (PagingState) this.second;
            final ItemState activeItem =
                (ItemState) state.getValue();
            // Pairs the pager's current index range with the active item, then wraps pager, item
            // and window together.
            final ItemWindow visibility = new ItemWindow((IndexRange) pagerState.position.rangeState.getValue(),
                activeItem);
            return new ItemContent(pagerState, activeItem,
                visibility);
         }
      }
   }
}
