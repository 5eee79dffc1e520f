/*
 * Relays RecyclerView adapter changes to a single no-argument callback. Each of the six overridden
 * notifications first runs the base observer method, then invokes onDataChanged once, dropping
 * positions, counts and payloads. A call such as notifyItemRangeInserted(2, 3) therefore gives one
 * invocation, not three, and the callback must read the adapter itself to learn what changed.
 */
package subscribe.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    
    public final Function0 onDataChanged;
    
    public AdapterChangeObserver(DataChangeCallback onDataChanged) {
        // The DataChangeCallback is kept as a plain Function0, so invoke() is the only entry point
        // used on it.
        this.onDataChanged = onDataChanged;
    }
    
    @Override
    public void onChanged() {
        super.onChanged();
        onDataChanged.invoke();
    }
    
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        onDataChanged.invoke();
    }
    
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        onDataChanged.invoke();
    }
    
    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        onDataChanged.invoke();
    }
    
    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        onDataChanged.invoke();
    }
    
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        onDataChanged.invoke();
    }
}
