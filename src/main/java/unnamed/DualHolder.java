/*
 * Pairs a request summary with its detail data in one immutable holder.
 */
package unnamed;

public final class DualHolder {
    
    public final DetailData detail;
    
    public final RequestParams summary;
    
    public DualHolder(final RequestParams summary, final DetailData detail) {
        this.detail = detail;
        this.summary = summary;
    }
}
