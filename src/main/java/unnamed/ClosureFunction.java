/*
 * Packs several small callbacks into one Callback class: the constructor's kind byte picks a
 * branch in invoke, and the payload object is cast to the type that branch needs. The branches
 * compute merged bounds, accept or reject a drag by MIME type, apply a clamped slider delta, fill
 * in missing link styles, wrap a payload in a DisposeAction, or read a shared preference. A kind
 * and payload that do not match end in a ClassCastException.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.SharedPreferences;

import java.util.Collection;

import org.zenvira.kashcal.widget.WidgetPreviewRegistrar;

public final class ClosureFunction implements Callback {
    public final byte kind;
    public final Object payload;

    public ClosureFunction(Object obj, byte kind) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                BoundsState boundsState = (BoundsState) payload;
                Transform p2 = (Transform) p1;
                Object value = boundsState.orEmpty.flow.getValue();
                Rect2 rect2 = (Rect2) value;
                // A flow that holds no value yet counts as an empty rectangle, so the merge still
                // runs.
                if (value == null) {
                    rect2 = Rect2.EMPTY;
                }
                Transform model = boundsState.node.getModel();
                Rect2 result;
                // Without a model there is nothing to merge: the error is logged and reported, and
                // null goes back to the caller.
                if (model != null) {
                    result = CommonUtils.merge(rect2, model, p2);
                } else {
                    Logger22.error("Required value was null.");
                    CoroutineErrors.reportMissing();
                    result = null;
                }
                return result;
            }
            case 1: {
                SwitchedAction action = (SwitchedAction) payload;
                ClipDescription clipDescription = ((DragEventHolder) p1).dragEvent.getClipDescription();
                Iterable mimeTypes = (Iterable) action.invoke();
                boolean found = false;
                // An empty collection skips the loop and yields false; a non-collection iterable
                // is always walked.
                if (!(mimeTypes instanceof Collection) || !((Collection) mimeTypes).isEmpty()) {
                    for (MimeType flavor : (Iterable<MimeType>) mimeTypes) {
                        // MimeType.ANY matches even when the drag has no clip description; any
                        // other type needs a description that lists it.
                        if (CommonUtils.equals(flavor, MimeType.ANY) || (clipDescription != null && clipDescription.hasMimeType(flavor.mimeType))) {
                            found = true;
                            break;
                        }
                    }
                }
                return found;
            }
            case 2: {
                SliderRange sliderRange = (SliderRange) payload;
                float deltaDp = (Float) p1;
                FloatCell min = sliderRange.min;
                float offset = min.get() + deltaDp;
                FloatCell max = sliderRange.max;

                // Clamp delta to prevent going outside slider bounds
                if (offset > max.get()) {
                    deltaDp = max.get() - min.get();
                } else if (offset < 0f) {
                    deltaDp = -min.get();
                }

                // Store the update in the slider state
                min.set(min.get() + deltaDp);

                // Return the amount of delta consumed
                return deltaDp;
            }
            case 3: {
                LinkStyles styles = (LinkStyles) payload;
                AnnotationRange range = (AnnotationRange) p1;
                Annotation annotation = (Annotation) range.item;
                // A URL link with no style of its own is returned at once as a copy carrying the
                // payload styles; styled links fall through unchanged.
                if (annotation instanceof UrlLinkAnnotation) {
                    UrlLinkAnnotation urlLinkAnnotation = (UrlLinkAnnotation) annotation;
                    if (urlLinkAnnotation.style == null) {
                        return AnnotationRange.copy(range, new UrlLinkAnnotation(urlLinkAnnotation.url, styles, urlLinkAnnotation.interaction), 0, 0, 14);
                    }
                }
                if (annotation instanceof ClickableLinkAnnotation) {
                    ClickableLinkAnnotation linkAnnotation = (ClickableLinkAnnotation) annotation;
                    // Clickable links get the same treatment, but the copy is stored in range and
                    // returned by the shared return below.
                    if (linkAnnotation.style == null) {
                        range = AnnotationRange.copy(range, new ClickableLinkAnnotation(linkAnnotation.url, styles, linkAnnotation.interaction), 0, 0, 14);
                    }
                }
                return range;
            }
            case 4: {
                SuspendBlock block = (SuspendBlock) payload;
                return new DisposeAction(block, (byte) 15);
            }
            case 5: {
                SuspendAction action = (SuspendAction) payload;
                return new DisposeAction(action, (byte) 14);
            }
            default:
                // Every kind other than 0–5 lands here, with the argument used as the preference
                // key.
                return WidgetPreviewRegistrar.readPreference((SharedPreferences) payload, (String) p1);
        }
    }
}
