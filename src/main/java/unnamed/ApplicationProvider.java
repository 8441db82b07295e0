/*
 * Zero-argument action that, when invoked, forwards the stored application to one of two static
 * KashCalApplication accessors, chosen by a kind byte fixed at construction.
 */
package unnamed;

import org.zenvira.kashcal.KashCalApplication;

public final class ApplicationProvider implements ActionFunction {
    public final byte kind;
    public final KashCalApplication application;

    public ApplicationProvider(KashCalApplication kashCalApplication, byte kind) {
        this.kind = kind;
        this.application = kashCalApplication;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects lazyValue0, and every other kind value, not only 1, falls through to
        // lazyValue1.
        switch (this.kind) {
            case 0:
                return KashCalApplication.lazyValue0(this.application);
            default:
                return KashCalApplication.lazyValue1(this.application);
        }
    }
}
