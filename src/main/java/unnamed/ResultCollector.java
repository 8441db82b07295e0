/*
 * Builds a new frame scope from a frame time, steps it once, and publishes it through a shared
 * element reference. invoke pulls the converter and target from the provider and wraps the render
 * scope. It then hands the frame to FrameDriver.step along with the stored scale and callback.
 */
package unnamed;

import kotlin.Unit;

public final class ResultCollector implements Callback {
    public final ElementRef result;
    public final Object source;
    public final RenderProvider provider;
    public final RenderOptions options;
    public final RenderScope scope;
    public final float scale;
    public final Callback callback;

    public ResultCollector(ElementRef result, Object source, RenderProvider provider, RenderOptions options, RenderScope scope, float scale, Callback callback) {
        this.result = result;
        this.source = source;
        this.provider = provider;
        this.options = options;
        this.scope = scope;
        this.scale = scale;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a boxed Long; anything else fails the cast or the unboxing.
        long frameTime = (Long) obj;
        RenderProvider provider = this.provider;
        Converter converter = provider.converter();
        Object target = provider.target();
        RenderScope scope = this.scope;
        ScopeWrapper wrapper = new ScopeWrapper(scope, (byte) 1);
        Object source = this.source;
        RenderOptions options = this.options;
        // The frame time serves as both the last-frame and the start time of the new frame scope.
        FrameScope frame = new FrameScope(source, converter, options, frameTime, target, frameTime, wrapper);
        FrameDriver.step(frame, frameTime, scale, provider, scope, callback);
        // The frame is published only after step returns, so a reader of result never sees a frame
        // that has not yet been stepped.
        result.element = frame;
        return Unit.INSTANCE;
    }
}
