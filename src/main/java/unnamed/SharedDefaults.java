/*
 * Holds one shared ProtoMessageSchema instance, created at class load.
 */
package unnamed;

public abstract class SharedDefaults {
   public static final ProtoMessageSchema defaultSpec = new ProtoMessageSchema((byte)2);
}
