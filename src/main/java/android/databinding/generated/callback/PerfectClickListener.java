/*
 * Bridges the no-double-click base listener to data binding: each instance keeps a source id and
 * forwards each click reaching onNoDoubleClick, with that id and the view, to its Listener.
 */
package android.databinding.generated.callback;

public final class PerfectClickListener extends com.galvatra.mliao.util.PerfectClickListener {
    final Listener mListener;
    final int mSourceId;
    public PerfectClickListener(Listener listener, int sourceId)  {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    public interface Listener {
        void _internalCallbackOnNoDoubleClick(int sourceId , android.view.View callbackArg_0);
    }
    @Override
    public void onNoDoubleClick(android.view.View callbackArg_0) {
        this.mListener._internalCallbackOnNoDoubleClick(this.mSourceId , callbackArg_0);
    }
}
