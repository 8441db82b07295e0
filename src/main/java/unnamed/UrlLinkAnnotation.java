/*
 * Describes a URL link annotation that holds the URL, optional link styles and an optional
 * interaction listener. The source is the listener and the target is the styles. Equality compares
 * all three fields, and the hash combines them with factor 31, counting a null style or listener
 * as 0.
 */
package unnamed;
import androidx.compose.ui.text.LinkInteractionListener;

/**
 * URL link annotation for AnnotatedString.
 */
public final class UrlLinkAnnotation extends AbstractBinding {
    public final String url;
    public final LinkStyles style;
    public final LinkInteractionListener interaction;

    public UrlLinkAnnotation(String url, LinkStyles style, LinkInteractionListener interaction) {
        this.url = url;
        this.style = style;
        this.interaction = interaction;
    }

    @Override
    public LinkInteractionListener getSource() {
        return this.interaction;
    }

    @Override
    public LinkStyles getTarget() {
        return this.style;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UrlLinkAnnotation)) return false;

        UrlLinkAnnotation that = (UrlLinkAnnotation) other;
        if (!BlendModeMapper.areEqual(this.url, that.url)) return false;
        if (!BlendModeMapper.areEqual(this.style, that.style)) return false;
        if (!BlendModeMapper.areEqual(this.interaction, that.interaction)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // url is dereferenced directly, so hashCode requires a non-null url.
        int result = url.hashCode();
        result = 31 * result + (style != null ? style.hashCode() : 0);
        result = 31 * result + (interaction != null ? interaction.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the url appears in the text, so annotations that differ in style or listener print
        // the same.
        return TextConcat.concat("LinkAnnotation.Url(url=", this.url, ")");
    }
}
