// Stand-in for Material's TabLayoutMediator adapter observer: a change of the adapter repopulates
// the tabs.
package tabs;

import android.database.DataSetObserver;

public class AdapterObserver extends DataSetObserver {
    public final int kind;
    public final TabMediator mediator;

    public AdapterObserver(int kind, TabMediator mediator) {
        this.kind = kind;
        this.mediator = mediator;
    }

    /**
     * Material also repopulates on each item-range change.
     */
    @Override
    public void onChanged() {
        mediator.populateTabs();
    }
}
