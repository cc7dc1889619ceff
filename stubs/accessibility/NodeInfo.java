// Stand-in for the compat wrapper of an AccessibilityNodeInfo.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo node;

    public NodeInfo(AccessibilityNodeInfo node) {
        this.node = node;
    }

    public void addAction(NodeAction action) {
        node.addAction(action.action);
    }
}
