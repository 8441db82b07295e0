/*
 * Immutable map that keeps root and tail references alongside a hash storage mapping each key to a
 * StoredValue. Size, containment and lookup all go straight to that storage, and get unwraps the
 * stored value. Key, entry and value views are thin wrappers over this map, told apart by a kind
 * byte. Equality first short-circuits on identity, type and size, then compares storage contents
 * through the storage's equality checker.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class LinkedImmutableMap extends AbstractImmutableMap implements PersistentMapApi {
   public static final LinkedImmutableMap EMPTY;
   public final Object tail;
   public final Object root;
   public final HashMapStorage hashMap;

   static {
      ColorDefaultsKt sentinel = ColorDefaultsKt.SENTINEL;
      // EMPTY uses one sentinel for both root and tail. requireNonNull makes class initialization
      // fail fast if the empty storage is missing.
      EMPTY = new LinkedImmutableMap(sentinel, sentinel, Objects.requireNonNull(HashMapStorage.EMPTY));
   }

   public LinkedImmutableMap(Object root, Object tail, HashMapStorage hashMap) {
      this.root = root;
      this.tail = tail;
      this.hashMap = hashMap;
   }

   @Override
   public final Set entries() {
      return new PersistentSetView(this, (byte)1);
   }

   @Override
   public final Set keys() {
      return new PersistentSetView(this, (byte)0);
   }

   @Override
   public final int size() {
      return this.hashMap.size();
   }

   @Override
   public final Collection values() {
      return new ValuesCollection(this, (byte)3);
   }

   @Override
   public final boolean containsKey(Object key) {
      return this.hashMap.containsKey(key);
   }

   @Override
   public final boolean equals(Object other) {
      EqualityChecker checker = this.hashMap.equalityChecker;
      if (other == this) {
         return true;
      } else if (!(other instanceof Map)) {
         return false;
      } else if (this.hashMap.size() != ((Map)other).size()) {
         return false;
      } else {
         boolean result;
         // For the known map types, the two underlying storages are compared directly, each with
         // its own predicate kind. Any other Map falls back to the superclass's generic
         // comparison.
         if (other instanceof LinkedImmutableMap) {
            result = checker.matches(((LinkedImmutableMap)other).hashMap.equalityChecker, new EqualityPredicate((byte)8));
         } else if (other instanceof MapBuilder) {
            result = checker.matches(((MapBuilder)other).map.hashMap, new EqualityPredicate((byte)9));
         } else if (other instanceof HashMapStorage) {
            result = checker.matches(((HashMapStorage)other).equalityChecker, new EqualityPredicate((byte)10));
         } else if (other instanceof HashMapView) {
            result = checker.matches(((HashMapView)other).hashMap, new EqualityPredicate((byte)11));
         } else {
            result = super.equals(other);
         }

         return result;
      }
   }

   @Override
   public final Object get(Object key) {
      StoredValue stored = (StoredValue)this.hashMap.get(key);
      Object value;
      // A key with no entry yields null. Use containsKey to tell an absent key from a present one.
      if (stored != null) {
         value = stored.value;
      } else {
         value = null;
      }

      return value;
   }
}
