/*
 * Launches requests through a shared repository by the key this launcher was registered under, and
 * can unregister that key. The repository's key-to-request-code map decides whether a launch is
 * allowed. Its launchedKeys list records each key that is launched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RegisteredLauncher extends LauncherBase {
    public final Repository registry;
    public final String key;
    public final RequestParams contract;

    public RegisteredLauncher(Repository repository, String key, RequestParams requestParams) {
        this.registry = repository;
        this.key = key;
        this.contract = requestParams;
    }

    public final void launch2(Object input) {
        Repository registry = this.registry;
        ArrayList launchedKeys = registry.launchedKeys;
        LinkedHashMap keyToRequestCode = registry.keyToRequestCode;
        String key = this.key;
        Object requestCode = keyToRequestCode.get(key);
        RequestParams requestParams = this.contract;
        // A key with no request code in the map cannot be launched, so the call fails with
        // IllegalStateException naming the contract and input.
        if (requestCode == null) {
            String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + requestParams + " and input "
                    + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
            throw new IllegalStateException(message.toString());
        }
        int intValue = ((Number) requestCode).intValue();
        // The key is recorded before onLaunch so the repository can see it during the call. If
        // onLaunch throws, the entry is removed and the same exception is rethrown, so the list
        // ends as it began.
        launchedKeys.add(key);
        try {
            registry.onLaunch(intValue, requestParams, input);
        } catch (Exception e) {
            launchedKeys.remove(key);
            throw e;
        }
    }

    public final void unregister() {
        this.registry.unregister(this.key);
    }
}
