package androidx.fragment.app;

/** FragmentActivity under the name the first commit's Hilt activity base (unnamed.HiltFragmentActivity) extends. */
public abstract class f extends FragmentActivity {
}
