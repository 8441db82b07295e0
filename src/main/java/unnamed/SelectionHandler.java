/*
 * A single callback type with two behaviours chosen by classId. With 0 it receives a new
 * selection, stores it in the SelectionState, and recomputes the list of selected text pieces from
 * the container's registry. With any other value it binds the state to the container and returns a
 * DisposeCallback. Binding to a different container that is already bound is reported as an error
 * instead.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.ListIterator;

public final class SelectionHandler implements Callback {
    public final byte classId;
    public final SelectionContainer $contextMenu;
    public final SelectionState $hapticFeedback;

    public SelectionHandler(SelectionState selectionState, SelectionContainer selectionContainer, byte b) {
        this.classId = b;
        this.$hapticFeedback = selectionState;
        this.$contextMenu = selectionContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectionContainer selectionContainer = this.$contextMenu;
        SelectionState selectionState = this.$hapticFeedback;
        switch (this.classId) {
            case 0: {
                SelectionInfo selection = (SelectionInfo) obj;
                selectionState.selection.setValue(selection);
                SelectionRegistry selectionRegistry = selectionContainer.registry;
                Object texts;
                // With no current selection or no subselections, the text list becomes the shared
                // empty list.
                if (selectionContainer.currentSelection() != null && selectionRegistry.subselections().size != 0) {
                    ArrayList list = new ArrayList();
                    texts = list;
                    // The sort uses the container's coordinates, and texts are collected in that
                    // sorted order.
                    ArrayList sorted = selectionRegistry.sort(selectionContainer.containerCoordinates());
                    ListIterator listIterator = sorted.listIterator(sorted.size());
                    int nextIndex = -1;
                    // Look for the last selectable with a non-empty selection
                    while (true) {
                        if (listIterator.hasPrevious()) {
                            Selectable previous = (Selectable) listIterator.previous();
                            SelectionInfo selectionInfo = (SelectionInfo) selectionRegistry.subselections().get(previous.selectableId);
                            if (selectionInfo != null && selectionInfo.start.offset != selectionInfo.end.offset) {
                                // After previous(), nextIndex() is the index of the element just
                                // returned, which is the last selectable whose start and end
                                // offsets differ.
                                nextIndex = listIterator.nextIndex();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // If every subselection is empty, nextIndex stays -1 and the list stays empty.
                    if (nextIndex != -1) {
                        int size = sorted.size();
                        // Example: with sorted [A, B, C], where B is non-empty and C is empty,
                        // nextIndex is 1, so A and B are visited and C is skipped.
                        for (int i = 0; i < size && i <= nextIndex; i++) {
                            Selectable selectable = (Selectable) sorted.get(i);
                            SelectionInfo selectionInfo2 = (SelectionInfo) selectionRegistry.subselections().get(selectable.selectableId);
                            // Every selectable with a subselection up to the last non-empty one
                            // contributes, in sorted order, including those with empty ranges.
                            if (selectionInfo2 != null) {
                                AnnotatedString text = selectable.getText();
                                long range = ChangeCountUtil.pack(selectionInfo2.start.offset, selectionInfo2.end.offset);
                                list.add(text.subSequence(TextRange.getStart(range), TextRange.getEnd(range)));
                            }
                        }
                    }
                } else {
                    texts = EmptyList.INSTANCE;
                }
                // The state receives either the filled list or the empty list, and both paths
                // return Unit.
                selectionState.selectedTexts.setValue(texts);
                return Unit.INSTANCE;
            }
            default: {
                SelectionContainer current = selectionState.current;
                DisposeCallback disposeCallback = null;
                // Rebinding the same container is allowed. A different, already bound container is
                // reported through CoroutineErrors.error, and no DisposeCallback is made.
                if (current != null && current != selectionContainer) {
                    CoroutineErrors.error("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
                } else if (current != null && current != selectionContainer) {
                    CoroutineErrors.error("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
                } else {
                    selectionState.current = selectionContainer;
                    // The returned DisposeCallback receives the state and the container it was
                    // bound with.
                    disposeCallback = new DisposeCallback(selectionState, selectionContainer, (byte) 4);
                }
                return disposeCallback;
            }
        }
    }
}
