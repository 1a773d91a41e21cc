package com.tg.zhenxiangle.util.loadpage;

import com.kingja.loadsir.callback.Callback;
import com.tg.zhenxiangle.R;

/**
 * Supplies the empty page layout for the load-state view.
 */
public class EmptyCallback extends Callback {

  @Override protected int onCreateView() {
    // Only the layout is supplied; the load-state library handles showing and hiding it.
    return R.layout.layout_empty;
  }
}
