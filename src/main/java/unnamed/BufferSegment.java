/*
 * Fixed-size byte chunk kept in a circular doubly linked list. push links a segment right after
 * this one, pop unlinks this one, share hands out a view over the same array, and writeTo copies
 * bytes into an owning sink. Only segments made by the no-argument constructor own their 8192-byte
 * array.
 */
package unnamed;

public final class BufferSegment {
  public BufferSegment next;
  public BufferSegment prev;
  public final byte[] data;
  public int pos;
  public int limit;
  public boolean shared;
  public final boolean owner;

  public BufferSegment() {
    this.data = new byte[8192];
    this.owner = true;
    this.shared = false;
  }

  public BufferSegment(byte[] data, int pos, int limit, boolean shared) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
    this.owner = false;
  }

  public final BufferSegment pop() {
    // A segment linked only to itself is the last one, so pop returns null for it.
    BufferSegment result = next != this ? next : null;
    prev.next = next;
    next.prev = prev;
    next = null;
    prev = null;
    return result;
  }

  public final void push(BufferSegment segment) {
    segment.prev = this;
    segment.next = next;
    next.prev = segment;
    next = segment;
  }

  public final BufferSegment share() {
    // This segment is marked shared as well, since both now read one array.
    shared = true;
    return new BufferSegment(data, pos, limit, true);
  }

  // Moves byteCount bytes into sink, compacting sink first when they don't fit after its limit
  public final void writeTo(BufferSegment sink, int byteCount) {
    byte[] sinkData = sink.data;
    if (!sink.owner) {
      c.s("only owner can write");
      return;
    }
    // Example: for sink pos 8000, limit 8100 and 200 bytes, 8300 exceeds 8192. But 8300 minus 8000
    // is 300, so an unshared sink is compacted to pos 0, limit 100, and then filled to 300.
    if (sink.limit + byteCount > 8192) {
      // A shared sink's array is read by other segments too, so its bytes are not moved.
      if (sink.shared) {
        b84.a();
        return;
      }
      if (sink.limit + byteCount - sink.pos > 8192) {
        b84.a();
        return;
      }
      kv.h(sinkData, 0, sinkData, sink.pos, sink.limit);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }

    kv.h(data, sink.limit, sinkData, pos, pos + byteCount);
    sink.limit += byteCount;
    pos += byteCount;
  }
}
