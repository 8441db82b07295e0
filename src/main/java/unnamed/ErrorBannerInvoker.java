/*
 * Adapts a three-argument composable callback (scope, composer, change flags) into a call to the
 * error banner UI, using a subject and a long value captured at construction. Selector 0 treats
 * the subject as banner text and calls bannerTextContent. Every other selector treats it as an
 * ErrorPresentation.Banner and calls bannerContent. The flags arrive boxed and are unboxed to int
 * before either call.
 */
package unnamed;

import org.zenvira.kashcal.error.ErrorPresentation;
import org.zenvira.kashcal.ui.components.ErrorBannerKt;

public final class ErrorBannerInvoker implements TernaryFunction {
    public final byte conversionType;
    public final Object subject;
    /**
     * Passed unchanged as the second argument of both banner calls, right after the subject.
     */
    public final long value;

    public ErrorBannerInvoker(Object subject, long value, byte conversionType) {
        this.conversionType = conversionType;
        this.subject = subject;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        byte conversionType = this.conversionType;
        Object subject = this.subject;
        switch (conversionType) {
            case 0:
                {
                    String text = (String) subject;
                    LayoutScope layoutScope = (LayoutScope) scope;
                    ComposerHandle composerHandle = (ComposerHandle) composer;
                    int flags = (Integer) changed;
                    return ErrorBannerKt.bannerTextContent(text, value, layoutScope, composerHandle, flags);
                }
            default:
                {
                    ErrorPresentation.Banner banner = (ErrorPresentation.Banner) subject;
                    LayoutScope layoutScope = (LayoutScope) scope;
                    ComposerHandle composerHandle = (ComposerHandle) composer;
                    int flags = (Integer) changed;
                    return ErrorBannerKt.bannerContent(banner, value, layoutScope, composerHandle, flags);
                }
        }
    }
}
