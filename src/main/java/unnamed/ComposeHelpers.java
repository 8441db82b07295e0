package unnamed;

/**
 * A name of the code's for a holder of several library members; these are the Compose runtime's:
 * the composer's compound key hash and rememberComposableLambda (see ComposableLambda).
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Composer.compositeKeyHashCode */
    public static long groupHash(androidx.compose.runtime.Composer composer) {
        return composer.getCompositeKeyHashCode();
    }

    public static <T> T rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambda.rememberLambda(key, block, composer);
    }

    /** stringResource(id), as the home body reads its labels. */
    public static String loadString(androidx.compose.runtime.Composer composer, int id) {
        return ((android.content.res.Resources) composer.consume(AndroidLocals.localResources)).getString(id);
    }

    /** The factory viewModel() takes by default: the owner's, else the plain one. */
    public static androidx.lifecycle.ViewModelProvider.Factory factoryOf(androidx.lifecycle.ViewModelStoreOwner owner) {
        return owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory.INSTANCE;
    }

    /** The creation extras viewModel() takes by default. */
    public static androidx.lifecycle.viewmodel.CreationExtras extrasOf(androidx.lifecycle.ViewModelStoreOwner owner) {
        return owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    /** The ids of the listed accounts whose server sends invitations (the import sheet's send check). */
    public static java.util.Set<Long> toIdSet(java.util.List<?> groups) {
        java.util.Set<Long> ids = new java.util.LinkedHashSet<>();
        for (Object group : groups) {
            if (org.zenvira.kashcal.ui.viewmodels.HomeViewModelFormSaveKt.getSCHEDULING_PROVIDERS().contains(((AccountModel) group).accountProvider)) {
                ids.add(((AccountModel) group).accountId);
            }
        }
        return ids;
    }
}
