package unnamed;

/** Another name of the code's for Composer (see Composer; every object of it is a ComposerImpl wrapper). */
public interface RuntimeComposer extends Composer {
}
