package unnamed;

/** The code's short name for a composition local it makes itself (see StaticLocal). */
public class fd1 extends StaticLocal {
    public fd1(Object defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}
