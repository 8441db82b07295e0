/*
 * Runs one of nine content-resolver actions on a URI string, chosen by the operation byte fixed at
 * construction. The actions are a persisted write-permission check, single-document and
 * child-document lookups, opening a stream or a descriptor, deleting, and taking or releasing
 * persistable permissions. The argument is parsed as a URI where an action needs one. Any
 * exception the resolver throws reaches the caller unchanged, checked ones included.
 */
package unnamed;

import kotlin.Unit;

import android.content.ContentResolver;
import android.content.UriPermission;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public final class DocumentUriOperation implements Callback {
    /**
     * Codes 0 to 7 select the matching case, and any other value falls to the release branch.
     */
    public final byte operation;
    public final ContentResolver contentResolver;

    public DocumentUriOperation(ContentResolver contentResolver, byte b) {
        this.operation = b;
        this.contentResolver = contentResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null String, because the getClass calls below throw
        // NullPointerException for a null value.
        try {
            Unit unit = Unit.INSTANCE;
            ContentResolver resolver = this.contentResolver;
            String str = (String) obj;
            switch (this.operation) {
                case 0:
                    str.getClass();
                    List<UriPermission> uriPermissions = resolver.getPersistedUriPermissions();
                    uriPermissions.getClass();
                    // Returns TRUE on the first persisted grant whose URI text equals the argument
                    // exactly and that allows writing. An empty list or no match gives FALSE.
                    if (!uriPermissions.isEmpty()) {
                        Iterator it = uriPermissions.iterator();
                        do {
                            if (it.hasNext()) {
                                UriPermission uriPermission = (UriPermission) it.next();
                                if (ValueChecks.areEqual(uriPermission.getUri().toString(), str) && uriPermission.isWritePermission()) {
                                    return Boolean.TRUE;
                                }
                            } else {
                                return Boolean.FALSE;
                            }
                        } while (true);
                    }
                    return Boolean.FALSE;
                case 1:
                    str.getClass();
                    Uri treeUri = Uri.parse(str);
                    treeUri.getClass();
                    resolver.getClass();
                    // Resolves the tree URI to the URI of its root document, so the lookup
                    // describes the tree root itself. The result is the first entry, or null when
                    // nothing was listed.
                    Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                    documentUri.getClass();
                    List listDocuments = ComposeNodeSetter.listDocuments(resolver, documentUri, treeUri, false);
                    return listDocuments != null ? (DocumentInfo) ListFunctions.firstOrNull(listDocuments) : null;
                case 2:
                    str.getClass();
                    Uri childTreeUri = Uri.parse(str);
                    childTreeUri.getClass();
                    // Lists the root's children rather than the root. Apart from the URI, the true
                    // flag passed here is the only difference from the single-document lookups.
                    Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(childTreeUri, DocumentsContract.getTreeDocumentId(childTreeUri));
                    resolver.getClass();
                    childrenUri.getClass();
                    return ComposeNodeSetter.listDocuments(resolver, childrenUri, childTreeUri, true);
                case 3:
                    str.getClass();
                    Uri singleDocumentUri = Uri.parse(str);
                    singleDocumentUri.getClass();
                    resolver.getClass();
                    // The argument is used directly as both the document URI and the tree URI, so
                    // it should already point at one document.
                    List singleDocuments = ComposeNodeSetter.listDocuments(resolver, singleDocumentUri, singleDocumentUri, false);
                    return singleDocuments != null ? (DocumentInfo) ListFunctions.firstOrNull(singleDocuments) : null;
                case 4:
                    str.getClass();
                    Uri inputUri = Uri.parse(str);
                    inputUri.getClass();
                    InputStream inputStream = resolver.openInputStream(inputUri);
                    return inputStream;
                case 5:
                    str.getClass();
                    Uri outputUri = Uri.parse(str);
                    outputUri.getClass();
                    // Mode "rwt" opens the file for reading and writing and truncates existing
                    // content. A null descriptor yields null instead of a wrapper.
                    ParcelFileDescriptor descriptor = resolver.openFileDescriptor(outputUri, "rwt");
                    return descriptor != null ? new ParcelFileHandle(descriptor) : null;
                case 6:
                    str.getClass();
                    Uri deleteUri = Uri.parse(str);
                    deleteUri.getClass();
                    Boolean deleted = Boolean.valueOf(DocumentsContract.deleteDocument(resolver, deleteUri));
                    return deleted;
                case 7:
                    str.getClass();
                    Uri grantUri = Uri.parse(str);
                    grantUri.getClass();
                    // Flag 3 combines the read (1) and write (2) grant flags, so both kinds of
                    // access are persisted, and the release branch drops the same pair.
                    resolver.takePersistableUriPermission(grantUri, 3);
                    return unit;
                default:
                    str.getClass();
                    Uri releaseUri = Uri.parse(str);
                    releaseUri.getClass();
                    resolver.releasePersistableUriPermission(releaseUri, 3);
                    return unit;
            }
        } catch (Throwable thrown) {
            // The rethrow helper lets checked exceptions such as FileNotFoundException pass
            // through without wrapping, even though invoke declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
