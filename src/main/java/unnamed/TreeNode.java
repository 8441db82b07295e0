/*
 * Interface for a tree node with enter and exit hooks, parent and depth, layout requests and
 * listeners.
 */
package unnamed;

public interface TreeNode extends PlaceableScope
{
    void onEnter();

    void onExit();

    Presenter getPresenter();

    MeasurableLayoutWrapper getLayoutWrapper();

    TreeNode getParent();

    int getDepth();

    void requestLayout();

    void addListener(Listener callback);
}
