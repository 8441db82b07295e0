/*
 * Annotation carrying an array of VCardVersion values, kept at runtime so it can be read through
 * reflection.
 */
package unnamed;

import ezvcard.VCardVersion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SupportedVersions {
	VCardVersion[] value();
}
