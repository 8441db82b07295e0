/*
 * Two-argument callback that renders ScheduledContent with the eight values captured at
 * construction and the composer it is given; the constructor's flags argument is not stored.
 */
package unnamed;

public final class ScheduledInvoker implements vy1
{
    public final ContentOwner owner;
    public final TextStyleSpec layoutStyle;
    public final long startOffset;
    public final vy1 content;
    public final long endOffset;
    public final long duration;
    public final float weight;
    public final ColorItem alignment;

    public ScheduledInvoker(final ContentOwner owner, final TextStyleSpec layoutStyle, final long startOffset, final vy1 content, final long endOffset, final long duration, final float weight, final ColorItem alignment, final int flags) {
        this.owner = owner;
        this.layoutStyle = layoutStyle;
        this.startOffset = startOffset;
        this.content = content;
        this.endOffset = endOffset;
        this.duration = duration;
        this.weight = weight;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer)composerObject;
        ((Integer)changedObject).getClass();
        // The incoming changed value is cast and null-checked above but not used otherwise; the
        // flags passed on come only from the constant 24577 through updateChangedFlags.
        final int changed = BitMaskUtil.updateChangedFlags(24577);
        ScheduledContent.render(this.owner, this.layoutStyle, this.startOffset, this.content, this.endOffset, this.duration, this.weight, this.alignment, composer, changed);
        // Returns the shared vr5.a value rather than anything render produces.
        return vr5.a;
    }
}
