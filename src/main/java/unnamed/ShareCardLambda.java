/*
 * Nullary function with two modes set by its constructor. Variant 0 holds eleven LayoutStates and
 * passes them in order to MainActivity.collectStates. Variant 1 holds the share sheet inputs and
 * passes them to ShareCardSheetKt.shareCard. Both modes share the same Object fields, so the casts
 * in invoke depend on which constructor filled them.
 */
package unnamed;

import android.content.Context;

import org.zenvira.kashcal.MainActivity;
import org.zenvira.kashcal.domain.share.ShareCardRenderer;
import org.zenvira.kashcal.ui.components.share.ShareCardSheetKt;

public final class ShareCardLambda implements NullaryFunction {
    public final byte variant;
    public final LayoutState layoutState;
    public final Object holder;
    public final Object scope;
    public final Object renderer;
    public final Object context;
    public final Object firstText;
    public final Object options;
    public final Object callback;
    public final Object secondText;
    public final Object action;
    public final Object thirdText;

    /**
     * Variant 0: the eleven states fill the fields in declaration order, layoutState first.
     */
    public ShareCardLambda(LayoutState layoutState, LayoutState layoutState2, LayoutState layoutState3, LayoutState layoutState4, LayoutState layoutState5, LayoutState layoutState6, LayoutState layoutState7, LayoutState layoutState8, LayoutState layoutState9, LayoutState layoutState10, LayoutState layoutState11) {
        this.variant = 0;
        this.layoutState = layoutState;
        this.holder = layoutState2;
        this.scope = layoutState3;
        this.renderer = layoutState4;
        this.context = layoutState5;
        this.firstText = layoutState6;
        this.options = layoutState7;
        this.callback = layoutState8;
        this.secondText = layoutState9;
        this.action = layoutState10;
        this.thirdText = layoutState11;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are ever stored, so the default branch handles variant 1.
        switch (this.variant) {
            case 0:
                return MainActivity.collectStates(this.layoutState, (LayoutState) this.holder, (LayoutState) this.scope,
                        (LayoutState) this.renderer, (LayoutState) this.context, (LayoutState) this.firstText,
                        (LayoutState) this.options, (LayoutState) this.callback, (LayoutState) this.secondText,
                        (LayoutState) this.action, (LayoutState) this.thirdText);
            default:
                // The argument order differs from the field order: holder and scope come before
                // layoutState, matching the variant 1 constructor's parameter order.
                return ShareCardSheetKt.shareCard((MutableStateHolder) this.holder, (TaskScope) this.scope,
                        this.layoutState, (ShareCardRenderer) this.renderer, (Context) this.context,
                        (String) this.firstText, (ShareOptions) this.options, (Callback) this.callback,
                        (String) this.secondText, (NullaryFunction) this.action, (String) this.thirdText);
        }
    }

    /**
     * Variant 1: the third parameter goes to layoutState and the first two go to holder and scope,
     * so the casts in invoke line up with these types.
     */
    public ShareCardLambda(MutableStateHolder mutableStateHolder, TaskScope taskScope, LayoutState layoutState, ShareCardRenderer shareCardRenderer, Context context, String str, ShareOptions shareOptions, Callback callback, String str2, NullaryFunction nullaryFunction, String str3) {
        this.variant = 1;
        this.holder = mutableStateHolder;
        this.scope = taskScope;
        this.layoutState = layoutState;
        this.renderer = shareCardRenderer;
        this.context = context;
        this.firstText = str;
        this.options = shareOptions;
        this.callback = callback;
        this.secondText = str2;
        this.action = nullaryFunction;
        this.thirdText = str3;
    }
}
