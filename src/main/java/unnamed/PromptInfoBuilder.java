package unnamed;

import android.os.Build;
import android.text.TextUtils;

public final class PromptInfoBuilder {
    public String title = null;
    public char allowedAuthenticators = '\u0000';

    public final PromptSettings build() {
        if (TextUtils.isEmpty(title)) {
            CoroutineErrors.reportError("Title must be set and non-empty.");
            return null;
        }
        char authenticators = allowedAuthenticators;
        if (authenticators != 15 && authenticators != 255 && authenticators != 32768 && authenticators != 32783 && authenticators != 33023 && authenticators != 0) {
            StringBuilder sb = new StringBuilder("Authenticator combination is unsupported on API ");
            sb.append(Build.VERSION.SDK_INT);
            sb.append(": ");
            char combination = allowedAuthenticators;
            String str;
            if (combination == 15) {
                str = "BIOMETRIC_STRONG";
            } else if (combination == 255) {
                str = "BIOMETRIC_WEAK";
            } else if (combination == 32768) {
                str = "DEVICE_CREDENTIAL";
            } else if (combination == 32783) {
                str = "BIOMETRIC_STRONG | DEVICE_CREDENTIAL";
            } else if (combination == 33023) {
                str = "BIOMETRIC_WEAK | DEVICE_CREDENTIAL";
            } else {
                str = String.valueOf((int) combination);
            }
            sb.append(str);
            throw new IllegalArgumentException(sb.toString());
        }
        boolean deviceCredentialAllowed = authenticators != 0 && (authenticators & 32768) != 0;
        if (TextUtils.isEmpty(null) && !deviceCredentialAllowed) {
            CoroutineErrors.reportError("Negative text must be set and non-empty.");
            return null;
        } else if (!TextUtils.isEmpty(null) && deviceCredentialAllowed) {
            CoroutineErrors.reportError("Negative text must not be set if device credential authentication is allowed.");
            return null;
        } else {
            return new PromptSettings(title, allowedAuthenticators);
        }
    }
}
