/*
 * Runnable that, if item info is given, closes its menu while the popup layout's suppressDismiss
 * flag is held true, then triggers the item's action through the host only when the item is
 * enabled and has a submenu.
 */
package unnamed;

public final class DismissMenuTask implements Runnable {
   public final CounterHolder holder;
   public final MenuItemInfo itemInfo;
   public final SubMenuItem item;
   public final MenuHost host;

   public DismissMenuTask(CounterHolder holder, MenuItemInfo itemInfo, SubMenuItem item, MenuHost host) {
      this.holder = holder;
      this.itemInfo = itemInfo;
      this.item = item;
      this.host = host;
   }

   @Override
   public final void run() {
      PopupLayoutHolder layout = (PopupLayoutHolder) this.holder.value;
      MenuItemInfo info = this.itemInfo;
      if (info != null) {
         layout.suppressDismiss = true;
         info.menu.close(false);
         layout.suppressDismiss = false;
      }

      SubMenuItem menuItem = this.item;
      if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
         this.host.performItemAction(menuItem, null, 4);
      }
   }
}
