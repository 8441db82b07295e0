package unnamed;

/** The code's short name for Composer (see Composer). */
public interface po0 extends Composer {
}
