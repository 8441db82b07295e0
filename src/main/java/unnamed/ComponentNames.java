/*
 * Immutable holder for three ComponentName references, taken from the constructor's second, third
 * and fourth arguments in that order.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentNames {
    public final ComponentName firstComponent;
    public final ComponentName secondComponent;
    public final ComponentName thirdComponent;

    // The leading name is accepted but not stored
    public ComponentNames(ComponentName name, ComponentName first, ComponentName second, ComponentName third) {
        this.firstComponent = first;
        this.secondComponent = second;
        this.thirdComponent = third;
    }
}
