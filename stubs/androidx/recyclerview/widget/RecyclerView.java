/*
 * Stand-in for AndroidX RecyclerView (not served by any registry): a vertical list that creates
 * and binds every item of its adapter at once, with no recycling or scrolling.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setLayoutManager(LayoutManager layoutManager) {
  }

  public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
    removeAllViews();
    for (int position = 0; position < adapter.getItemCount(); position++) {
      VH holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
      adapter.onBindViewHolder(holder, position);
      addView(holder.itemView);
    }
  }

  public abstract static class Adapter<VH extends ViewHolder> {
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
      return 0;
    }
  }

  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }

  public abstract static class LayoutManager {
  }
}
