// Stand-in for the touch-exploration helper: a node provider that exposes a host's virtual views.
package touch;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import accessibility.NodeInfo;

import java.util.ArrayList;

public abstract class VirtualViewHelper extends AccessibilityNodeProvider {
    public final View host;

    public VirtualViewHelper(View host) {
        this.host = host;
    }

    public abstract void collectVirtualViews(ArrayList virtualViewIds);

    public abstract void populateVirtualViewNode(int id, NodeInfo info);

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        if (virtualViewId == HOST_VIEW_ID) {
            AccessibilityNodeInfo node = new AccessibilityNodeInfo(host);
            host.onInitializeAccessibilityNodeInfo(node);
            ArrayList ids = new ArrayList();
            collectVirtualViews(ids);
            for (Object id : ids) {
                node.addChild(host, (Integer) id);
            }
            return node;
        }
        AccessibilityNodeInfo node = new AccessibilityNodeInfo(host, virtualViewId);
        node.setParent(host);
        // Nothing checks that bounds and text were set; ExploreByTouchHelper throws when either is
        // missing.
        populateVirtualViewNode(virtualViewId, new NodeInfo(node));
        return node;
    }
}
