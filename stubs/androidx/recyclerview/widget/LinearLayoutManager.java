/*
 * Stand-in for AndroidX RecyclerView (not served by any registry): the stand-in list is always
 * vertical, so this manager only marks that choice.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
  public LinearLayoutManager(Context context) {
  }
}
