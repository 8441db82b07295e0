/*
 * Abstract base for closeable bodies: subclasses supply a size and a source, close() quietly
 * closes that source, and one shared default config is built once from the singleton clock.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseCloseable implements Closeable {
    public static final Config DEFAULT_CONFIG;

    static {
        ClockSource clock = ClockSource.INSTANCE;
        clock.getClass();
        ConfigBuilder builder = new ConfigBuilder();
        builder.setClock(clock);
        long now = clock.now();
        DEFAULT_CONFIG = new Config(now, builder);
    }

    public abstract long getSize();

    public abstract BodySource getSource();

    @Override
    public void close() {
        IoUtils.closeQuietly(getSource());
    }

    public OptionalInfo getOptionalInfo() {
        return null;
    }
}
