/*
 * Holds a collection of vCards, an enabled flag that starts true, and a self field referring to
 * this same instance.
 */
package unnamed;

import ezvcard.VCard;

import java.util.Collection;

public class VCardCollectionHolder {
    public final Collection vCards;
    public boolean enabled = true;
    public final VCardCollectionHolder self = this;

    public VCardCollectionHolder(Collection<VCard> holder) {
        this.vCards = holder;
    }
}
