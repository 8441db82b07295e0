package unnamed;

import org.zenvira.kashcal.ui.components.RevealedRow;

// Passes the received flag to the row for the stored id
public final class RevealedRowUpdater implements hy1 {
  public final RevealedRow row;
  public final long id;

  public RevealedRowUpdater(RevealedRow row, long id) {
    this.row = row;
    this.id = id;
  }

  @Override
  public final Object invoke(Object obj) {
    // Needs a non-null Boolean; null fails when unboxed.
    boolean revealed = (Boolean) obj;
    this.row.set(this.id, revealed);
    return vr5.a;
  }
}
