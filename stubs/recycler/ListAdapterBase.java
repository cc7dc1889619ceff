// Stand-in for RecyclerView's adapter: an item count and the observable that its observers
// register with.
package recycler;

import android.database.DataSetObservable;

public abstract class ListAdapterBase {
    public final DataSetObservable observable = new DataSetObservable();

    /** The item count. */
    public abstract int getItemCount();
}
