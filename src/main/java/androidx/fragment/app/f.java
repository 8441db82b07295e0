package androidx.fragment.app;

/** FragmentActivity under the name the Hilt activity base (unnamed.HiltFragmentActivity) extends. */
public abstract class f extends FragmentActivity {
}
